/*
 * Holds three views of the integral sub item as final fields the constructor sets once: the root
 * LinearLayout layout2, and the text views text and textIntegral. Because the root is a public
 * field here, callers can use it directly as well as through getRoot().
 */
package com.taltaro.module_question.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_question_1_integral_sub: the views the question home adapter fills. No variables.
 */
public abstract class ItemQuestion1IntegralSubBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textIntegral;

  protected ItemQuestion1IntegralSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout2, TextView text, TextView textIntegral) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout2 = layout2;
    this.text = text;
    this.textIntegral = textIntegral;
  }
}
