/*
 * Checks that starting the test Application runs the shared init. The application is an App, the
 * AppViewModel and lelinkServiceManager get set, and SmartRefreshLayout receives default header
 * and footer classes.
 */
package com.taltaro.lib_common;

import android.app.Activity;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.taltaro.Await;
import com.taltaro.lib_core.base.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GlobalInitTest {

    @Test
    public void applicationStartRunsGlobalInit() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // Init finishes on another thread, so both globals are polled instead of read once.
        Await.until(() -> GlobalInit.getAppVM() != null && GlobalInit.lelinkServiceManager != null);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SmartRefreshLayout layout = new SmartRefreshLayout(activity);
        layout.addView(new android.view.View(activity));
        activity.setContentView(layout);
        // Nothing sets a header or footer on this layout here, so MaterialHeader and
        // ClassicsFooter can only come from defaults registered during app init.
        assertTrue(layout.getRefreshHeader() instanceof MaterialHeader);
        assertTrue(layout.getRefreshFooter() instanceof ClassicsFooter);
    }
}
