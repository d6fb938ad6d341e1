/*
 * Lists the course's ratings with a footer telling whether more can be loaded. It reads the
 * activity-scoped DetailVM, the same instance DetailBaseActivity creates, so the comments the
 * activity queries and the pages added by triggerLoadMore both arrive through vm.comments.
 */
package com.taltaro.module_course.ui.course.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.taltaro.lib_common.base_ui.BaseFragment;
import com.taltaro.module_course.R;
import com.taltaro.module_course.http.course.CourseComment;

import java.util.List;

/**
 * 评价 tab: the course's ratings, a page more each time the page is scrolled to the bottom.
 */
public class CommentFragment extends BaseFragment {
    private DetailVM vm;

    @Override
    protected String analyticsName() {
        return "课程详情-评价";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_detail_comment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to requireActivity(), not to this fragment, so it shares state with the hosting
        // activity and its other fragments.
        vm = new ViewModelProvider(requireActivity()).get(DetailVM.class);
        vm.comments.observe(getViewLifecycleOwner(), this::showComments);
    }

    private void showComments(List<CourseComment> comments) {
        LinearLayout list = getView().findViewById(R.id.layout_comment);
        // Every row is rebuilt on each emission, so an emitted list must hold every comment to
        // show, not just the newest page.
        list.removeAllViews();
        for (CourseComment c : comments) {
            // Each row shows nickname and stars with two spaces between, e.g. nickname A with star
            // 5 gives "A  5星".
            View row = getLayoutInflater().inflate(R.layout.item_course_detail_comment, list, false);
            ((TextView) row.findViewById(R.id.text_name)).setText(String.format("%s  %s星", c.getNickname(), c.getStar()));
            ((TextView) row.findViewById(R.id.text_content)).setText(c.getContent());
            list.addView(row);
        }
        TextView empty = getView().findViewById(R.id.text_comment_more);
        // An empty list shows "暂无评价" whatever commentEnd says; otherwise commentEnd picks "没有更多了"
        // over "上拉加载更多".
        empty.setText(comments.isEmpty() ? "暂无评价" : vm.commentEnd ? "没有更多了" : "上拉加载更多");
    }

    /** Loads the next page of ratings. */
    public void triggerLoadMore() {
        // Does nothing until onViewCreated has set vm; the host must be a DetailBaseActivity for
        // the cast and its courseId.
        if (vm != null) vm.loadMoreComment(requireActivity(), ((DetailBaseActivity) requireActivity()).courseId);
    }
}
