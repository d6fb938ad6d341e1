/*
 * Exposes the banner ImageView of shop_head_banner_sub as a final field that the constructor sets
 * once. ViewDataBinding keeps the root and the binding component.
 */
package com.taltaro.module_shop.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of shop_head_banner_sub, the banner image above a column's grid.
 */
public abstract class ShopHeadBannerSubBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBanner;

  protected ShopHeadBannerSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBanner = imgBanner;
  }
}
