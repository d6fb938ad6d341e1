package com.taltaro.module_course.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for popup_shicao_buy: the root only, until its screen is written.
 */
public abstract class PopupShicaoBuyBinding extends ViewDataBinding {
  protected PopupShicaoBuyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
