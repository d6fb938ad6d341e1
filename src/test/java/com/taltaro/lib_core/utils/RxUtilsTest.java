/*
 * Exercises RxUtils.httpResponseTransformer against BackendServer. A successful reply is unwrapped
 * to its data and delivered on the main thread. An error code reaches onError as an ApiException,
 * and onComplete does not run. A success still calls onNext, as in the phone case below. The false
 * variant keeps delivery on a background thread. setUp starts the server before each test and
 * tearDown stops it; one observer records what arrives.
 */
package com.taltaro.lib_core.utils;

import android.os.Looper;

import com.taltaro.Await;
import com.taltaro.Backend;
import com.taltaro.lib_common.api.HttpCommonApi;
import com.taltaro.lib_common.entity.Subject1Entity;
import com.taltaro.lib_common.entity.UserInfoEntity;
import com.taltaro.lib_common.observer.CommonObserver;
import com.taltaro.lib_core.base.App;
import com.taltaro.lib_core.http.exception.ApiException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import stub.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RxUtilsTest {
    /**
     * Values are written on whichever thread delivers them and read by the polling test thread, so
     * atomic references are used.
     */
    private final AtomicReference<Object> next = new AtomicReference<>();
    private final AtomicReference<Thread> thread = new AtomicReference<>();
    private final AtomicReference<ApiException> error = new AtomicReference<>();
    private boolean completed;

    @Before
    public void setUp() {
        Backend.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * silent skips CommonObserver's own error handling, so only the error test lets the toast
     * through.
     */
    private <T> CommonObserver<T> observer(boolean silent) {
        return new CommonObserver<T>() {
            @Override
            public void onNext(T t) {
                // The delivering thread is recorded so tests can tell main-thread delivery from
                // background delivery.
                thread.set(Thread.currentThread());
                next.set(t);
            }

            @Override
            protected void onError(ApiException e) {
                error.set(e);
                if (!silent) {
                    // super.onError is what shows the toast asserted in
                    // errorCodeReachesOnErrorAndIsShown.
                    super.onError(e);
                }
            }

            @Override
            public void onComplete() {
                completed = true;
            }
        };
    }

    @Test
    public void storedDataArrivesOnMainThread() {
        App.getRetrofit(HttpCommonApi.class).getUserInfo()
                .compose(RxUtils.httpResponseTransformer())
                .subscribe(observer(true));
        Await.until(() -> completed);
        assertEquals("会计小白", ((UserInfoEntity) next.get()).getNickname());
        assertEquals(Looper.getMainLooper().getThread(), thread.get());
    }

    @Test
    public void errorCodeReachesOnErrorAndIsShown() {
        App.getRetrofit(HttpCommonApi.class).userIsBindPhone()
                .compose(RxUtils.httpResponseTransformer())
                .subscribe(observer(false));
        Await.until(() -> error.get() != null);
        // userIsBindPhone fails while the stored user has no telphone, and the ApiException must
        // carry code 1006.
        assertEquals(1006, error.get().code);
        assertEquals("请先绑定手机号", ShadowToast.getTextOfLatestToast());
        // An error ends the stream, so onComplete must not have run.
        assertFalse(completed);
    }

    @Test
    public void successWithoutDataStillReachesOnNext() {
        // Giving the stored user a phone number turns the same call into a success. onNext still
        // receives a value, checked only as a Map.
        BackendServer.data().getAsJsonObject("user").addProperty("telphone", "13800000000");
        App.getRetrofit(HttpCommonApi.class).userIsBindPhone()
                .compose(RxUtils.httpResponseTransformer())
                .subscribe(observer(true));
        Await.until(() -> completed);
        assertTrue(next.get() instanceof Map);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void withoutMainThreadTheResultStaysOffIt() {
        App.getRetrofit(HttpCommonApi.class).getUserAllSubjects1(0)
                .compose(RxUtils.httpResponseTransformer(false))
                .subscribe(observer(true));
        Await.until(() -> completed);
        assertNotEquals(Looper.getMainLooper().getThread(), thread.get());
        // The data is nested: group name, then subgroup name, then a list of Subject1Entity. The
        // unchecked cast is why the test suppresses warnings.
        Map<String, Map<String, ArrayList<Subject1Entity>>> map = (Map<String, Map<String, ArrayList<Subject1Entity>>>) next.get();
        assertEquals(3, map.get("中级职称").get("中级会计职称").get(0).getProfessionId());
    }
}
