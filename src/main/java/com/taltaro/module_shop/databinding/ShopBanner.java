/*
 * Exposes the Banner of shop_head_banner as a final field that the constructor sets once.
 * ViewDataBinding keeps the root and the binding component.
 */
package com.taltaro.module_shop.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.youth.banner.Banner;

/**
 * Binding of shop_head_banner, the banner above the "全部" grid.
 */
public abstract class ShopBanner extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  protected ShopBanner(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }
}
