/*
 * Declares the views of the coupon layout and one bindable variable, mCouponVm, which a subclass
 * sets through setCouponVm. The constructor stores the views a subclass found and links the
 * included action bar as a contained binding. The view model is not a constructor argument and
 * starts out null.
 */
package com.taltaro.module_mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.taltaro.lib_common.databinding.ActionbarDefaultBinding;
import com.taltaro.module_mine.ui.coupon.CouponManagerVM;

public abstract class ActivityMyCouponBinding extends ViewDataBinding {
  @NonNull
  public final ActionbarDefaultBinding actionBar;

  @NonNull
  public final TextView btnGet;

  @NonNull
  public final SlidingTabLayout stl;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager viewPage;

  @Bindable
  protected CouponManagerVM mCouponVm;

  protected ActivityMyCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionbarDefaultBinding actionBar, TextView btnGet, SlidingTabLayout stl, View view,
      ViewPager viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    setContainedBinding(this.actionBar);
    this.btnGet = btnGet;
    this.stl = stl;
    this.view = view;
    this.viewPage = viewPage;
  }

  /**
   * MyCouponActivity calls this from bindViewModel with a new CouponManagerVM.
   */
  public abstract void setCouponVm(@Nullable CouponManagerVM couponVm);
}
