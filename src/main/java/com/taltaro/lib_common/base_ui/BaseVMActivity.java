package com.taltaro.lib_common.base_ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.taltaro.lib_common.mvvm.base.BaseViewModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity of a data-binding layout and an optional view model. onCreate runs, in order:
 * initParam, layoutId and the binding, bindViewModel (and the view model's injection),
 * handleView, viewCreated.
 */
public abstract class BaseVMActivity<B extends ViewDataBinding, VM extends BaseViewModel> extends SuperBaseActivity implements ScreenAutoTracker {
    protected B binding;
    private VM viewModel;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // builds the window decor here, on the main thread, before initParam may hand the screen to analytics
        getSupportActionBar();
        initParam(getIntent(), savedInstanceState);
        binding = DataBindingUtil.setContentView(this, layoutId(savedInstanceState));
        binding.setLifecycleOwner(this);
        viewModel = bindViewModel(binding);
        if (viewModel != null) {
            viewModel.inject(this, this);
            getLifecycle().addObserver(viewModel);
        }
        handleView();
        viewCreated();
    }

    public abstract void initParam(Intent intent, Bundle bundle);

    public abstract int layoutId(Bundle savedInstanceState);

    /**
     * The screen's view model, or null for a screen without one.
     */
    public abstract VM bindViewModel(B binding);

    public abstract void handleView();

    /**
     * Runs once handleView has set up the views.
     */
    public void viewCreated() {
    }

    public void showLoading(String msg, boolean cancelable) {
        showProgress(msg, cancelable);
    }

    public void dismissLoading() {
        dismissProgressDialog();
    }

    @Override
    public String getScreenUrl() {
        return getClass().getCanonicalName();
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return new JSONObject();
    }
}
