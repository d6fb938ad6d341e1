/*
 * Builds a bottom popup that confirms a share or a claim. The constructor inflates the layout,
 * sets the title and description from the mode, and wires the ranking link and the OK button;
 * show() then slides it up over the given activity. The ranking link appears only when the
 * activity has ranking enabled and a URL is present.
 */
package com.taltaro.module_course.ui.crack;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.selnotro.yifei.route.Routerfit;
import com.taltaro.lib_common.api.RouterApi;
import com.taltaro.lib_common.utils.CommonUtil;
import com.taltaro.lib_common.view.PopupWindow;
import com.taltaro.module_course.R;
import com.taltaro.module_course.databinding.PopupShareCrackActiveBinding;
import com.taltaro.module_course.ui.course.detail.MainDetailActivity;

/**
 * Shown once a share-to-unlock course is claimed (mode 2), with the ranking when the activity has one.
 */
public class ShareCrackActivePopupWindow extends PopupWindow {
    private final MainDetailActivity activity;
    private final PopupShareCrackActiveBinding binding;

    public ShareCrackActivePopupWindow(MainDetailActivity activity, int mode, int courseId, int isShareRank, String rankUrl) {
        super(activity);
        this.activity = activity;
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.popup_share_crack_active, null, false);
        // Only mode 2 picks the claimed texts; every other value falls to the shared texts, so
        // there is no error branch.
        binding.textTitle.setText(mode == 2 ? "领取成功" : "分享成功");
        binding.textDesc.setText(mode == 2 ? "课程已开通，快去学习吧" : "好友助力后即可免费开通");
        // Both conditions are needed: isShareRank 1 with an empty rankUrl still hides the link.
        boolean showRank = isShareRank == 1 && CommonUtil.isNotEmptyStr(rankUrl);
        binding.textRank.setVisibility(showRank ? View.VISIBLE : View.GONE);
        binding.textRank.setOnClickListener(v -> {
            dismiss();
            // The popup is dismissed before the web page opens. The course id is added to the
            // ranking URL as the course_id parameter.
            Routerfit.register(RouterApi.class).launchWebView(CommonUtil.addParamsForUrl(rankUrl, "course_id", String.valueOf(courseId)));
        });
        binding.textOk.setOnClickListener(v -> dismiss());
    }

    public void show() {
        showFromBottom(binding.getRoot(), activity);
    }
}
