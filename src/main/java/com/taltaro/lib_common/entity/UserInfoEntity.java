/*
 * A read-only holder filled by JSON parsing, with snake_case field names matching the server keys.
 */
package com.taltaro.lib_common.entity;

/**
 * The logged-in user.
 */
public class UserInfoEntity {
    private String nickname;
    private String telphone;
    private String headimgurl;
    private String openid;
    private String user_num;
    /**
     * The int fields read 0 when the key is absent. wx_bind and user_type are numeric codes rather
     * than booleans or enums, so callers compare them against numbers.
     */
    private int integral_balance;
    private int wx_bind;
    private int user_type;

    public String getNickname() {
        return nickname;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUser_num() {
        return user_num;
    }

    public int getIntegral_balance() {
        return integral_balance;
    }

    public int getWx_bind() {
        return wx_bind;
    }

    public int getUser_type() {
        return user_type;
    }
}
