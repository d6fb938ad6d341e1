/*
 * Drives the coupon screen under Robolectric. The router launch is captured on a plain host
 * activity and replayed into MyCouponActivity. The claim button is then clicked through the
 * screen's data binding. The test waits for the success toast, checks that exactly one claim
 * request reached the backend stub, and expects the back button to finish the screen.
 */
package com.taltaro.module_mine.ui.coupon;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.selnotro.yifei.route.Routerfit;
import com.taltaro.Await;
import com.taltaro.Backend;
import com.taltaro.lib_common.api.RouterApi;
import com.taltaro.module_mine.R;
import com.taltaro.module_mine.databinding.ActivityMyCouponBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CouponManagerVMTest {

    @Test
    public void theCouponScreenClaimsACouponAndShowsIt() {
        // The backend stub is started before any screen exists, so the claim request posted later
        // has a server and is recorded by BackendServer.posted.
        Backend.start();
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The route call only records its intent on the caller's shadow; the next line builds the
        // real screen from that intent, so the screen gets whatever extras the router put there.
        Routerfit.register(RouterApi.class).launchMyCouponActivity();
        MyCouponActivity activity = Robolectric.buildActivity(MyCouponActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        assertEquals("我的优惠券", ((TextView) activity.findViewById(R.id.title)).getText().toString());

        // The first child of the content frame is the root inflated through data binding;
        // getBinding reads the binding back from that root view.
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        DataBindingUtil.<ActivityMyCouponBinding>getBinding(root).btnGet.performClick();

        // The claim finishes asynchronously, so the request count is only checked once the latest
        // toast shows the success text.
        Await.until(() -> "领取成功：新人专享20元优惠券".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, BackendServer.posted("/wxpub/api/coupon_receive").size());
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
