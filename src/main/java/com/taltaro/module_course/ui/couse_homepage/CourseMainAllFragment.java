/*
 * Hosts the 全部 page on the base MVVM fragment: it supplies the layout, creates a CourseMainAllVM
 * and binds it to the layout, and wires pull-to-refresh to the view model's fetchDatas. Load-more
 * is switched off, and refreshDataFinish ends the refresh with the outcome it is given.
 */
package com.taltaro.module_course.ui.couse_homepage;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltaro.lib_common.mvvm.base.BaseFragment;
import com.taltaro.module_course.R;
import com.taltaro.module_course.databinding.FragmentCourseMainAllBinding;

/**
 * The "全部" page of the course tab: the bought courses grouped by profession, then the
 * recommendations. Pulling down loads them again.
 */
public class CourseMainAllFragment extends BaseFragment<FragmentCourseMainAllBinding, CourseMainAllVM> {
    private CourseMainAllVM vm;

    @Override
    protected String analyticsName() {
        return getClass().getName();
    }

    @Override
    public void initParam(Bundle bundle) {
    }

    @Override
    public int layoutId(Bundle savedInstanceState) {
        return R.layout.fragment_course_main_all;
    }

    @Override
    public CourseMainAllVM bindViewModel(FragmentCourseMainAllBinding binding) {
        // A new view model is made each time binding happens and kept in vm for the refresh
        // listener.
        vm = new CourseMainAllVM();
        binding.setVm(vm);
        return vm;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.refreshLayout.setEnableLoadMore(false);
        // Each pull calls fetchDatas again; the spinner keeps going until refreshDataFinish is
        // called.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> vm.fetchDatas());
    }

    public void refreshDataFinish(boolean success) {
        binding.refreshLayout.finishRefresh(success);
    }
}
