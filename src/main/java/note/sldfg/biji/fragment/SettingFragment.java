/*
 * Settings screen titled "我的" with entries for feedback, the user agreement and the privacy
 * policy, plus a toggle for personalised recommendations. The toggle's state lives in
 * TTAdManagerHolder: init reads it to choose the icon, and each tap on the icon flips it, swaps
 * the icon and shows a toast. All clicks arrive through viewClick, which the view binding wires to
 * the four views.
 */
package note.sldfg.biji.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import note.sldfg.biji.R;
import note.sldfg.biji.activty.FeedbackActivity;
import note.sldfg.biji.activty.PrivacyActivity;
import note.sldfg.biji.ad.TTAdManagerHolder;
import note.sldfg.biji.base.BaseFragment;

public class SettingFragment extends BaseFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @Override
    protected void init() {
        topBar.setTitle("我的");

        // The icon mirrors the stored state on every init: the open icon when the notice state is
        // true, the close icon otherwise.
        if (TTAdManagerHolder.getNoticeState()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
    }

    /**
     * One handler serves all four ids; the switch on the view id picks the action.
     */
    @OnClick({R.id.feedback, R.id.policy, R.id.layoutPrivacy, R.id.qib_user_notice})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.policy:
                // policy and layoutPrivacy open the same screen, as the user agreement and the privacy policy.
                PrivacyActivity.showRule(getContext(), PrivacyActivity.ShowUserAgreement);
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.showRule(getContext(), PrivacyActivity.ShowPolicy);
                break;
            case R.id.qib_user_notice:
                // The current state is read before writing, so the icon, the stored value and the
                // toast all move to the opposite of what was stored.
                if (TTAdManagerHolder.getNoticeState()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    TTAdManagerHolder.updateNotice(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    TTAdManagerHolder.updateNotice(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }
}
