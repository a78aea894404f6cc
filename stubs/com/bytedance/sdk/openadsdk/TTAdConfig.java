// Stand-in for the ad SDK's configuration (an ad service, not served here): only the app id is kept.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig
{
    String mAppId;

    public static class Builder
    {
        private final TTAdConfig mConfig = new TTAdConfig();

        public Builder appId(String appId)
        {
            mConfig.mAppId = appId;
            return this;
        }

        /**
         * Every setter except appId ignores its argument here; the SDK's builder keeps each one in
         * the configuration.
         */
        public Builder useTextureView(boolean use) { return this; }
        public Builder appName(String name) { return this; }
        public Builder titleBarTheme(int theme) { return this; }
        public Builder allowShowNotify(boolean allow) { return this; }
        public Builder allowShowPageWhenScreenLock(boolean allow) { return this; }
        public Builder debug(boolean debug) { return this; }
        public Builder directDownloadNetworkType(int... types) { return this; }
        public Builder supportMultiProcess(boolean support) { return this; }

        public TTAdConfig build()
        {
            return mConfig;
        }
    }
}
