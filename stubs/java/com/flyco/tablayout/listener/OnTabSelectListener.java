package com.flyco.tablayout.listener;

/** Stand-in for FlycoTabLayout's tab listener (the served build lacks the app's overloads). */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
