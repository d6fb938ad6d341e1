/*
 * Abstract base that holds the four views found by id (top bar, tab layout, pager and no-network
 * text) as public fields for code outside the binding. It also stores the bound ShopMainVM. The
 * subclass supplies setVm and the binding pass.
 */
package com.taltaro.module_shop.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.taltaro.module_shop.ui.ShopMainVM;

/**
 * Binding of fragment_shop_main: the top bar with its tabs, the pager and the no-network view.
 */
public abstract class FragmentShopMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final SlidingTabLayout stl;

  @NonNull
  public final TextView textNoNetwork;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Written only by the subclass's setVm and read through getVm.
   */
  @Bindable
  protected ShopMainVM mVm;

  /**
   * The subclass passes the views in this parameter order, taken from fixed slots of its mapping
   * array.
   */
  protected FragmentShopMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutTop, SlidingTabLayout stl, TextView textNoNetwork, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTop = layoutTop;
    this.stl = stl;
    this.textNoNetwork = textNoNetwork;
    this.viewPager = viewPager;
  }

  public abstract void setVm(@Nullable ShopMainVM vm);

  @Nullable
  public ShopMainVM getVm() {
    return mVm;
  }
}
