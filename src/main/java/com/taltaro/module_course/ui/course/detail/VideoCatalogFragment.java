package com.taltaro.module_course.ui.course.detail;

import androidx.fragment.app.Fragment;

import com.taltaro.module_course.R;
import com.taltaro.module_course.http.course.CourseDetailClass;
import com.taltaro.module_course.ui.video_catalog.VideoCatalogBaseFragment;

/**
 * 目录 tab: the class list (MAIN) or the video list (VIDEO) in R.id.layout_catalog.
 */
public class VideoCatalogFragment extends VideoCatalogBaseFragment {

    public VideoCatalogFragment() {
    }

    public VideoCatalogFragment(String type) {
        super(type);
    }

    @Override
    public void startClassFragment() {
        setTabSelection(FragmentType.MAIN);
    }

    @Override
    public void startVideoFragment() {
        setTabSelection(FragmentType.VIDEO);
    }

    @Override
    public void startVideoFragment(String videoKey, CourseDetailClass.Teacher teacher) {
        setTabSelection(FragmentType.VIDEO);
    }

    @Override
    public void setTabSelection(FragmentType fragmentType) {
        currentType = fragmentType;
        Fragment show = fragmentType == FragmentType.MAIN ? mainFragment : videoFragment;
        Fragment hide = fragmentType == FragmentType.MAIN ? videoFragment : mainFragment;
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!show.isAdded()) transaction.add(R.id.layout_catalog, show);
        if (hide.isAdded()) transaction.hide(hide);
        transaction.show(show).commitAllowingStateLoss();
    }

    /** Back from a class's video list returns to the class list; true when that happened. */
    public boolean clickBack() {
        if (currentType != FragmentType.VIDEO || data == null || data.getClassStatus() != 1) return false;
        backToMainFragment();
        return true;
    }
}
