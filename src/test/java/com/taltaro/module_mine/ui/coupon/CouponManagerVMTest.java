package com.taltaro.module_mine.ui.coupon;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.taltaro.Await;
import com.taltaro.Backend;
import com.taltaro.module_mine.R;
import com.taltaro.module_mine.databinding.ActivityMyCouponBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.BackendServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CouponManagerVMTest {

    @Test
    public void theButtonClaimsACouponAndShowsIt() {
        Backend.start();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ActivityMyCouponBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_my_coupon);
        binding.setCouponVm(new CouponManagerVM());
        binding.executePendingBindings();

        binding.btnGet.performClick();

        Await.until(() -> "领取成功：新人专享20元优惠券".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, BackendServer.posted("/wxpub/api/coupon_receive").size());
    }
}
