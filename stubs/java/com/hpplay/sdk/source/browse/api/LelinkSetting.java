package com.hpplay.sdk.source.browse.api;

/** Stand-in for the Lelink cast SDK (a device SDK, not served): the app's key for the service. */
public class LelinkSetting {
    public final String appId;
    public final String appSecret;

    LelinkSetting(String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
    }

    public static class LelinkSettingBuilder {
        private final String appId;
        private final String appSecret;

        public LelinkSettingBuilder(String appId, String appSecret) {
            this.appId = appId;
            this.appSecret = appSecret;
        }

        public LelinkSetting build() {
            return new LelinkSetting(appId, appSecret);
        }
    }
}
