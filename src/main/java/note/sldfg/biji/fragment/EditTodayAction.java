/*
 * Dialog action that opens NoteActivity to edit today's note: it passes pos 1 and the fragment's
 * mNowTime as type, then dismisses the dialog so it does not stay behind the new screen.
 */
package note.sldfg.biji.fragment;

import android.content.Intent;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import note.sldfg.biji.activty.NoteActivity;

class EditTodayAction implements QMUIDialogAction.ActionListener {
    final Tab1Fragment fragment;

    EditTodayAction(Tab1Fragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(QMUIDialog dialog, int index) {
        Intent intent = new Intent(this.fragment.getContext(), NoteActivity.class);
        intent.putExtra("pos", 1);
        // mNowTime is set by Tab1Fragment just before this dialog is built, as an eight-digit
        // yyyyMMdd string.
        intent.putExtra("type", this.fragment.mNowTime);
        this.fragment.startActivity(intent);
        dialog.dismiss();
    }
}
