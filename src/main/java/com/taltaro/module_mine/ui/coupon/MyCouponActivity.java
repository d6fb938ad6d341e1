/*
 * Shows the coupon screen. It supplies the layout id, creates a CouponManagerVM and sets it as the
 * binding's couponVm variable. It then sets the title of the included action bar and makes its
 * back view call onBackPressed. No intent extras are read.
 */
package com.taltaro.module_mine.ui.coupon;

import android.content.Intent;
import android.os.Bundle;

import com.taltaro.lib_common.base_ui.BaseVMActivity;
import com.taltaro.module_mine.R;
import com.taltaro.module_mine.databinding.ActivityMyCouponBinding;

/**
 * 我的优惠券
 */
public class MyCouponActivity extends BaseVMActivity<ActivityMyCouponBinding, CouponManagerVM> {

    @Override
    public void initParam(Intent intent, Bundle bundle) {
    }

    @Override
    public int layoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_coupon;
    }

    @Override
    public CouponManagerVM bindViewModel(ActivityMyCouponBinding binding) {
        CouponManagerVM vm = new CouponManagerVM();
        binding.setCouponVm(vm);
        return vm;
    }

    @Override
    public void handleView() {
        binding.actionBar.title.setText("我的优惠券");
        binding.actionBar.back.setOnClickListener(view -> onBackPressed());
    }
}
