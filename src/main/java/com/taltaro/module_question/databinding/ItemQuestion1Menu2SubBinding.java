/*
 * Holds the three views of the menu2 sub item, which the Impl class finds and passes in: the root
 * frame, an inner item frame and the title text.
 */
package com.taltaro.module_question.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_question_1_menu2_sub: the views the question home adapter fills. No variables.
 */
public abstract class ItemQuestion1Menu2SubBinding extends ViewDataBinding {
  /**
   * The item's root: the Impl passes bindings[0], the tree's top view, here.
   */
  @NonNull
  public final FrameLayout layout2;

  @NonNull
  public final FrameLayout layoutItem1;

  @NonNull
  public final TextView tvTitle1;

  protected ItemQuestion1Menu2SubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layout2, FrameLayout layoutItem1, TextView tvTitle1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout2 = layout2;
    this.layoutItem1 = layoutItem1;
    this.tvTitle1 = tvTitle1;
  }
}
