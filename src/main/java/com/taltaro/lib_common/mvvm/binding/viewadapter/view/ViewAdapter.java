package com.taltaro.lib_common.mvvm.binding.viewadapter.view;

import android.os.SystemClock;
import android.view.View;

import androidx.databinding.BindingAdapter;

import com.taltaro.lib_common.mvvm.binding.command.BindingCommand;

/**
 * Binding adapters for any view.
 */
public class ViewAdapter {
    /**
     * Clicks within this many milliseconds of the last handled one are dropped when throttled.
     */
    private static final long CLICK_INTERVAL = 1000;

    /**
     * Executes the command with the clicked view. A null command removes the click handler.
     */
    @BindingAdapter(value = {"onClickCommand", "isThrottleFirst"}, requireAll = false)
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        if (clickCommand == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            private long last = -1;

            @Override
            @SuppressWarnings("unchecked")
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (isThrottleFirst && last >= 0 && now - last < CLICK_INTERVAL) {
                    return;
                }
                last = now;
                clickCommand.execute(v);
            }
        });
    }
}
