/*
 * Holds one shared activity that is used to load and show full-screen video ads. Callers first set
 * the activity with setActivity and then chain a loadFullVideoAd call on the returned instance.
 * Each call copies the activity into a local, so a later setActivity does not change an ad that is
 * already loading.
 */
package note.sldfg.biji.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class AdManager {
    private static final AdManager instance = new AdManager();
    private Activity activity;

    public static AdManager getInstance() {
        return instance;
    }

    public AdManager setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /** finishOnClose: the activity closes with the ad. */
    public void loadFullVideoAd(boolean finishOnClose) {
        // With finishOnClose false, the close action does nothing and the activity stays open.
        Activity a = activity;
        loadFullVideoAd(() -> {
            if (finishOnClose) a.finish();
        });
    }

    /** onClose runs when the ad closes or fails to load. */
    public void loadFullVideoAd(Runnable onClose) {
        Activity a = activity;
        // The ad native is created for the captured activity, and that same activity shows the ad
        // once it loads.
        TTAdManagerHolder.get().createAdNative(a).loadFullScreenVideoAd(new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                onClose.run();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.setAdInteractionListener(onClose::run);
                ad.showFullScreenVideoAd(a);
            }
        });
    }
}
