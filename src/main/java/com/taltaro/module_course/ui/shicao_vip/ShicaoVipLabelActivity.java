/*
 * Shows the courses under one VIP label, fetched from the course API, as a vertical list with an
 * optional banner above it. initParam reads the label, type and course ids from the launching
 * intent. handleView binds the adapter to the shared dataList. viewCreated then calls query, which
 * refills that same list in place and notifies the adapter, or swaps in an empty-state layout when
 * there are no courses. setBanner runs only after a non-empty response, because it reads the
 * stored response.
 */
package com.taltaro.module_course.ui.shicao_vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.selnotro.yifei.route.Routerfit;
import com.taltaro.lib_common.api.RouterApi;
import com.taltaro.lib_common.base_ui.BaseVMActivity;
import com.taltaro.lib_common.mvvm.base.BaseViewModel;
import com.taltaro.lib_common.observer.CommonObserver;
import com.taltaro.lib_common.utils.CommonUtil;
import com.taltaro.lib_common.utils.ViewOnClickListener;
import com.taltaro.lib_core.base.App;
import com.taltaro.lib_core.utils.RxUtils;
import com.taltaro.module_course.R;
import com.taltaro.module_course.databinding.ActivityShicaoVipLabelBinding;
import com.taltaro.module_course.http.request.shicao_vip.ShicaoRecommendRep;
import com.taltaro.module_course.http.request.shicao_vip.ShicaoVipLabelRep;
import com.taltaro.module_course.ui.couse_homepage.CourseApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Vip 标签 页面
 */
public class ShicaoVipLabelActivity extends BaseVMActivity<ActivityShicaoVipLabelBinding, BaseViewModel<ShicaoVipLabelActivity>> {
    private List<ShicaoVipCourseModel> dataList = new ArrayList<>();

    private int labelId;
    private int type;
    private String label;
    private int isShowBanner;
    private int courseId;//课程ID

    private ShicaoVipLabelRep rep;

    @Override
    public void initParam(Intent intent, Bundle bundle) {
        // Missing labelId and type extras default to -1, and a missing courseId to 0; these values
        // are sent to getShicaoLabel unchanged.
        labelId = intent.getIntExtra("labelId", -1);
        type = intent.getIntExtra("type", -1);
        label = intent.getStringExtra("label");
        isShowBanner = intent.getIntExtra("isShowBanner",1);
        courseId = intent.getIntExtra("courseId",0);
        isShowBanner = 0;
    }

    @Override
    public int layoutId(Bundle savedInstanceState) {
        return R.layout.activity_shicao_vip_label;
    }

    @Override
    public BaseViewModel<ShicaoVipLabelActivity> bindViewModel(ActivityShicaoVipLabelBinding binding) {
        return null;
    }

    @Override
    public void handleView() {
        binding.actionBar.back.setOnClickListener(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.actionBar.title.setText(CommonUtil.isNotEmptyStr(label) ? label : "");

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds the dataList reference itself, so query must mutate this list rather
        // than replace it.
        binding.recyclerView.setAdapter(new ShicaoVipCourseAdapter(dataList,this));
    }

    @Override
    public String getScreenUrl() {
        return "/shicao/vip/label/activity";
    }

    @Override
    public void viewCreated() {
        super.viewCreated();
        query();
    }

    public void query() {
        // The request is tied to this activity's lifecycle through autoDisposeConverter, so onNext
        // does not run after the screen is disposed.
        App.getRetrofit(CourseApi.class).getShicaoLabel(type,labelId,courseId)
                .compose(RxUtils.httpResponseTransformer())
                .as(RxUtils.autoDisposeConverter(this))
                .subscribe(new CommonObserver<ShicaoVipLabelRep>() {
                    @Override
                    public void onNext(ShicaoVipLabelRep response) {
                        // A null response returns early and leaves whatever the list and views
                        // already show.
                        if (null == response) {
                            return;
                        }
                        // The response is kept in a field because setBanner reads the banner from
                        // it rather than taking it as a parameter.
                        rep = response;
                        // Both a null and an empty course list take the empty-state path: the list
                        // and banner are hidden and the tip image is chosen by type (1 gives one
                        // image, anything else the other).
                        if (response.getCourseList() == null || response.getCourseList().isEmpty()) {
                            //没數據
                            binding.recyclerView.setVisibility(View.GONE);
                            binding.imageBanner.setVisibility(View.GONE);

                            binding.layoutNone.setVisibility(View.VISIBLE);

                            binding.imgTip.setImageResource(type == 1 ? R.mipmap.shicao_vip_yjhgflxsykc : R.mipmap.shicao_vip_gflmyjhdkc);
                            return;
                        }

                        setBanner();
                        binding.recyclerView.setVisibility(View.VISIBLE);

                        // The list is cleared before rebuilding so that a repeated query does not
                        // append duplicate rows.
                        dataList.clear();
                        int index = 0;
                        for (ShicaoRecommendRep.CourseListBean courseListBean : response.getCourseList()) {
                            // The second constructor argument is 0 when type is 1 and 1 otherwise;
                            // the same mapping is used for the trailing tip row.
                            ShicaoVipCourseModel model = new ShicaoVipCourseModel(ShicaoVipCourseModel.TYPE_COURSE,type == 1 ? 0 : 1);
                            model.course = courseListBean;
                            // Every row except the last course gets a split line; with 3 courses,
                            // indices 0 and 1 are true and index 2 is false.
                            model.isShowSplit = index < response.getCourseList().size() - 1;
                            index++;

                            dataList.add(model);
                        }
                        //加 底部提示语
                        ShicaoVipCourseModel tipModel = new ShicaoVipCourseModel(9832,type == 1 ? 0 : 1);
                        // One extra tip row is always appended after the course rows, so a list
                        // with n courses has n + 1 items.
                        dataList.add(tipModel);

                        // The null check guards against query results arriving before handleView
                        // has set an adapter.
                        if (binding.recyclerView.getAdapter() != null) {
                            binding.recyclerView.getAdapter().notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * 设置Banner广告位
     */
    private void setBanner() {
        // A null or empty banner list leaves the banner view in its current visibility and skips
        // loading and click setup.
        if (null == rep.getBanner() || rep.getBanner().isEmpty()) {
            return;
        }
        binding.imageBanner.setVisibility(isShowBanner == 1 ? View.VISIBLE : View.GONE);

        // Only the first banner is used; any others are ignored.
        ShicaoRecommendRep.BannerBean banner = rep.getBanner().get(0);

        Glide.with(this).load(CommonUtil.getImageUrl(banner.getImgPath())).placeholder(R.drawable.bg_default_cover).into(binding.imageBanner);

        binding.imageBanner.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                // A positive courseId opens the shop detail page for that course; a null, zero or
                // negative id falls back to a web view built from the banner's imgUrl path.
                if (banner.getCourseId() != null && banner.getCourseId() > 0) {
                    Routerfit.register(RouterApi.class).launchShopDetailActivity(banner.getCourseId(), 2, "", "");
                } else {
                    Routerfit.register(RouterApi.class).launchWebView(CommonUtil.getUrlByPath(banner.getImgUrl()));
                }
            }
        });
    }
}
