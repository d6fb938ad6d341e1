/*
 * Shows one page of the screen, the tab 0 list or the tab 1 list, as a row of category tabs. Each
 * tab is backed by a child course fragment, and the page also has an optional banner and a
 * category filter popup. setData stores the response and builds the page either at once or once
 * the view exists. handleData chooses between an empty placeholder and the tab pager, and fills
 * mapData with each category's labels for the popup. selectTab tracks the current category both
 * ways: tab changes update it, and closing the popup moves the pager to the chosen category.
 */
package com.taltaro.module_course.ui.shicao_vip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.selnotro.yifei.route.Routerfit;
import com.taltaro.lib_common.api.RouterApi;
import com.taltaro.lib_common.base_ui.BaseVMFragment;
import com.taltaro.lib_common.mvvm.base.BaseViewModel;
import com.taltaro.lib_common.observer.CommonObserver;
import com.taltaro.lib_common.utils.CommonUtil;
import com.taltaro.lib_common.utils.DataUtil;
import com.taltaro.lib_common.utils.ListUtil;
import com.taltaro.lib_common.utils.SensorsUtils;
import com.taltaro.lib_common.utils.ViewOnClickListener;
import com.taltaro.lib_core.base.App;
import com.taltaro.lib_core.utils.RxUtils;
import com.taltaro.module_course.R;
import com.taltaro.module_course.databinding.FragmentShicaoVipBinding;
import com.taltaro.module_course.http.request.shicao_vip.ShicaoRecommendRep;
import com.taltaro.module_course.http.request.shicao_vip.ShicaoVipLearnRecordRep;
import com.taltaro.module_course.ui.couse_homepage.CourseApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShicaoVipFragment extends BaseVMFragment<FragmentShicaoVipBinding, BaseViewModel<ShicaoVipFragment>> {

    /**
     * Name of the category currently shown in the tab bar. It is the key the popup opens with, and
     * it is reset to the first title whenever the pager is rebuilt.
     */
    private String selectTab;
    private String[] tabStrList;
    private int tab = -1; // 0推荐  1正在学
    /**
     * Maps each category name to its labels, kept in response order. It is cleared on each
     * handleData and stays empty when the placeholder is shown, so the popup then has no rows.
     * Duplicate names overwrite earlier entries, leaving fewer keys than tabs.
     */
    private Map<String, List<ShicaoRecommendRep.LabelListBean>> mapData = new LinkedHashMap<>();
    private ShicaoRecommendRep rep;
    private int courseId;

    @Override
    protected String analyticsName() {
        return ShicaoVipFragment.class.getSimpleName();
    }

    @Override
    public int layoutId(Bundle savedInstanceState) {
        return R.layout.fragment_shicao_vip;
    }

    @Override
    protected BaseViewModel<ShicaoVipFragment> bindViewModel() {
        return null;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void handleView() {
        binding.layoutFilter.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                Context context = getContext();
                // Needs a context and a response. Until setData has delivered rep, a tap does
                // nothing.
                if (context == null) return;
                if (rep == null) return;
                // The last argument is 0 when getShicaoVip is 1 and 1 otherwise, the same
                // condition that hides the banner in setBanner.
                ShicaoVipCoursePopup coursePopup = new ShicaoVipCoursePopup(context, mapData, selectTab, tab, courseId, rep.getShicaoVip() == 1 ? 0 : 1);
                XPopup.Builder builder = new XPopup.Builder(context)
                    .atView(binding.viewSplit)
                    .autoOpenSoftInput(true);
                BasePopupView basePopupView = builder.asCustom(coursePopup);
                // On close, the popup's last key is looked up among the tab titles. Only a match
                // moves the tab bar and updates selectTab; a key with no matching tab is ignored.
                coursePopup.setOnDismissListener(() -> {
                    String key = coursePopup.getKey();
                    if (CommonUtil.isNotEmptyStr(key)) {
                        int index = ListUtil.findFirstIndex(Arrays.asList(tabStrList), name -> name.equals(key));
                        if (index != -1) {
                            binding.layoutTab.setCurrentTab(index);
                            selectTab = key;
                        }
                    }
                });
                basePopupView.show();
            }
        });

        binding.layoutTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (tabStrList == null) return;
                if (tabStrList.length > position && position >= 0) {
                    selectTab = tabStrList[position];
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    public void setData(ShicaoRecommendRep rep, int courseId, int tab) {
        this.tab = tab;
        this.courseId = courseId;
        this.rep = rep;

        // Before the view exists binding is null, so the build is queued on createdCallbackList
        // instead. The fields above are set first, so the queued call sees the latest values.
        if (binding == null) {
            createdCallbackList.add(() -> handleData());
            return;
        }
        handleData();
    }

    private void handleData() {
        // Each build starts from an empty mapData, so categories from an earlier response never
        // reach the popup.
        if (rep == null) return;
        if (getActivity() == null) return;
        mapData.clear();


        // 显示去学习页面
        if (tab == 0) {
            // The placeholder is shown when there is no recommend list, or when an entry named
            // "全部" exists with a null or empty course list. For example, ["全部" with no courses, A
            // with courses] shows the placeholder. [A with no courses] shows the tabs, because no
            // "全部" entry is found.
            boolean needSwitchToStudyTab = (rep.getRecommend() == null || rep.getRecommend().isEmpty());
            if (!needSwitchToStudyTab) {
                int index = ListUtil.findFirstIndex(rep.getRecommend(), bean -> ("全部").equals(bean.getName()));
                if (index != -1) {
                    if (rep.getRecommend().get(index).getCourseList() == null || rep.getRecommend().get(index).getCourseList().isEmpty()) {
                        needSwitchToStudyTab = true;
                    }
                }
            }
            // 需要切换到学习页面
            if (needSwitchToStudyTab) {
                // Returning here skips the banner and the tab setup. The placeholder button asks
                // the hosting activity to switch to tab 1.
                binding.layoutMain.setVisibility(View.INVISIBLE);
                binding.layoutStudy.setVisibility(View.VISIBLE);
                binding.textBtn.setOnClickListener(new ViewOnClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (getActivity() instanceof ShicaoVipActivity) {
                            ((ShicaoVipActivity) getActivity()).switchTab(1);
                        }
                    }
                });
                return;
            }
        }


        // 切换到推荐页面 or 正在学页面
        binding.layoutMain.setVisibility(View.VISIBLE);
        binding.layoutStudy.setVisibility(View.GONE);


        // 设置banner
        setBanner();

        // 显示推荐tab
        if (tab == 0 && rep.getRecommend() != null) {
            ArrayList<Fragment> fragmentList = new ArrayList<>();
            ArrayList<String> tabList = new ArrayList<>();
            for (ShicaoRecommendRep.RecommendBean bean : rep.getRecommend()) {
                // Each response entry becomes one map entry, one child fragment and one tab title,
                // all under the same name string.
                mapData.put(DataUtil.castString(bean.getName()), bean.getLabelList());
                ShicaoVipCourseFragment fragment = new ShicaoVipCourseFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("tab", tab);
                bundle.putSerializable("courseList", bean.getCourseList());
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
                tabList.add(DataUtil.castString(bean.getName()));
            }
            // An empty response list leaves the previous tabStrList and selectTab untouched.
            if (!fragmentList.isEmpty()) {
                tabStrList = tabList.toArray(new String[0]);
                binding.layoutTab.setViewPager(binding.viewPager, true, tabStrList, getChildFragmentManager(), fragmentList);
                selectTab = tabStrList[0];
            }
        }

        // 否则显示正在学tab
        else if (tab == 1 && rep.getStudy() != null) {
            ArrayList<ShicaoVipCourseFragment> fragmentList = new ArrayList<>();
            ArrayList<String> tabList = new ArrayList<>();
            for (ShicaoRecommendRep.StudyBean bean : rep.getStudy()) {
                mapData.put(DataUtil.castString(bean.getName()), bean.getLabelList());
                ShicaoVipCourseFragment fragment = new ShicaoVipCourseFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("tab", tab);
                bundle.putSerializable("courseList", bean.getCourseList());
                bundle.putSerializable("courseRecommendList", bean.getRecommendList());
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
                tabList.add(DataUtil.castString(bean.getName()));
            }
            if (!fragmentList.isEmpty()) {
                tabStrList = tabList.toArray(new String[0]);
                // The identity mapping passes the same fragment objects, so queryRecord below
                // reaches the fragments that the pager shows.
                binding.layoutTab.setViewPager(binding.viewPager, true, tabStrList, getChildFragmentManager(), ListUtil.map(fragmentList, fragment -> fragment));
                selectTab = tabStrList[0];
            }
            if (tab == 1) {
                // The learning record is fetched on every tab 1 build, even when the response had
                // no entries.
                queryRecord(fragmentList);
            }
        }

    }

    private void setBanner() {
        // With no banners the image keeps whatever visibility it had. Only the first banner is
        // used.
        if (rep.getBanner() == null || rep.getBanner().isEmpty()) return;
        // When getShicaoVip is 1 the image is hidden, but it is still loaded and still gets a
        // click handler.
        binding.imageBanner.setVisibility(rep.getShicaoVip() == 1 ? View.GONE : View.VISIBLE);
        ShicaoRecommendRep.BannerBean banner = rep.getBanner().get(0);
        if (getActivity() == null) return;
        Glide.with(getActivity())
            .load(CommonUtil.getImageUrl(banner.getImgPath()))
            .placeholder(R.drawable.bg_default_cover)
            .into(binding.imageBanner);
        binding.imageBanner.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                // A positive course id opens that course's detail page. A null or non-positive id
                // falls back to a web page built from the banner's URL path.
                if (banner.getCourseId() != null && banner.getCourseId() > 0) {
                    Routerfit.register(RouterApi.class).launchShopDetailActivity(
                        banner.getCourseId(),
                        2,
                        "",
                        ""
                    );
                } else {
                    Routerfit.register(RouterApi.class).launchWebView(CommonUtil.getUrlByPath(banner.getImgUrl()));
                }
                if (getActivity() instanceof ShicaoVipActivity) {
                    // The tracking key is chosen by tab, so the same banner click is logged under
                    // a different key on each page.
                    SensorsUtils.trackKeyClick(((ShicaoVipActivity) getActivity()).getDefaultKeyClick(tab == 0 ? "banner-选课" : "banner-学习").get());
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    private void queryRecord(ArrayList<ShicaoVipCourseFragment> studyFragmentList) {
        // The request is bound to this fragment through RxUtils.autoDisposeConverter.
        App.getRetrofit(CourseApi.class).getShicaoLearnCourse(courseId)
            .compose(RxUtils.httpResponseTransformer())
            .as(RxUtils.autoDisposeConverter(this))
            .subscribe(new CommonObserver<ShicaoVipLearnRecordRep>() {
                @Override
                public void onNext(ShicaoVipLearnRecordRep shicaoVipLearnRecordRep) {
                    // A missing response, missing data or a course id of 0 means there is no
                    // record, and nothing is passed on.
                    if (shicaoVipLearnRecordRep == null) return;
                    if (shicaoVipLearnRecordRep.getData() == null) return;
                    if (shicaoVipLearnRecordRep.getData().getCourse_id() == 0) {
                        return;
                    }
                    if (studyFragmentList == null) return;

                    // Only the fragment at index 0, the first category tab, receives the record.
                    // It is stored in that fragment's arguments under "record" and notifyRecord is
                    // called; the other fragments are skipped.
                    int index = 0;
                    for (ShicaoVipCourseFragment fragment : studyFragmentList) {
                        if (fragment.getArguments() != null) {
                            if (index == 0) {
                                fragment.getArguments().putSerializable("record", shicaoVipLearnRecordRep.getData());
                                fragment.notifyRecord();
                            }
                        }
                        index++;
                    }
                }
            });
    }

    @Override
    public void initParam(Bundle savedInstanceState) {

    }

}
