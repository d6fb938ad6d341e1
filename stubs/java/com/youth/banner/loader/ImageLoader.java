package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Stand-in for the Banner 1.x library's ImageLoader (v1 not served): pages are ImageViews. */
public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {
    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
