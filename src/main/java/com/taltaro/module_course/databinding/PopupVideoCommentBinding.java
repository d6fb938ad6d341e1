/*
 * Holds the video rating popup's views as final fields: a time label, the star row, a text input
 * and a submit label, set once by the subclass constructor.
 */
package com.taltaro.module_course.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for popup_video_comment: the video rating popup.
 */
public abstract class PopupVideoCommentBinding extends ViewDataBinding {
  @NonNull
  public final TextView textTime;

  @NonNull
  public final LinearLayout layoutStar;

  /**
   * An EditText, unlike the other fields, so it gives direct access to the text the user types.
   */
  @NonNull
  public final EditText editContent;

  @NonNull
  public final TextView textSubmit;

  protected PopupVideoCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textTime, LinearLayout layoutStar, EditText editContent, TextView textSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTime = textTime;
    this.layoutStar = layoutStar;
    this.editContent = editContent;
    this.textSubmit = textSubmit;
  }
}
