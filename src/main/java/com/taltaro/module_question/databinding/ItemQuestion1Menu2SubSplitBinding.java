package com.taltaro.module_question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_question_1_menu2_sub_split: the views the question home adapter fills. No variables.
 */
public abstract class ItemQuestion1Menu2SubSplitBinding extends ViewDataBinding {
  @NonNull
  public final View viewSplit;

  protected ItemQuestion1Menu2SubSplitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View viewSplit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewSplit = viewSplit;
  }
}
