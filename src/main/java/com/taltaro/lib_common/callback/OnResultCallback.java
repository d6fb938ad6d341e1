package com.taltaro.lib_common.callback;

import android.app.Activity;
import android.content.Intent;

import com.selnotro.yifei.route.ActivityCallback;

/**
 * A router result split into success (RESULT_OK, with the result Intent) and error.
 */
public abstract class OnResultCallback implements ActivityCallback {

    @Override
    public void onActivityResult(int resultCode, Object data) {
        if (resultCode == Activity.RESULT_OK) {
            onSuccess(data instanceof Intent ? (Intent) data : new Intent());
        } else {
            onError("canceled");
        }
    }

    public abstract void onSuccess(Intent data);

    public abstract void onError(String msg);
}
