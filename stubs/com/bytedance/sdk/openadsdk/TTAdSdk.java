// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): keeps its config and serves no ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager manager = new TTAdManager();
    private static TTAdConfig config;

    public interface InitCallback {
        void success();
    }

    public static void init(Context context, TTAdConfig c, InitCallback callback) {
        config = c;
        // Succeeds at once; the SDK initializes asynchronously and can report failure.
        if (callback != null) callback.success();
    }

    public static TTAdManager getAdManager() {
        return manager;
    }

    public static void updateAdConfig(TTAdConfig c) {
        config = c;
    }

    public static TTAdConfig getConfig() {
        return config;
    }
}
