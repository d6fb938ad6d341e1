/*
 * Checks that a BaseObserver call failing with a backend error code dismisses the progress dialog
 * of its IProgressView and shows the backend message as a toast. BackendServer answers
 * userIsBindPhone with an error while the stored user has no phone, and it is stopped after each
 * test.
 */
package com.taltaro.lib_core.http;

import com.taltaro.Await;
import com.taltaro.Backend;
import com.taltaro.lib_common.api.HttpCommonApi;
import com.taltaro.lib_core.base.App;
import com.taltaro.lib_core.base.IProgressView;
import com.taltaro.lib_core.utils.RxUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.BackendServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {
    /**
     * Counts the dismissProgressDialog calls; the test expects exactly one.
     */
    private int dismissed;

    private final IProgressView owner = new IProgressView() {
        @Override
        public void showProgressDialog(String msg) {
        }

        @Override
        public void dismissProgressDialog() {
            dismissed++;
        }
    };

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void failedCallClosesTheOwnersDialog() {
        Backend.start();
        // Shows the dialog as a caller would before the request. This owner ignores show, so only
        // the dismissal is counted.
        owner.showProgressDialog("删除中..");
        App.getRetrofit(HttpCommonApi.class).userIsBindPhone()
                .compose(RxUtils.httpResponseTransformer())
                .subscribe(new BaseObserver<Object>(owner) {
                    @Override
                    public void onSuccess(Object bean) {
                    }
                });
        // The dismissal comes on the main thread after the reply arrives, so the count is polled.
        Await.until(() -> dismissed == 1);
        assertEquals("请先绑定手机号", ShadowToast.getTextOfLatestToast());
    }
}
