package com.taltaro.lib_common.service;

import android.content.Context;

/**
 * The Q&A (答疑) service: whether the user may use it, or whom to contact.
 */
public interface ISolutionServiceProvider {
    void execute(Context context, SolutionCallback callback);

    interface SolutionCallback {
        void hasAccess();

        void connectService(int serviceId);

        void unSelectSubject();
    }
}
