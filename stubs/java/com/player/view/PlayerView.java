package com.player.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aliyun.vodplayerview.view.interfaces.LineAction;
import com.aliyun.vodplayerview.view.speed.SpeedView;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.selnotro.yifei.annotation.Extra;
import com.selnotro.yifei.annotation.Go;
import com.selnotro.yifei.route.Routerfit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the player module's video view (a renderer, not served): it draws nothing and
 * records what it is told to play, the lines, the speed and the screen mode. Its one button, 投屏,
 * opens the cast screen with the address playing.
 */
public class PlayerView extends FrameLayout {
    private ViewStateCallback stateCallback;
    private SpeedView.onMenuItemClickListener menuListener;
    private LineAction lineListener;
    private List<?> lineDomains = Collections.emptyList();
    private Object currentLine;
    private String url;
    private boolean playing;
    private SpeedView.MenuItem speed = SpeedView.MenuItem.Normal;
    private AliyunScreenMode screenMode = AliyunScreenMode.Small;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        TextView cast = new TextView(context);
        cast.setText("投屏");
        cast.setTextColor(0xFFFFFFFF);
        cast.setOnClickListener(v -> {
            if (playing) Routerfit.register(CastRoute.class).launchTVConnectActivity(url);
        });
        addView(cast, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /** The cast screen's route. */
    public interface CastRoute {
        @Go("/tv/connect/activity")
        boolean launchTVConnectActivity(@Extra("url") String url);
    }

    /** Puts the view into its container; interval is the caller's time setting in ms. */
    public void init(Activity activity, int interval, LinearLayout container) {
        if (getParent() == null && container != null) {
            container.addView(this, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void play(String url) {
        this.url = url;
        playing = url != null;
    }

    /** The address being played, or null. */
    public String getUrl() {
        return url;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void pause() {
        playing = false;
    }

    public void start() {
        playing = url != null;
    }

    public void setStateCallback(ViewStateCallback callback) {
        this.stateCallback = callback;
    }

    public void setOnMenuClick(SpeedView.onMenuItemClickListener listener) {
        this.menuListener = listener;
    }

    /** A pick in the speed menu: the speed changes and the menu listener hears of it. */
    public void selectSpeed(SpeedView.MenuItem item) {
        speed = item;
        if (menuListener != null) menuListener.onMenuClick(item);
    }

    public SpeedView.MenuItem getSpeed() {
        return speed;
    }

    public void setLineDomains(List<?> domains, int index) {
        lineDomains = domains == null ? Collections.emptyList() : new ArrayList<>(domains);
        currentLine = index >= 0 && index < lineDomains.size() ? lineDomains.get(index) : null;
    }

    public void setLineClickListener(LineAction action) {
        this.lineListener = action;
    }

    /** A pick in the line menu: the line listener gets that line. */
    public void selectLine(int position) {
        if (lineListener != null && position >= 0 && position < lineDomains.size()) {
            lineListener.click(lineDomains.get(position), position);
        }
    }

    public void updateLineDomains(Object domain) {
        currentLine = domain;
    }

    public List<?> getLineDomains() {
        return lineDomains;
    }

    public Object getCurrentLine() {
        return currentLine;
    }

    public AliyunScreenMode getScreenMode() {
        return screenMode;
    }

    public void changeScreenMode(AliyunScreenMode mode) {
        if (mode == null || mode == screenMode) return;
        screenMode = mode;
        if (stateCallback == null) return;
        if (mode == AliyunScreenMode.Full) stateCallback.fullScreen();
        else stateCallback.exitFullScreen();
    }
}
