package com.taltaro.module_course.ui.course.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltaro.lib_common.base_ui.BaseFragment;

/**
 * The catalog's video list (its rows come with the catalog's own issue).
 */
public class CatalogVideoFragment extends BaseFragment {

    @Override
    protected String analyticsName() {
        return "课程目录-视频";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
