/*
 * Shows a full-screen video ad and then goes on in fragmentAdClose, which runs at once when ads
 * are disabled.
 */
package note.sldfg.biji.ad;

import note.sldfg.biji.base.BaseFragment;

public abstract class AdFragment extends BaseFragment {

    public void showVideoAd() {
        if (AdConfig.adDisable) {
            fragmentAdClose();
            return;
        }
        AdManager.getInstance().setActivity(getActivity()).loadFullVideoAd(this::fragmentAdClose);
    }

    protected void fragmentAdClose() {
    }
}
