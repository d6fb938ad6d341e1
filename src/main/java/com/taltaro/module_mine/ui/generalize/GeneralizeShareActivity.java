/*
 * Shows a share screen for one course and sends a link to it through WxShare, either to a chat or
 * to the timeline. initParam stores courseId from the intent, and share builds the URL from it
 * each time a row is tapped. No view model is used, and bindViewModel returns null.
 */
package com.taltaro.module_mine.ui.generalize;

import android.content.Intent;
import android.os.Bundle;

import com.taltaro.lib_common.base_ui.BaseVMActivity;
import com.taltaro.lib_common.constant.CommonConstant;
import com.taltaro.lib_common.mvvm.base.BaseViewModel;
import com.taltaro.lib_common.utils.CommonUtil;
import com.taltaro.module_mine.R;
import com.taltaro.module_mine.databinding.ActivityGeneralizeShareBinding;

import stub.share.WxShare;

/**
 * 推广有赏：分享海报
 */
public class GeneralizeShareActivity extends BaseVMActivity<ActivityGeneralizeShareBinding, BaseViewModel<GeneralizeShareActivity>> {

    private int courseId;

    @Override
    public void initParam(Intent intent, Bundle bundle) {
        // Defaults to 0 when the extra is absent, and the shared link then carries course_id 0.
        courseId = intent.getIntExtra("courseId", 0);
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
        binding.layoutShareWx.setOnClickListener(view -> share(WxShare.SCENE_SESSION));
        binding.layoutShareWxPyq.setOnClickListener(view -> share(WxShare.SCENE_TIMELINE));
    }

    /** Shares the course's referral page to a friend or to moments. */
    private void share(int scene) {
        // For example, with courseId 12 the link is HOST_API plus URL_GENERALIZE_SHARE with
        // course_id set to 12 by CommonUtil.addParamsForUrl. The on-screen title text is sent as
        // the share title.
        String url = CommonUtil.addParamsForUrl(CommonConstant.HOST_API + CommonConstant.URL_GENERALIZE_SHARE, "course_id", String.valueOf(courseId));
        WxShare.send(this, scene, binding.textTitle.getText().toString(), url);
    }
}
