package com.taltaro.module_question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.youth.banner.Banner;

/**
 * Binding of question_head_banner: the views the question home adapter fills. No variables.
 */
public abstract class QuestionBanner extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  protected QuestionBanner(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }
}
