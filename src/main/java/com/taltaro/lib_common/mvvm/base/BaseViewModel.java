package com.taltaro.lib_common.mvvm.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * View model of one screen. The screen injects its activity and itself (V) before it adds the
 * view model as an observer of its lifecycle, so onCreate can use both.
 */
public class BaseViewModel<V> implements LifecycleEventObserver {
    protected FragmentActivity activity;
    protected V bindView;

    public void inject(FragmentActivity activity, V bindView) {
        this.activity = activity;
        this.bindView = bindView;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            onCreate(source);
        }
    }

    public void onCreate(@NonNull LifecycleOwner owner) {
    }
}
