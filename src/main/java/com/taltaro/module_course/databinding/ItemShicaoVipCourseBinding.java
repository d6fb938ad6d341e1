/*
 * Holds the views of an item_shicao_vip_course row as public final fields, each set once by the
 * constructor. Code that fills a row reads them straight off the binding without looking them up.
 */
package com.taltaro.module_course.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.taltaro.lib_common.view.FlowLayout;

/**
 * Abstract binding for item_shicao_vip_course: a practical VIP course row: cover, title, labels, price or learner count, and the study button.
 */
public abstract class ItemShicaoVipCourseBinding extends ViewDataBinding {
  /**
   * A FlowLayout from com.taltaro.lib_common.view rather than a platform widget.
   */
  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgVipFree;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final TextView textButton;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView textHintOnly;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textTitle;

  /**
   * A plain View, so only View methods are open on it without a cast.
   */
  @NonNull
  public final View viewSplit;

  /**
   * Ten views arrive in name order. The subclass maps each from a different slot, so keep the two
   * orders apart when adding a view.
   */
  protected ItemShicaoVipCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout flowLayout, ImageView imgCover, ImageView imgVipFree, LinearLayout layout2, TextView textButton, TextView textHint, TextView textHintOnly, TextView textPrice, TextView textTitle, View viewSplit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowLayout = flowLayout;
    this.imgCover = imgCover;
    this.imgVipFree = imgVipFree;
    this.layout2 = layout2;
    this.textButton = textButton;
    this.textHint = textHint;
    this.textHintOnly = textHintOnly;
    this.textPrice = textPrice;
    this.textTitle = textTitle;
    this.viewSplit = viewSplit;
  }
}
