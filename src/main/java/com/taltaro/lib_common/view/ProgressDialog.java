/*
 * Shows a dialog built from dialog_progress, with its text set anew on each call to show(String).
 */
package com.taltaro.lib_common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.taltaro.lib_common.R;

/**
 * A spinner with a message, e.g. "数据升级中..".
 */
public class ProgressDialog extends Dialog {
    private final TextView message;

    public ProgressDialog(Context context) {
        super(context);
        // This must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_progress);
        // Only outside touches are ignored; the back key can still cancel it.
        setCanceledOnTouchOutside(false);
        message = findViewById(R.id.text_progress_msg);
    }

    public void show(String msg) {
        message.setText(msg);
        show();
    }
}
