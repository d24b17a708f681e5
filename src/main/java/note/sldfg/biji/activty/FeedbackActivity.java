/*
 * Lets the user send feedback text to the app's server and closes the screen once the server
 * accepts it. init wires the back button and the submit button; submit trims the text, stops with
 * a tip on empty input, shows a loading dialog and posts a form whose reply is read into
 * PolicyInfoModel. The request is tied to this activity's lifecycle through RxLife, and its result
 * is handled on the main thread.
 */
package note.sldfg.biji.activty;

import android.widget.EditText;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import note.sldfg.biji.R;
import note.sldfg.biji.base.BaseActivity;
import note.sldfg.biji.entity.ChannelIdConfig;
import note.sldfg.biji.entity.PolicyInfoModel;

import rxhttp.wrapper.param.RxHttp;

public class FeedbackActivity extends BaseActivity {

    private QMUITopBarLayout topBar;
    private EditText content;

    @Override
    protected int getContentViewId() {
        return R.layout.feedback_ui;
    }

    @Override
    protected void init() {
        topBar = findViewById(R.id.topbar);
        content = findViewById(R.id.content);
        topBar.setTitle("意见反馈");
        topBar.addLeftBackImageButton().setOnClickListener((v) -> {
            finish();
        });
        findViewById(R.id.submit).setOnClickListener((v) -> submit());
    }

    private void submit() {
        String text = content.getText().toString().trim();
        // Because of the trim, text made only of whitespace is refused here as well.
        if (text.isEmpty()) {
            showErrorTip(topBar, "请输入反馈内容");
            return;
        }
        showLoading("提交中...");
        // The answer has the same code/msg shape as getPolicyInfo's.
        RxHttp.postForm("api/feedback")
                .add("umengid", "note.sldfg.biji")
                .add("channelId", ChannelIdConfig.getValue())
                .add("content", text)
                .asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(model -> {
                    hideLoading();
                    // Only code 200 counts as success. Any other code, like a request error in the
                    // handler below, hides the loading dialog and keeps the screen open with the
                    // text still in it.
                    if (model.getCode() == 200) {
                        Toast.makeText(activity, "提交成功，感谢您的反馈", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        showErrorTip(topBar, "提交失败，请重试！");
                    }
                }, e -> {
                    hideLoading();
                    showErrorTip(topBar, "提交失败，请重试！");
                });
    }
}
