package com.taltaro.lib_common.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Builds an alert dialog in one chain ending with show(). Every button closes the dialog; its
 * listener, if any, runs as well.
 */
public class MyAlertDialog {
    private final AlertDialog.Builder builder;

    public MyAlertDialog(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public MyAlertDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public MyAlertDialog setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public MyAlertDialog setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    /**
     * A "取消" button that only closes the dialog.
     */
    public MyAlertDialog setCancelButton() {
        return setCancelButton("取消", null);
    }

    public MyAlertDialog setCancelButton(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public MyAlertDialog setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public AlertDialog show() {
        return builder.show();
    }
}
