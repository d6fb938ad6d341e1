package com.taltaro.lib_core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltaro.lib_core.base.App;

/**
 * Key-value store on the device. Values keep their type (Boolean, Integer, Long, Float, String);
 * every write is committed at once, so a write from a crash callback is not lost.
 */
public class KVUtils {
    private static SharedPreferences prefs() {
        return App.getApp().getSharedPreferences("kv", Context.MODE_PRIVATE);
    }

    public static Object get(String key, Object def) {
        Object value = prefs().getAll().get(key);
        return value == null ? def : value;
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.commit();
    }

    public static void remove(String key) {
        prefs().edit().remove(key).commit();
    }
}
