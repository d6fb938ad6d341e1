package com.taltaro.module_question.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_question_1_menu2: the views the question home adapter fills. No variables.
 */
public abstract class ItemQuestion1Menu2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutLine;

  protected ItemQuestion1Menu2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutLine = layoutLine;
  }
}
