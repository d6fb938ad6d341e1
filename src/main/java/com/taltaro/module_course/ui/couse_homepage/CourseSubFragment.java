/*
 * One profession's page in the course tab, built on the base MVVM fragment. instance stores the
 * profession id in the arguments; initParam reads it back so bindViewModel can create a
 * CourseSubVM for that id, which pull-to-refresh then asks to fetch again. Load-more is disabled
 * and refreshData ends the refresh with the outcome it is given.
 */
package com.taltaro.module_course.ui.couse_homepage;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltaro.lib_common.mvvm.base.BaseFragment;
import com.taltaro.module_course.R;
import com.taltaro.module_course.databinding.FragmentCourseSubBinding;

/**
 * One profession's page of the course tab: its bought courses or an empty state, then the
 * recommendations. Pulling down loads them again.
 */
public class CourseSubFragment extends BaseFragment<FragmentCourseSubBinding, CourseSubVM> {
    private static final String KEY_PROFESSION_ID = "professionId";
    private int professionId;
    private CourseSubVM vm;

    /**
     * The id travels in the arguments so it survives the system recreating the fragment, which a
     * constructor field would not.
     */
    public static CourseSubFragment instance(int professionId) {
        CourseSubFragment fragment = new CourseSubFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_PROFESSION_ID, professionId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String analyticsName() {
        // The id is appended so each profession page reports under its own name, e.g. the class
        // name followed by 5.
        return getClass().getName() + professionId;
    }

    @Override
    public void initParam(Bundle bundle) {
        // Without arguments professionId stays 0.
        if (bundle != null) {
            professionId = bundle.getInt(KEY_PROFESSION_ID);
        }
    }

    @Override
    public int layoutId(Bundle savedInstanceState) {
        return R.layout.fragment_course_sub;
    }

    @Override
    public CourseSubVM bindViewModel(FragmentCourseSubBinding binding) {
        // Uses professionId as initParam left it, 0 if no arguments were read.
        vm = new CourseSubVM(professionId);
        binding.setVm(vm);
        return vm;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> vm.fetchDatas());
    }

    /**
     * Passes the outcome to finishRefresh to end the pull-down spinner.
     */
    public void refreshData(boolean success) {
        binding.refreshLayout.finishRefresh(success);
    }
}
