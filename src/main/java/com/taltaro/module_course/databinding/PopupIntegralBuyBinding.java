/*
 * Exposes four views of the points exchange popup as public final fields: the title and score
 * TextViews, the spec container and the button.
 */
package com.taltaro.module_course.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for popup_integral_buy: the points exchange popup.
 */
public abstract class PopupIntegralBuyBinding extends ViewDataBinding {
  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textScore;

  @NonNull
  public final LinearLayout layoutSpec;

  @NonNull
  public final TextView textBtn;

  /**
   * Order matters: the Impl passes slots 1 to 4 in exactly this sequence, and each field is set
   * once here.
   */
  protected PopupIntegralBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textTitle, TextView textScore, LinearLayout layoutSpec, TextView textBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTitle = textTitle;
    this.textScore = textScore;
    this.layoutSpec = layoutSpec;
    this.textBtn = textBtn;
  }
}
