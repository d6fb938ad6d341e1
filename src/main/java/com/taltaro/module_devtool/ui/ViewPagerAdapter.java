/*
 * Supplies ViewPager pages from the popup's views list, which it reads again on every call. Each
 * page object is the View itself, so isViewFromObject is an identity check. instantiateItem adds
 * the view at that position to the container, and destroyItem removes it.
 */
package com.taltaro.module_devtool.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Pages of the developer panel: the popup's views, in tab order.
 */
public class ViewPagerAdapter extends PagerAdapter {
    private final DevPanelPopup popup;

    public ViewPagerAdapter(DevPanelPopup popup) {
        this.popup = popup;
    }

    @Override
    public int getCount() {
        return popup.views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = popup.views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
