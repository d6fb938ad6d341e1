/*
 * Gives access to one view of the live home item, the LinearLayout layoutColumn, as a final field
 * the constructor sets once. The item's root is not a field and is reached through getRoot().
 */
package com.taltaro.module_question.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_question_1_live_home: the views the question home adapter fills. No variables.
 */
public abstract class ItemQuestion1LiveHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutColumn;

  protected ItemQuestion1LiveHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutColumn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutColumn = layoutColumn;
  }
}
