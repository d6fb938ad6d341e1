package com.taltaro.lib_common.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that drops a click coming too soon after the last one (double taps).
 */
public abstract class ViewOnClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_DELAY_TIME = 500;
    private long lastClickTime = -1;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime >= 0 && now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return;
        }
        lastClickTime = now;
        onMultiClick(v);
    }

    public abstract void onMultiClick(View v);
}
