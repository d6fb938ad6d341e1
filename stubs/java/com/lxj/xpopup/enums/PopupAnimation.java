package com.lxj.xpopup.enums;

/** Stand-in for XPopup's show animations (not served). */
public enum PopupAnimation {
    ScaleAlphaFromCenter
}
