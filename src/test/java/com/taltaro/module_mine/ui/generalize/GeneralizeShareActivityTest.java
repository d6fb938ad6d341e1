package com.taltaro.module_mine.ui.generalize;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.selnotro.yifei.route.Routerfit;
import com.taltaro.Await;
import com.taltaro.lib_common.GlobalInit;
import com.taltaro.lib_common.api.RouterApi;
import com.taltaro.module_mine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GeneralizeShareActivityTest {

    @Test
    public void itsRouteShowsTheShareScreen() {
        Await.until(() -> GlobalInit.getAppVM() != null);
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Routerfit.register(RouterApi.class).launchGeneralizeShareActivity(7);
        Intent intent = shadowOf(caller).getNextStartedActivity();

        GeneralizeShareActivity activity = Robolectric.buildActivity(GeneralizeShareActivity.class, intent).setup().get();

        assertEquals("推广有赏", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
