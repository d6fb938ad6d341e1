/*
 * Show and dismiss are both posted to the UI thread with runOnUiThread, so calls from background
 * threads run there in the order they were made. The single dialog is created on the first show
 * and reused for every message after that.
 */
package com.taltaro.lib_common.base_ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.taltaro.lib_common.utils.ActivityUtils;
import com.taltaro.lib_common.view.ProgressDialog;
import com.taltaro.lib_core.base.IProgressView;

/**
 * Base of the app's activities: joins the activity stack and owns the progress dialog, which may
 * be shown or dismissed from any thread.
 */
public class SuperBaseActivity extends AppCompatActivity implements IProgressView {
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        ActivityUtils.removeActivity(this);
        // Null when no progress was ever shown. Dismissing here keeps a dialog from outliving the
        // activity's window.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    public void showProgressDialog() {
        showProgressDialog("加载中..");
    }

    @Override
    public void showProgressDialog(String msg) {
        showProgress(msg, false);
    }

    @Override
    public void dismissProgressDialog() {
        runOnUiThread(() -> {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        });
    }

    void showProgress(String msg, boolean cancelable) {
        runOnUiThread(() -> {
            // A show that reaches the UI thread after the activity began closing is dropped, so no
            // dialog is attached to a dead window; dismiss needs no such check because it only
            // acts on a showing dialog.
            if (isFinishing() || isDestroyed()) {
                return;
            }
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
            }
            // Set again on every show because the reused dialog keeps the flag from the previous
            // call; showProgressDialog always passes false.
            progressDialog.setCancelable(cancelable);
            progressDialog.show(msg);
        });
    }
}
