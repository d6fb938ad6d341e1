/*
 * Exposes the seven views of a recommended course item: the cover image, the root layout, the
 * title, the money texts and the people count. The Impl constructor sets each one once from the
 * mapped slots.
 */
package com.taltaro.module_question.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_question_1_recommend_sub: the views the question home adapter fills. No variables.
 */
public abstract class ItemQuestion1RecommendSubBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  /**
   * The item's root: the Impl passes bindings[0] here.
   */
  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyOriginal;

  @NonNull
  public final TextView tvMoneyUnit;

  @NonNull
  public final TextView tvPeopleNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters come in field-name order, not slot order, so the Impl must cast each slot to the
   * matching parameter.
   */
  protected ItemQuestion1RecommendSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, LinearLayout layout2, TextView tvMoney, TextView tvMoneyOriginal, TextView tvMoneyUnit, TextView tvPeopleNum, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.layout2 = layout2;
    this.tvMoney = tvMoney;
    this.tvMoneyOriginal = tvMoneyOriginal;
    this.tvMoneyUnit = tvMoneyUnit;
    this.tvPeopleNum = tvPeopleNum;
    this.tvTitle = tvTitle;
  }
}
