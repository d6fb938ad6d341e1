package com.taltaro.lib_core.utils;

import com.taltaro.lib_core.base.App;

/**
 * Screen size and unit conversion.
 */
public class ScreenUtils {

    /** The screen height in px. */
    public static int getScreenH() {
        return App.getApp().getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(float dp) {
        return (int) (dp * App.getApp().getResources().getDisplayMetrics().density + 0.5f);
    }
}
