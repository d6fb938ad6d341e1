package com.taltaro.module_course.ui.couse_homepage;

import androidx.fragment.app.Fragment;

import com.taltaro.lib_common.service.IMainFragmentProvider;

/**
 * Gives the main screen its course tab (route /course/main/fragment/provider).
 */
public class CourseMainFragmentProviderImp implements IMainFragmentProvider {
    @Override
    public Fragment newFragment() {
        return new CourseMainFragment();
    }
}
