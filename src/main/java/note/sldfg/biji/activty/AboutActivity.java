/*
 * Shows the about screen: sets the title, adds a back button that finishes the activity, and fills
 * in a fixed version label.
 */
package note.sldfg.biji.activty;

import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import note.sldfg.biji.R;
import note.sldfg.biji.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;

    @Override
    protected int getContentViewId() {
        return R.layout.about_ui;
    }

    @Override
    protected void init() {
        topBar.setTitle("关于我们");
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn)
                .setOnClickListener(v -> finish());
        // The label is a literal, so it has to be updated by hand to stay in step with
        // BuildConfig.VERSION_NAME.
        version.setText("V1.8");
    }



}
