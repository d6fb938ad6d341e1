package com.taltaro.lib_common.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import timber.log.Timber;

/**
 * A full-width popup that rises from the bottom of an activity and dims it while shown.
 */
public class PopupWindow extends android.widget.PopupWindow {
    private Activity dimmed;

    public PopupWindow(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    /**
     * Shows content at the bottom of the activity; without an activity there is no window to
     * show it in, and nothing is shown.
     */
    public void showFromBottom(View content, Activity activity) {
        if (activity == null || activity.isFinishing()) {
            Timber.w("PopupWindow: no activity to show in");
            return;
        }
        setContentView(content);
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        dimmed = activity;
        setAlpha(activity, 0.6f);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (dimmed != null) {
            setAlpha(dimmed, 1f);
            dimmed = null;
        }
    }

    private static void setAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
