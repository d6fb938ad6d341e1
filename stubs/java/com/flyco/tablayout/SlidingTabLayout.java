package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.List;

/**
 * Stand-in for FlycoTabLayout's SlidingTabLayout (the served build lacks the app's overloads): a
 * scrolling row of title tabs that follows a ViewPager; tapping a tab turns the pager to it.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private static final int SELECTED = Color.parseColor("#333333");
    private static final int UNSELECTED = Color.parseColor("#999999");
    private final LinearLayout tabs;
    private ViewPager viewPager;
    private int currentTab;
    private OnTabSelectListener listener;
    private final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
            // onTabSelect fires here for every page change, swipes included; the library's tab
            // layout calls it only from a tab click.
            if (listener != null) listener.onTabSelect(position);
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    /**
     * The tl_ styling attributes are not read; tabs always get 15sp text, 12dp side padding and
     * fixed grey colours with no indicator, where the library styles tabs from those attributes
     * and draws an indicator.
     */
    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** One tab per title; the pager's adapter must have exactly as many pages. */
    public void setViewPager(ViewPager vp, String[] titles) {
        if (vp == null || vp.getAdapter() == null) throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        if (titles == null || titles.length == 0) throw new IllegalStateException("Titles can not be EMPTY !");
        if (titles.length != vp.getAdapter().getCount()) throw new IllegalStateException("Titles length must be the same as the page count !");
        if (viewPager != null) viewPager.removeOnPageChangeListener(pageListener);
        viewPager = vp;
        vp.addOnPageChangeListener(pageListener);
        tabs.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(v -> {
                if (viewPager.getCurrentItem() != position) {
                    viewPager.setCurrentItem(position);
                } else if (listener != null) {
                    listener.onTabReselect(position);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        select(vp.getCurrentItem());
    }

    /**
     * Puts the fragments in the pager, one per title, then follows it. With stateful true the
     * pages are a FragmentStatePagerAdapter, so a later call shows the new fragments instead of
     * reusing the ones the manager kept.
     */
    public void setViewPager(ViewPager vp, boolean stateful, String[] titles, FragmentManager fm, List<Fragment> fragments) {
        if (vp == null) throw new IllegalStateException("ViewPager can not be NULL !");
        int behavior = FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT;
        PagerAdapter adapter = stateful
                ? new FragmentStatePagerAdapter(fm, behavior) {
                    @NonNull @Override public Fragment getItem(int position) { return fragments.get(position); }
                    @Override public int getCount() { return fragments.size(); }
                    @Override public CharSequence getPageTitle(int position) { return titles[position]; }
                }
                : new FragmentPagerAdapter(fm, behavior) {
                    @NonNull @Override public Fragment getItem(int position) { return fragments.get(position); }
                    @Override public int getCount() { return fragments.size(); }
                    @Override public CharSequence getPageTitle(int position) { return titles[position]; }
                };
        vp.setAdapter(adapter);
        setViewPager(vp, titles);
    }

    public void setCurrentTab(int currentTab) {
        // A null pager is skipped here; the library calls the pager without this check.
        if (viewPager != null) {
            viewPager.setCurrentItem(currentTab);
        }
        select(currentTab);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Nothing scrolls the row to keep the selected tab in view, which the library does as the
     * pager moves.
     */
    private void select(int position) {
        currentTab = position;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTextColor(selected ? SELECTED : UNSELECTED);
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
