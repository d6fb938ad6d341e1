/*
 * Holds the two views the Impl finds in the layout as final public fields. The constructor passes
 * the component, root and local field count straight to ViewDataBinding.
 */
package com.taltaro.module_devtool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Abstract binding for dev_panel_popup: the tab row and the pager of the panel's pages.
 */
public abstract class DevPanelPopupBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  protected DevPanelPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
