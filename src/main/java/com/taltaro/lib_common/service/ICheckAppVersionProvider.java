package com.taltaro.lib_common.service;

import android.app.Activity;

/**
 * Checks the app's version and campaign settings on the server.
 */
public interface ICheckAppVersionProvider {
    void check(Activity activity, boolean showNoUpdate);
}
