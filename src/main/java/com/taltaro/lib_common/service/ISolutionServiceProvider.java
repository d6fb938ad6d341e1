package com.taltaro.lib_common.service;

import android.content.Context;

/**
 * The Q&A (答疑) service: whether the user may use it, or whom to contact.
 */
public interface ISolutionServiceProvider {
    void execute(Context context, SolutionCallback callback);

    /** The second form: the provider hands its service (of its own type S) to the listener. */
    void execute(Context context, Listener<?> listener);

    interface SolutionCallback {
        void hasAccess();

        void connectService(int serviceId);

        void unSelectSubject();
    }

    interface Listener<S> {
        /** True when the question is about a course. */
        boolean checkIsCourse();

        void onServiceDone(S service);
    }
}
