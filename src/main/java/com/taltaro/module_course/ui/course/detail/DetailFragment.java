/*
 * Shows the course's description text in the detail tab. The view model comes from the hosting
 * activity's provider, so this tab reads the same DetailVM instance as the page and its other
 * tabs, and the text follows each new CourseDetail value posted there while the view lives.
 */
package com.taltaro.module_course.ui.course.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.taltaro.lib_common.base_ui.BaseFragment;
import com.taltaro.module_course.R;

/**
 * 详情 tab: the product's description.
 */
public class DetailFragment extends BaseFragment {

    @Override
    protected String analyticsName() {
        return "课程详情-详情";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_detail_info, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView text = view.findViewById(R.id.text_detail);
        // Scoped to requireActivity() rather than this fragment so the shared detail is seen;
        // observing with the view lifecycle owner stops updates once this view is destroyed.
        new ViewModelProvider(requireActivity()).get(DetailVM.class).getCourseDetail()
                .observe(getViewLifecycleOwner(), data -> text.setText(data.getDetail()));
    }
}
