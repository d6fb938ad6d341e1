package com.youth.banner.listener;

/** Stand-in for the Banner 1.x library's click listener (v1 not served): the tapped image's index. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
