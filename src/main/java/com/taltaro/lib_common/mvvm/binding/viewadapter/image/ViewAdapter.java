package com.taltaro.lib_common.mvvm.binding.viewadapter.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * Binding adapters for ImageView.
 */
public class ViewAdapter {
    /**
     * Loads the url with Glide, cropped to fill the view when centerCrop is set. The placeholder
     * shows while loading and the error drawable when the url is empty or fails.
     */
    @BindingAdapter(value = {"url", "centerCrop", "placeholder", "error"}, requireAll = false)
    public static void setImageViewUrl(ImageView imageView, String url, boolean centerCrop, Drawable placeholder, Drawable error) {
        RequestBuilder<Drawable> request = Glide.with(imageView.getContext()).load(url).placeholder(placeholder).error(error);
        if (centerCrop) {
            request = request.centerCrop();
        }
        request.into(imageView);
    }
}
