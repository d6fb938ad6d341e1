package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/** Stand-in for the Banner 1.x library's image loader contract (v1 not served). */
public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T view);

    T createImageView(Context context);
}
