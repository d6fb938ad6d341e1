/*
 * Shows a two-page course screen whose pages are two ShicaoVipFragment instances, with two title
 * tabs above a ViewPager that follow the selected page. initParam reads the starting tab and
 * courseId from the intent and fills fragmentList, which handleView then passes to the pager
 * adapter, so the list must be filled first. Once the view exists, query fetches recommendation
 * data for courseId and gives the same response to both fragments, tagged 0 and 1. Page swipes,
 * title taps and the public switchTab all go through switchTitleTab for styling and setCurrentItem
 * for paging. The getDefaultKeyClick builders supply the click-analytics maps used by the list
 * adapter.
 */
package com.taltaro.module_course.ui.shicao_vip;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.taltaro.lib_common.base_ui.BaseVMActivity;
import com.taltaro.lib_common.mvvm.base.BaseViewModel;
import com.taltaro.lib_common.observer.CommonObserver;
import com.taltaro.lib_common.utils.MapBuilder;
import com.taltaro.lib_common.utils.SensorsUtils;
import com.taltaro.lib_common.utils.ViewOnClickListener;
import com.taltaro.lib_core.base.App;
import com.taltaro.lib_core.utils.RxUtils;
import com.taltaro.module_course.R;
import com.taltaro.module_course.databinding.ActivityShicaoVipBinding;
import com.taltaro.module_course.http.request.shicao_vip.ShicaoRecommendRep;
import com.taltaro.module_course.ui.couse_homepage.CourseApi;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ShicaoVipActivity extends BaseVMActivity<ActivityShicaoVipBinding, BaseViewModel<ShicaoVipActivity>> {

    /**
     * Starting page from the intent; 0 or 1 highlights one title, any other value leaves both
     * titles in the plain style.
     */
    private int tab = 0;
    /**
     * Course id from the intent, 0 when absent; sent with the recommendation request and passed on
     * to both fragments.
     */
    private int courseId = 0;

    /**
     * Page 0, which receives the response with tab 0.
     */
    private ShicaoVipFragment recommendFragment = new ShicaoVipFragment();
    /**
     * Page 1, which receives the same response with tab 1.
     */
    private ShicaoVipFragment studyFragment = new ShicaoVipFragment();

    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public void initParam(Intent intent, Bundle bundle) {
        tab = intent.getIntExtra("tab", 0);
        courseId = intent.getIntExtra("courseId", 0);
        Timber.d("tab:%s  courseId:%s", tab, courseId);

        // Adding in this order makes the pager index match the tab numbers used by switchTitleTab
        // and setData.
        fragmentList.add(recommendFragment);
        fragmentList.add(studyFragment);

        SensorsDataAPI.sharedInstance().trackViewScreen(this);
    }

    @Override
    public int layoutId(Bundle bundle) {
        return R.layout.activity_shicao_vip;
    }

    @Override
    public BaseViewModel<ShicaoVipActivity> bindViewModel(ActivityShicaoVipBinding binding) {
        return null;
    }

    @Override
    public void handleView() {
        binding.back.setOnClickListener(view -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.viewPager.setAdapter(new ShicaoVipViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        // Swipes reach onPageSelected, which restyles the titles so they follow the page and not
        // only the taps.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switchTitleTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.viewPager.setCurrentItem(0);
        binding.textChoose.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                switchTitleTab(0);
                binding.viewPager.setCurrentItem(0);
            }
        });
        binding.textStudy.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                switchTitleTab(1);
                binding.viewPager.setCurrentItem(1);
            }
        });
        // Applies the intent's tab after the listeners are attached; with tab 1 the pager moves
        // from page 0 to page 1 and onPageSelected styles the titles again.
        switchTitleTab(tab);
        binding.viewPager.setCurrentItem(tab);
    }

    @Override
    public void viewCreated() {
        super.viewCreated();
        query();
    }

    public void query() {
        // The response passes through httpResponseTransformer, and the autoDispose converter binds
        // the subscription to this activity.
        App.getRetrofit(CourseApi.class).getShicaoRecommend(courseId).compose(RxUtils.httpResponseTransformer())
                .as(RxUtils.autoDisposeConverter(this)).subscribe(new CommonObserver<ShicaoRecommendRep>() {
            @Override
            public void onNext(ShicaoRecommendRep rep) {
                // A null response leaves both fragments without data.
                if (rep == null) {
                    return;
                }
                // Same response for both pages; the second argument is courseId and the third the
                // tab that fragment shows.
                recommendFragment.setData(rep, courseId, 0);
                studyFragment.setData(rep, courseId, 1);
            }
        });
    }

    /**
     * Public entry for other classes to change page, doing the same two steps as a title tap.
     */
    public void switchTab(int tab) {
        switchTitleTab(tab);
        binding.viewPager.setCurrentItem(tab);
    }

    /**
     * Resets both titles to hint colour, normal weight and hidden underline, then highlights only
     * the requested one; for example tab 1 makes textStudy bold in the title-bar colour with
     * viewStudy visible while textChoose stays plain.
     */
    private void switchTitleTab(int tab) {
        binding.textChoose.setTextColor(App.getSafeColor(R.color.textHint));
        binding.textStudy.setTextColor(App.getSafeColor(R.color.textHint));
        binding.textChoose.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.textStudy.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.viewChoose.setVisibility(View.INVISIBLE);
        binding.viewStudy.setVisibility(View.INVISIBLE);
        if (tab == 0) {
            binding.textChoose.setTextColor(App.getSafeColor(R.color.textTitleBar));
            binding.textChoose.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.viewChoose.setVisibility(View.VISIBLE);
        } else if (tab == 1) {
            binding.textStudy.setTextColor(App.getSafeColor(R.color.textTitleBar));
            binding.textStudy.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.viewStudy.setVisibility(View.VISIBLE);
        }
    }

    //神策统计
    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return SensorsUtils.trackSubject("实操首页");
    }

    @Override
    public String getScreenUrl() {
        return "/shicao/vip/activity";
    }

    /**
     * Builds the key-click map with the fixed subject string plus key_name and key_content from
     * the arguments; callers call get() on it before passing it to trackKeyClick.
     */
    public MapBuilder<String, Object> getDefaultKeyClick(String keyName, String contentName) {
        return new MapBuilder<String, Object>()
                .put("subject", "实操首页")
                .put("key_name", keyName)
                .put("key_content", contentName);
    }

    /**
     * Uses the key name as the content too, so getDefaultKeyClick("a") gives key_name "a" and
     * key_content "a".
     */
    public MapBuilder<String, Object> getDefaultKeyClick(String keyName) {
        return getDefaultKeyClick(keyName, keyName);
    }
}
