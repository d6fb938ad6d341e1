/*
 * Declares the views of the fragment_shicao_vip layout as public final fields. The constructor
 * sets each one once from the views its subclass found, so screen code reads them straight off the
 * binding instead of looking them up.
 */
package com.taltaro.module_course.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Abstract binding for fragment_shicao_vip: one page of the practical VIP home: banner, category tabs with the filter, their pager, and the go-study prompt.
 */
public abstract class FragmentShicaoVipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageBanner;

  /**
   * This is a TextView despite the layout prefix, so text calls work on it without a cast.
   */
  @NonNull
  public final TextView layoutFilter;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutStudy;

  @NonNull
  public final SlidingTabLayout layoutTab;

  @NonNull
  public final TextView textBtn;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Typed as a plain View, so only View methods are open on it.
   */
  @NonNull
  public final View viewSplit;

  /**
   * Arguments arrive in name order, not in the slot order in which the subclass found the views.
   */
  protected FragmentShicaoVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageBanner, TextView layoutFilter, LinearLayout layoutMain, LinearLayout layoutStudy, SlidingTabLayout layoutTab, TextView textBtn, ViewPager viewPager, View viewSplit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBanner = imageBanner;
    this.layoutFilter = layoutFilter;
    this.layoutMain = layoutMain;
    this.layoutStudy = layoutStudy;
    this.layoutTab = layoutTab;
    this.textBtn = textBtn;
    this.viewPager = viewPager;
    this.viewSplit = viewSplit;
  }
}
