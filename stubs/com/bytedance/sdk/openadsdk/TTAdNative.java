// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): every load reports "no ad".
package com.bytedance.sdk.openadsdk;

import android.view.View;

public class TTAdNative {
    public static final int NO_AD = 20001;

    public interface BannerAdListener {
        void onError(int code, String message);

        void onBannerAdLoad(View ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    /**
     * Reports no ad at once, where the SDK requests one.
     */
    public void loadBannerAd(BannerAdListener listener) {
        listener.onError(NO_AD, "no ad");
    }

    public void loadFullScreenVideoAd(FullScreenVideoAdListener listener) {
        listener.onError(NO_AD, "no ad");
    }
}
