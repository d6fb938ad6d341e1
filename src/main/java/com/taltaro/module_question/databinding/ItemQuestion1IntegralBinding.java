/*
 * Holds three views of the integral item, two text views and a ViewPager, as final fields that the
 * constructor sets once. A subclass looks them up in the inflated tree and passes them in, along
 * with a local field count that goes straight to ViewDataBinding.
 */
package com.taltaro.module_question.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Binding of item_question_1_integral: the views the question home adapter fills. No variables.
 */
public abstract class ItemQuestion1IntegralBinding extends ViewDataBinding {
  @NonNull
  public final TextView img2;

  @NonNull
  public final TextView textBtnShare;

  @NonNull
  public final ViewPager viewPager;

  protected ItemQuestion1IntegralBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView img2, TextView textBtnShare, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img2 = img2;
    this.textBtnShare = textBtnShare;
    this.viewPager = viewPager;
  }
}
