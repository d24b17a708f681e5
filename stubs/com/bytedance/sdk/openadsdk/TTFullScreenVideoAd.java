// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): a loaded full-screen video.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTFullScreenVideoAd {
    interface AdInteractionListener {
        void onAdClose();
    }

    void setAdInteractionListener(AdInteractionListener listener);

    void showFullScreenVideoAd(Activity activity);
}
