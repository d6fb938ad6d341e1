/*
 * Shows the share-to-unlock progress popup. The constructor fills the title, a progress line and
 * one numbered text row per ranked sharer from the CourseCrackShare. It then wires the two share
 * targets, the ranking link and close. A share tap sends the title and URL through WxShare, drops
 * the activity's cached share data and dismisses. show() must be called to display it from the
 * bottom.
 */
package com.taltaro.module_course.ui.crack;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.selnotro.yifei.route.Routerfit;
import com.taltaro.lib_common.api.RouterApi;
import com.taltaro.lib_common.utils.CommonUtil;
import com.taltaro.lib_common.view.PopupWindow;
import com.taltaro.module_course.R;
import com.taltaro.module_course.databinding.PopupShareCrackBinding;
import com.taltaro.module_course.http.course.CourseCrackShare;
import com.taltaro.module_course.ui.course.detail.MainDetailActivity;

import stub.share.WxShare;

/**
 * 分享N人免费开通: the user's progress, the sharers' ranking and the WeChat share buttons.
 */
public class ShareCrackPopupWindow extends PopupWindow {
    private final MainDetailActivity activity;
    private final PopupShareCrackBinding binding;

    public ShareCrackPopupWindow(MainDetailActivity activity, int courseId, CourseCrackShare share, String rankUrl) {
        super(activity);
        this.activity = activity;
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.popup_share_crack, null, false);
        binding.textTitle.setText(share.getShareTitle());
        // The remaining count is clamped at zero: a target of 5 with 7 helpers prints 7 and 0, not
        // -2.
        binding.textProgress.setText(String.format("已有%s位好友助力，还差%s位即可免费开通", share.getShareUserNum(),
                Math.max(0, share.getShareTargetNum() - share.getShareUserNum())));
        // A null rank list leaves the rank layout empty. Rows are plain TextViews numbered from i
        // + 1, so the first entry starts with "1. ".
        if (share.getRanks() != null) {
            for (int i = 0; i < share.getRanks().size(); i++) {
                CourseCrackShare.Rank rank = share.getRanks().get(i);
                TextView row = new TextView(activity);
                row.setText(String.format("%s. %s  邀请%s人", i + 1, rank.getNickname(), rank.getNum()));
                binding.layoutRank.addView(row);
            }
        }
        // Both targets go through the same share method; only the scene constant differs.
        binding.textWeixin.setOnClickListener(v -> share(WxShare.SCENE_SESSION, share));
        binding.textPyq.setOnClickListener(v -> share(WxShare.SCENE_TIMELINE, share));
        // Unlike the claimed popup, this link depends on rankUrl alone, with no ranking flag.
        binding.textRank.setVisibility(CommonUtil.isEmptyStr(rankUrl) ? View.GONE : View.VISIBLE);
        binding.textRank.setOnClickListener(v -> {
            dismiss();
            Routerfit.register(RouterApi.class).launchWebView(CommonUtil.addParamsForUrl(rankUrl, "course_id", String.valueOf(courseId)));
        });
        binding.textClose.setOnClickListener(v -> dismiss());
    }

    /**
     * The send comes first, using the activity as context, and the popup closes last.
     */
    private void share(int scene, CourseCrackShare share) {
        WxShare.send(activity, scene, share.getShareTitle(), share.getShareUrl());
        // The progress changes with this share, so the next tap asks again.
        activity.clearCourseCrackShare();
        dismiss();
    }

    public void show() {
        showFromBottom(binding.getRoot(), activity);
    }
}
