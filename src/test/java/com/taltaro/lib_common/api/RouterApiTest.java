/*
 * Checks that the RouterApi route launchWebView, built by Routerfit, starts WebViewActivity with
 * the given address in its url extra.
 */
package com.taltaro.lib_common.api;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.selnotro.yifei.route.Routerfit;
import com.taltaro.Await;
import com.taltaro.lib_common.GlobalInit;
import com.taltaro.lib_common.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RouterApiTest {

    @Test
    public void launchWebViewStartsWebViewActivityWithTheUrl() {
        // Waits for app init to finish before the route runs.
        Await.until(() -> GlobalInit.getAppVM() != null);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // launchWebView gets no context. The Intent is started from the current activity, so the
        // activity built above is where the test looks for it.
        assertTrue(Routerfit.register(RouterApi.class).launchWebView("http://127.0.0.1/page"));

        // Robolectric records the started Intent instead of launching the page, and
        // getNextStartedActivity returns it.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1/page", started.getStringExtra("url"));
    }
}
