/*
 * Keeps a data binding alongside the row built from its root view, so an adapter reaches the row's
 * views through b.
 */
package com.taltaro.lib_common.view;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row holding its binding.
 */
public class MyViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public final B b;

    public MyViewHolder(B binding) {
        super(binding.getRoot());
        this.b = binding;
    }
}
