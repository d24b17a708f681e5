/*
 * Base for the app's activities. onCreate sets the layout from getContentViewId, binds the
 * ButterKnife fields and only then calls init, so subclasses find their views ready in init. It
 * also keeps at most one loading dialog, shows info tips that close themselves, and routes the
 * back key through doOnBackPressed so subclasses can intercept it.
 */
package note.sldfg.biji.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseActivity extends AppCompatActivity {
    protected Activity activity;
    private QMUITipDialog loading;

    protected abstract int getContentViewId();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        init();
    }

    public void showLoading(String text) {
        // Dismisses any earlier loading dialog first, so only the newest one is held and
        // hideLoading can close it.
        hideLoading();
        loading = tip(QMUITipDialog.Builder.ICON_TYPE_LOADING, text);
    }

    public void hideLoading() {
        if (loading != null) loading.dismiss();
    }

    public void showErrorTip(View view, String text) {
        QMUITipDialog dialog = tip(QMUITipDialog.Builder.ICON_TYPE_INFO, text);
        // The tip closes 1.5 seconds later through the given view's message queue. It is not
        // stored, so hideLoading never touches it.
        view.postDelayed(dialog::dismiss, 1500);
    }

    private QMUITipDialog tip(int type, String text) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(this).setIconType(type).setTipWord(text).create();
        dialog.show();
        return dialog;
    }

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    protected void doOnBackPressed() {
        super.onBackPressed();
    }
}
