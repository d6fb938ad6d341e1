/*
 * Answers network questions from the active network that ConnectivityManager reports, read afresh
 * on each call. In every method, no active network or one that is not connected counts as offline.
 */
package com.taltaro.lib_core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.taltaro.lib_core.base.App;

/**
 * The device's network state.
 */
public class NetworkUtils {

    private static NetworkInfo activeInfo() {
        ConnectivityManager cm = (ConnectivityManager) App.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated the same as no network.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isAvailable() {
        NetworkInfo info = activeInfo();
        return info != null && info.isConnected();
    }

    public static boolean isWifi() {
        NetworkInfo info = activeInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static String getNetWorkTypeName() {
        NetworkInfo info = activeInfo();
        if (info == null || !info.isConnected()) {
            return "无网络";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return "移动网络";
        }
        // Any other kind of network returns the platform's own type name unchanged.
        return info.getTypeName();
    }
}
