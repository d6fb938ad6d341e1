package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * Stand-in for XPopup's BasePopupView (not served): shows the layout of getImplLayoutId() over
 * the activity's content on a dim backdrop; onCreate runs once, after the first inflate.
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private View content;
    private boolean shown;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    /** Where the popup sits inside the activity's content frame. */
    protected FrameLayout.LayoutParams createLayoutParams(ViewGroup root) {
        return new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public BasePopupView show() {
        Activity activity = activityOf(getContext());
        if (shown || activity == null || activity.isFinishing()) return this;
        ViewGroup root = activity.findViewById(android.R.id.content);
        boolean first = content == null;
        if (first) {
            content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            addView(content);
        }
        root.addView(this, createLayoutParams(root));
        shown = true;
        if (first) onCreate();
        requestFocus();
        // Only ScaleAlphaFromCenter plays an entry animation in this stub, and a popup with no
        // animation set just appears, unlike XPopup, which falls back to a default animation for
        // each kind of popup.
        if (popupInfo.popupAnimation == PopupAnimation.ScaleAlphaFromCenter) {
            content.setScaleX(0.8f);
            content.setScaleY(0.8f);
            content.setAlpha(0f);
            content.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(200).start();
        }
        if (popupInfo.autoOpenSoftInput) {
            EditText input = firstEditText(content);
            if (input != null && input.requestFocus()) {
                imm().showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        return this;
    }

    /**
     * The popup is removed at once, with no exit animation, unlike XPopup, which animates it out
     * before taking it off the screen.
     */
    public void dismiss() {
        if (!shown) return;
        shown = false;
        imm().hideSoftInputFromWindow(getWindowToken(), 0);
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) parent.removeView(this);
    }

    public boolean isShow() {
        return shown;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (shown && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** A touch the content did not take dismisses only when it lands outside the content. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (content != null && event.getAction() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside) {
            Rect rect = new Rect();
            content.getHitRect(rect);
            if (!rect.contains((int) event.getX(), (int) event.getY())) dismiss();
        }
        return true;
    }

    private InputMethodManager imm() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
