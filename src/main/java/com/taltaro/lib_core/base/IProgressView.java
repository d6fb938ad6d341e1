package com.taltaro.lib_core.base;

/**
 * A screen that shows a progress dialog while a request runs.
 */
public interface IProgressView {
    void showProgressDialog(String msg);

    void dismissProgressDialog();
}
