package com.taltaro.lib_common.mvvm.binding.viewadapter.recyclerview;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.taltaro.lib_common.mvvm.binding.command.BindingCommand;

/**
 * Binding adapters for RecyclerView.
 */
public class ViewAdapter {
    /**
     * Hands the list to the view model's command, which sets its layout manager and adapter.
     */
    @BindingAdapter("bindAdapter")
    public static void setRecyclerViewAdapter(RecyclerView recyclerView, BindingCommand<RecyclerView> bindAdapter) {
        if (bindAdapter != null) {
            bindAdapter.execute(recyclerView);
        }
    }
}
