package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

/** Stand-in for XPopup's popup options (not served), filled by XPopup.Builder. */
public class PopupInfo {
    public View atView;
    public boolean autoOpenSoftInput;
    public PopupAnimation popupAnimation;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
}
