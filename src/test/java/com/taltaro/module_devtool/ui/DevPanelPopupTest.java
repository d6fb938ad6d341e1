/*
 * Shows the developer panel popup over an activity that reports a screen url for tracking. The
 * test checks the three pages and their tab titles, the API base on the global page, and the
 * activity name and url on the current page.
 */
package com.taltaro.module_devtool.ui;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.taltaro.Await;
import com.taltaro.Backend;
import com.taltaro.lib_common.GlobalInit;
import com.taltaro.module_devtool.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DevPanelPopupTest {

    /**
     * Minimal tracked screen; its url test/tracked is what the current page is expected to print.
     */
    public static class TrackedActivity extends FragmentActivity implements ScreenAutoTracker {
        @Override
        public String getScreenUrl() {
            return "test/tracked";
        }

        @Override
        public JSONObject getTrackProperties() {
            return new JSONObject();
        }
    }

    @Test
    public void panelShowsThreePagesTheApiBaseAndTheScreenUrl() {
        Backend.start();
        TrackedActivity activity = Robolectric.buildActivity(TrackedActivity.class).setup().get();

        DevPanelPopup popup = new DevPanelPopup(activity);
        popup.show();
        // Waits until the popup is showing before its content view is searched.
        Await.until(popup::isShowing);

        ViewPager pager = popup.getContentView().findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // The tab strip's first child holds one TextView per tab, read in order.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) popup.getContentView().findViewById(R.id.tab_layout)).getChildAt(0);
        String[] titles = {"全局", "当前", "Mock"};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], ((TextView) tabs.getChildAt(i)).getText().toString());
            pager.setCurrentItem(i, false);
            // Idling the main looper lets the pager attach the selected page before its parent is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            // popup.views holds each page's view by position, and the selected one must be
            // attached to this pager.
            assertSame(pager, popup.views.get(pager.getCurrentItem()).getParent());
        }

        String env = ((TextView) popup.views.get(0).findViewById(R.id.text_env)).getText().toString();
        // The env text must contain the current Retrofit base url after the 接口Base label.
        assertTrue(env, env.contains("接口Base：" + GlobalInit.getAppVM().retrofitBaseUrl.get()));
        String current = ((TextView) popup.views.get(1).findViewById(R.id.text)).getText().toString();
        // The current page prints the activity's simple name and its screen url, each followed by
        // a newline.
        assertEquals("Activity：TrackedActivity\npageUrl：test/tracked\n", current);
    }
}
