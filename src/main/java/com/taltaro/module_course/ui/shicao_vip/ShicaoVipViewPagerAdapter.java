/*
 * Serves a fixed list of fragments to a pager by position. The list reference is stored as given,
 * so getItem and getCount always read that same list.
 */
package com.taltaro.module_course.ui.shicao_vip;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of the practical VIP home, in list order: 0 选课, 1 学习.
 */
public class ShicaoVipViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragmentList;

    public ShicaoVipViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        // With this behavior only the page on screen is moved to RESUMED; the other pages stop at
        // STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
