/*
 * Shows a dialog telling the user that a course needs membership, and offers to open that course's
 * shop detail page. The two-argument constructor puts the course id and name into the fragment
 * arguments. onCreateView then calls initViews, which reads them back, inflates the layout into
 * binding, fills both tip texts with the name and wires the two buttons. setWindowLayoutParams
 * pins the window to the top, centred horizontally and 370 dp wide.
 */
package com.taltaro.module_shop.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.selnotro.yifei.route.Routerfit;
import com.taltaro.lib_common.api.RouterApi;
import com.taltaro.lib_common.utils.DataUtil;
import com.taltaro.lib_common.utils.ViewOnClickListener;
import com.taltaro.lib_common.view.MyDialogFragment;
import com.taltaro.lib_core.utils.ScreenUtils;
import com.taltaro.module_shop.R;
import com.taltaro.module_shop.databinding.PopupCourseShicaoVipTipBinding;

public class PopupShicaoVipTip extends MyDialogFragment {

    private PopupCourseShicaoVipTipBinding binding;
    private String courseName;
    private int courseId;

    /**
     * The framework uses this no-argument constructor when it re-creates the fragment; the fields
     * are refilled from the arguments in initViews.
     */
    public PopupShicaoVipTip() {
    }

    public PopupShicaoVipTip(int courseId, String name) {
        this.courseId = courseId;
        this.courseName = name;
        // kept in the arguments too, so a re-created dialog names the same course
        Bundle args = new Bundle();
        args.putInt("courseId", courseId);
        args.putString("courseName", name);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews has to run before getRoot, because binding is only assigned there.
        initViews();
        return binding.getRoot();
    }

    @Override
    public void setWindowLayoutParams(WindowManager.LayoutParams layoutParams) {
        layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        // 370 dp is converted to pixels, and the height follows the content.
        layoutParams.width = ScreenUtils.dip2px(370);
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
    }

    private void initViews() {
        // Reading the arguments instead of the fields keeps the values right after re-creation;
        // requireArguments throws IllegalStateException when no Bundle was set.
        courseId = requireArguments().getInt("courseId");
        courseName = requireArguments().getString("courseName");
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.popup_course_shicao_vip_tip, null, false);
        binding.textBtn.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onMultiClick(View view) {
                dismiss();
                // The dialog is dismissed first, then the shop detail screen for courseId is
                // opened with the fixed extra values shown.
                Routerfit.register(RouterApi.class).launchShopDetailActivity(courseId, 2, "", "");
            }
        });
        // The same name fills the %s slot of both tip texts.
        String name = DataUtil.castString(courseName);
        binding.textTip.setText(String.format("开通会员，即可免费学习本课程\n还能畅听其他所有%s会员课程", name));
        binding.textTip1.setText(String.format("全场%s课程免费学", name));
        // The close button only dismisses; it also reports the click to the analytics helper
        // explicitly.
        binding.imgClose.setOnClickListener(view -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }
}
