/*
 * Shows short toasts on the application context. Null or empty text is dropped, and a call from
 * another thread is posted to the main thread.
 */
package com.taltaro.lib_core.toast;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.taltaro.lib_core.base.App;

/**
 * Short toasts, from any thread.
 */
public class T {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Toasts are created on the main looper, so calls from worker threads go through MAIN
        // instead of failing there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(App.getApp(), msg, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> Toast.makeText(App.getApp(), msg, Toast.LENGTH_SHORT).show());
        }
    }
}
