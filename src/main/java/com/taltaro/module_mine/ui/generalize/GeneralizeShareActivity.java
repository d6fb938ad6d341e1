package com.taltaro.module_mine.ui.generalize;

import android.content.Intent;
import android.os.Bundle;

import com.taltaro.lib_common.base_ui.BaseVMActivity;
import com.taltaro.lib_common.mvvm.base.BaseViewModel;
import com.taltaro.module_mine.R;
import com.taltaro.module_mine.databinding.ActivityGeneralizeShareBinding;

/**
 * 推广有赏：分享海报
 */
public class GeneralizeShareActivity extends BaseVMActivity<ActivityGeneralizeShareBinding, BaseViewModel<GeneralizeShareActivity>> {

    @Override
    public void initParam(Intent intent, Bundle bundle) {
    }

    @Override
    public int layoutId(Bundle savedInstanceState) {
        return R.layout.activity_generalize_share;
    }

    @Override
    public BaseViewModel<GeneralizeShareActivity> bindViewModel(ActivityGeneralizeShareBinding binding) {
        return null;
    }

    @Override
    public void handleView() {
        binding.actionBar.title.setText("推广有赏");
        binding.actionBar.back.setOnClickListener(view -> onBackPressed());
    }
}
