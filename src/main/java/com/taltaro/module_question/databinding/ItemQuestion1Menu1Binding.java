/*
 * Gives the menu item's two row containers, layoutLine1 and layoutLine2, as final LinearLayout
 * fields assigned once by the constructor. The root view is reached only through getRoot().
 */
package com.taltaro.module_question.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_question_1_menu1: the views the question home adapter fills. No variables.
 */
public abstract class ItemQuestion1Menu1Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutLine1;

  @NonNull
  public final LinearLayout layoutLine2;

  protected ItemQuestion1Menu1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutLine1, LinearLayout layoutLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutLine1 = layoutLine1;
    this.layoutLine2 = layoutLine2;
  }
}
