/*
 * Dialog action listener that only closes the QMUI dialog it is attached to, with no other effect.
 */
package note.sldfg.biji.fragment;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

class DismissAction implements QMUIDialogAction.ActionListener {
    DismissAction() {
    }

    @Override
    public void onClick(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }
}
