package com.taltaro.lib_common.base_ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.taltaro.lib_common.function.VoidCallback;
import com.taltaro.lib_common.view.ProgressDialog;
import com.taltaro.lib_core.base.App;
import com.taltaro.lib_core.base.IProgressView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's fragments: page analytics under analyticsName, work queued until the view
 * exists, and a progress dialog.
 */
public abstract class BaseFragment extends Fragment implements IProgressView {
    /**
     * The inflated view, kept by subclasses that inflate only once.
     */
    protected View root;
    /**
     * Work asked for before the view existed; executeCallback runs it in order.
     */
    protected List<VoidCallback> createdCallbackList = new ArrayList<>();
    /**
     * True while the fragment has a view; read from timer threads.
     */
    public volatile boolean isCreateView;
    private ProgressDialog progressDialog;

    /**
     * The page name under which this fragment is tracked.
     */
    protected abstract String analyticsName();

    /**
     * Runs the queued callbacks in order and empties the queue.
     */
    protected void executeCallback() {
        List<VoidCallback> callbacks = new ArrayList<>(createdCallbackList);
        createdCallbackList.clear();
        for (VoidCallback callback : callbacks) {
            callback.done();
        }
    }

    public int loadColor(@ColorRes int colorRes) {
        return App.getSafeColor(colorRes);
    }

    /**
     * The route path of the hosting screen, from which the page id is read.
     */
    public String getPageId() {
        if (getActivity() instanceof ScreenAutoTracker) {
            String url = ((ScreenAutoTracker) getActivity()).getScreenUrl();
            return url == null ? "" : url;
        }
        return "";
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isCreateView = true;
    }

    @Override
    public void onDestroyView() {
        isCreateView = false;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(analyticsName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(analyticsName());
    }

    @Override
    public void showProgressDialog(String msg) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            if (getContext() == null) {
                return;
            }
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(getContext());
            }
            progressDialog.show(msg);
        });
    }

    @Override
    public void dismissProgressDialog() {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        });
    }
}
