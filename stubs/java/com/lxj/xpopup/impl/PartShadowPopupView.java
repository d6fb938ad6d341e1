package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Stand-in for XPopup's PartShadowPopupView (not served): opens just under the builder's atView,
 * shading only the part of the screen below it.
 */
public abstract class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams createLayoutParams(ViewGroup root) {
        FrameLayout.LayoutParams params = super.createLayoutParams(root);
        View anchor = popupInfo.atView;
        if (anchor != null) {
            int[] at = new int[2];
            int[] base = new int[2];
            anchor.getLocationInWindow(at);
            root.getLocationInWindow(base);
            params.topMargin = Math.max(0, at[1] + anchor.getHeight() - base[1]);
        }
        return params;
    }
}
