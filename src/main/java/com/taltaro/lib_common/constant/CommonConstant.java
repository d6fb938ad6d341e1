package com.taltaro.lib_common.constant;

/**
 * Settings of this build. Every server address points at this machine.
 */
public class CommonConstant {
    public static final String PLATFORM_TYPE = "app_sj";
    public static final String CHANNEL = "huawei";
    public static final String PACKAGE_NAME = "com.taltaro.bm";
    /** The backend stand-in's address: web pages and the default API base. */
    public static final String HOST_API = "http://127.0.0.1:8880";
    public static final String URL_GENERALIZE_SHARE = "/public/wxpub/page/return_cash/share.html";  //推广分享
    public static final String BUGGLY_APPID = "local-bugly";
    public static final String BUGLY_SERVER_URL = "http://127.0.0.1:9/rqd/async";
    public static final String SA_SERVER_URL_RELEASE = "http://127.0.0.1:9/sa?project=production";
    public static final String SA_SERVER_URL_DEBUG = "http://127.0.0.1:9/sa?project=default";
    public static final String LELINK_APPID = "local-lelink";
    public static final String LELINK_APPSECRET = "local-lelink-secret";
}
