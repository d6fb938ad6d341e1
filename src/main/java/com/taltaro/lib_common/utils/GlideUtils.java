package com.taltaro.lib_common.utils;

import android.graphics.Bitmap;
import android.util.TypedValue;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.taltaro.lib_core.base.App;

/**
 * Glide transformations for covers: fitted into the view, then rounded.
 */
public class GlideUtils {

    public static Transformation<Bitmap> createFitCenterAllCorner5dp() {
        return new MultiTransformation<>(new FitCenter(), new RoundedCorners(dp(5)));
    }

    public static Transformation<Bitmap> createFitCenterAllCorner10dp() {
        return new MultiTransformation<>(new FitCenter(), new RoundedCorners(dp(10)));
    }

    /**
     * Rounds only the two top corners, for a cover that sits on top of a card.
     */
    public static Transformation<Bitmap> createFitCenterTopCorner5dp() {
        float r = dp(5);
        return new MultiTransformation<>(new FitCenter(), new GranularRoundedCorners(r, r, 0, 0));
    }

    private static int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, App.getApp().getResources().getDisplayMetrics());
    }
}
