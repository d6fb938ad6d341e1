/*
 * Checks that the generalize-share route with course id 7 opens the share screen titled 推广有赏. Both
 * share buttons must hand the same referral page to the WxShare stub, the first with the chat
 * scene and the second with the timeline scene. Nothing is built until GlobalInit's app view model
 * exists.
 */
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

import java.util.List;

import stub.share.WxShare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GeneralizeShareActivityTest {

    @Test
    public void itsRouteShowsTheShareScreenWhoseButtonsShareTheReferralPage() {
        // The host and the screen are only built once GlobalInit.getAppVM() returns non-null.
        Await.until(() -> GlobalInit.getAppVM() != null);
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The argument 7 reappears as course_id=7 in the expected URL below.
        Routerfit.register(RouterApi.class).launchGeneralizeShareActivity(7);
        Intent intent = shadowOf(caller).getNextStartedActivity();

        GeneralizeShareActivity activity = Robolectric.buildActivity(GeneralizeShareActivity.class, intent).setup().get();

        assertEquals("推广有赏", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        activity.findViewById(R.id.layout_share_wx).performClick();
        activity.findViewById(R.id.layout_share_wx_pyq).performClick();
        // The recorded shares are read from the end of the list. The two clicks above append the
        // last two entries: the session share second to last, the timeline share last. Shares
        // recorded earlier do not affect the checks.
        List<WxShare.Share> shares = WxShare.shared();
        String page = "http://127.0.0.1:8880/public/wxpub/page/return_cash/share.html?course_id=7";
        assertEquals(WxShare.SCENE_SESSION, shares.get(shares.size() - 2).scene);
        assertEquals(page, shares.get(shares.size() - 2).url);
        assertEquals(WxShare.SCENE_TIMELINE, shares.get(shares.size() - 1).scene);
        assertEquals(page, shares.get(shares.size() - 1).url);
        // Only the timeline share's title is checked.
        assertEquals("推广有赏", shares.get(shares.size() - 1).title);
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
