/*
 * Opens the label screen by route for a label whose only course is already activated, and checks
 * that the empty state shows in place of the list. The activity is built from the intent that the
 * caller started.
 */
package com.taltaro.module_course.ui.shicao_vip;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.selnotro.yifei.route.Routerfit;
import com.taltaro.Await;
import com.taltaro.Backend;
import com.taltaro.lib_common.api.RouterApi;
import com.taltaro.module_course.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShicaoVipLabelActivityTest {

    @Test
    public void labelWithoutCoursesShowsTheTip() {
        Backend.start();
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // 建筑业's only course is activated: nothing left to choose
        Routerfit.register(RouterApi.class).launchShiCaoVipLabelActivity(51, 1, 1, "建筑业", 0);
        ShicaoVipLabelActivity label = Robolectric.buildActivity(ShicaoVipLabelActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();

        // Waits for layout_none to become visible once loading is done, then confirms that the
        // list is hidden.
        Await.until(() -> label.findViewById(R.id.layout_none).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, label.findViewById(R.id.recyclerView).getVisibility());
    }
}
