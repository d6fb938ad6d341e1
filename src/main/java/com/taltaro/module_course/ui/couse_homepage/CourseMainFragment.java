/*
 * Course tab that switches between a login prompt and the course pager according to the stored
 * login state. showPage runs when the view is created and again on each change of the app-wide
 * loginState; on the first logged-in call it observes the course list from CourseRepo and builds
 * the tabs from it. bindTabs merges bought and recommended courses and adds one CourseSubFragment
 * per distinct positive profession id after the fixed 全部 page.
 */
package com.taltaro.module_course.ui.couse_homepage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.selnotro.yifei.route.Routerfit;
import com.taltaro.lib_common.GlobalInit;
import com.taltaro.lib_common.api.RouterApi;
import com.taltaro.lib_common.base_ui.BaseFragment;
import com.taltaro.lib_common.entity.CourseBean;
import com.taltaro.lib_common.entity.ProfessionCourseEntity;
import com.taltaro.lib_common.utils.DataUtil;
import com.taltaro.lib_common.utils.SettingUtils;
import com.taltaro.lib_common.utils.ViewOnClickListener;
import com.taltaro.module_course.R;
import com.taltaro.module_course.databinding.FragmentCourseBinding;
import com.taltaro.module_course.http.CourseRepo;

import java.util.ArrayList;
import java.util.List;

/**
 * The course tab (我的课程). Logged out, it shows the login prompt. Logged in, it shows "全部" and
 * one page per profession of the user's courses.
 */
public class CourseMainFragment extends BaseFragment {
    private FragmentCourseBinding binding;
    /**
     * The tabs are built once, from the first answer after login.
     */
    private boolean tabsRequested;

    @Override
    protected String analyticsName() {
        return getClass().getName();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_course, container, false);
        binding.layoutUnlogin.textLogin.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Opens the login screen through the RouterApi route.
                Routerfit.register(RouterApi.class).skipLoginWithWeiXinActivity();
            }
        });
        // Reset with each new view, so a recreated view requests its tabs again.
        tabsRequested = false;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showPage();
        // The observed value is not used; showPage reads the stored login state from SettingUtils
        // instead.
        GlobalInit.getAppVM().loginState.observe(getViewLifecycleOwner(), login -> showPage());
    }

    private void showPage() {
        boolean login = SettingUtils.getLoginState();
        binding.layoutCourse.setVisibility(login ? View.VISIBLE : View.GONE);
        binding.layoutUnlogin.getRoot().setVisibility(login ? View.GONE : View.VISIBLE);
        // Logged out, or tabs already requested: only visibility changes. Logging out leaves
        // tabsRequested set, so a later login does not start a second request.
        if (!login || tabsRequested) {
            return;
        }
        tabsRequested = true;
        // The flag is set before observing so a repeated showPage cannot add a second observer;
        // each value the LiveData emits rebuilds the tabs.
        CourseRepo.instance().fetchCourseMainAll().observe(getViewLifecycleOwner(), result -> bindTabs(result.data));
    }

    /**
     * "全部", then one page per profession in the order its first course comes, bought before
     * recommended. Without data there is only "全部", which can be pulled to load again.
     */
    private void bindTabs(ProfessionCourseEntity data) {
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("全部");
        fragments.add(new CourseMainAllFragment());
        List<CourseBean> courses = new ArrayList<>();
        // Either list may be null; with null data only 全部 is shown.
        if (data != null && data.getBuy() != null) {
            courses.addAll(data.getBuy());
        }
        if (data != null && data.getRecommend() != null) {
            courses.addAll(data.getRecommend());
        }
        List<Integer> professionIds = new ArrayList<>();
        for (CourseBean course : courses) {
            // Courses whose id comes out as zero or below get no page.
            int professionId = DataUtil.castInt(course.getProfession_id());
            // The first course with a given id names its page: profession ids 3 and 5 in buy and 3
            // and 7 in recommend give 全部, then pages 3, 5 and 7.
            if (professionId > 0 && !professionIds.contains(professionId)) {
                professionIds.add(professionId);
                titles.add(course.getProfession_name());
                fragments.add(CourseSubFragment.instance(professionId));
            }
        }
        // Titles and fragments are built in step, so index i of each names and fills the same
        // page.
        binding.tabLayout.setViewPager(binding.viewPager, false, titles.toArray(new String[0]), getChildFragmentManager(), fragments);
    }
}
