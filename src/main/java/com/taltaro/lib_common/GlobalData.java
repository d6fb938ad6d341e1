/*
 * Holds process-wide, thread-safe string maps of user, question and course details plus an entry
 * flag; initUserData copies the stored open id and login state into userMap as text.
 */
package com.taltaro.lib_common;

import com.taltaro.lib_core.utils.KVUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 全局数据：崩溃时附带的用户、题目、课程信息
 */
public class GlobalData {
    public static final Map<String, String> userMap = new ConcurrentHashMap<>();
    public static final Map<String, String> questionMap = new ConcurrentHashMap<>();
    public static final Map<String, String> courseMap = new ConcurrentHashMap<>();
    public static volatile boolean isEnterMainApp;

    public static void initUserData() {
        userMap.put("openId", String.valueOf(KVUtils.get("key_login_user_open_id", "")));
        userMap.put("loginState", String.valueOf(KVUtils.get("key_login_state", false)));
    }
}
