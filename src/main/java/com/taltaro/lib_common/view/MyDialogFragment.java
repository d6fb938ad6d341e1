/*
 * Gives a dialog fragment a dialog without a title and styles its window in onStart, after the
 * dialog exists. The window gets a white background, then whatever attributes
 * setWindowLayoutParams writes. A subclass overrides that method to change placement; the base
 * version puts the window at the bottom, full width, as tall as its content.
 */
package com.taltaro.lib_common.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog fragment without a title whose window is placed by setWindowLayoutParams each time it
 * starts; by default a full-width sheet at the bottom.
 */
public class MyDialogFragment extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is created, which is why this call is in
        // onCreate.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A fragment that shows no dialog has no window to style.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The window's current attributes are edited in place and then written back, since changes
        // take effect only through setAttributes.
        setWindowLayoutParams(layoutParams);
        window.setAttributes(layoutParams);
    }

    public void setWindowLayoutParams(WindowManager.LayoutParams layoutParams) {
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }
}
