/*
 * Inflates popup_share once and shows it through the parent's bottom popup over the given
 * activity. Its cancel entry calls dismiss, which also undims the activity. Callers attach their
 * own listeners to the views returned by getWeixin and getWeixinPyq.
 */
package com.taltaro.lib_common.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.taltaro.lib_common.R;

/**
 * Share sheet with a WeChat-friend and a WeChat-moments entry; the caller handles their clicks.
 */
public class SharePopupWindow extends PopupWindow {
    private final Activity activity;
    private final View content;

    public SharePopupWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        // With a null parent and attachToRoot false, the root's layout_ attributes are dropped, so
        // the popup's own width and height govern it.
        content = LayoutInflater.from(activity).inflate(R.layout.popup_share, null, false);
        content.findViewById(R.id.share_cancel).setOnClickListener(v -> dismiss());
    }

    public void show() {
        showFromBottom(content, activity);
    }

    public View getWeixin() {
        return content.findViewById(R.id.share_weixin);
    }

    public View getWeixinPyq() {
        return content.findViewById(R.id.share_weixin_pyq);
    }
}
