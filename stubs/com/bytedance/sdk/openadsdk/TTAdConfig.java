// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): the settings given to TTAdSdk.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    private String data;

    public String getData() {
        return data;
    }

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        /**
         * Only data is kept; the SDK's builder also keeps the app id and other settings.
         */
        public Builder appId(String appId) {
            return this;
        }

        public Builder data(String data) {
            config.data = data;
            return this;
        }

        public Builder useTextureView(boolean b) {
            return this;
        }

        public Builder debug(boolean b) {
            return this;
        }

        public Builder allowShowNotify(boolean b) {
            return this;
        }

        public Builder supportMultiProcess(boolean b) {
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
