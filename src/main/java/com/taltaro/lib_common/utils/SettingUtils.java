/*
 * Three boolean flags are stored in KV under fixed keys. Each getter reads false until its setter
 * has run, and CommonUtil.checkBingWeiXinAndPhone passes only when both binding flags are true.
 */
package com.taltaro.lib_common.utils;

import com.taltaro.lib_core.utils.KVUtils;

/**
 * The user's login and binding states, kept in KV.
 */
public class SettingUtils {
    private static final String KEY_LOGIN_STATE = "key_login_state";
    private static final String KEY_BIND_WEIXIN_STATE = "key_bind_weixin_state";
    private static final String KEY_BIND_PHONE_STATE = "key_bind_phone_state";

    public static boolean getLoginState() {
        return (boolean) KVUtils.get(KEY_LOGIN_STATE, false);
    }

    /**
     * The flag stays in KV, so getLoginState returns it in later sessions too, until it is set
     * again.
     */
    public static void setLoginState(boolean login) {
        KVUtils.put(KEY_LOGIN_STATE, login);
    }

    public static boolean getBindWeixinState() {
        return (boolean) KVUtils.get(KEY_BIND_WEIXIN_STATE, false);
    }

    public static void setBindWeixinState(boolean bind) {
        KVUtils.put(KEY_BIND_WEIXIN_STATE, bind);
    }

    public static boolean getBindPhoneState() {
        return (boolean) KVUtils.get(KEY_BIND_PHONE_STATE, false);
    }

    public static void setBindPhoneState(boolean bind) {
        KVUtils.put(KEY_BIND_PHONE_STATE, bind);
    }
}
