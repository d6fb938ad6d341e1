/*
 * Builds the row list for one tab of the course screen from its arguments bundle and shows it with
 * ShicaoVipCourseAdapter. initParam reads the tab, two course lists and a learning record;
 * handleView clears dataList, puts the record row first, appends the course rows and then sets an
 * adapter over that same list. notifyRecord rereads the record from the arguments and replaces the
 * top row in place.
 */
package com.taltaro.module_course.ui.shicao_vip;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.taltaro.lib_common.base_ui.BaseVMFragment;
import com.taltaro.lib_common.mvvm.base.BaseViewModel;
import com.taltaro.lib_common.utils.ListUtil;
import com.taltaro.module_course.R;
import com.taltaro.module_course.databinding.FragmentShicaoCourseVipBinding;
import com.taltaro.module_course.http.request.shicao_vip.ShicaoRecommendRep;
import com.taltaro.module_course.http.request.shicao_vip.ShicaoVipLearnRecordRep;

import java.util.ArrayList;
import java.util.List;

public class ShicaoVipCourseFragment extends BaseVMFragment<FragmentShicaoCourseVipBinding, BaseViewModel<ShicaoVipCourseFragment>> {

    /**
     * Shared with the adapter, so edits here followed by a notify call update the screen.
     */
    private List<ShicaoVipCourseModel> dataList = new ArrayList<>();
    private int tab = -1;//0选课 1学习
    private ArrayList<ShicaoRecommendRep.CourseListBean> courseList;
    private ArrayList<ShicaoRecommendRep.CourseListBean> courseRecommendList;
    private ShicaoVipLearnRecordRep.DataBean record;

    @Override
    protected String analyticsName() {
        return ShicaoVipCourseFragment.class.getSimpleName();
    }

    @Override
    public int layoutId(Bundle savedInstanceState) {
        return R.layout.fragment_shicao_course_vip;
    }

    @Override
    protected BaseViewModel<ShicaoVipCourseFragment> bindViewModel() {
        return null;
    }

    @Override
    public void initParam(Bundle bundle) {
        // A missing tab gives -1, which the adapter treats like tab 1 for the empty message but
        // never as a study row.
        tab = bundle.getInt("tab", -1);
        courseList = (ArrayList<ShicaoRecommendRep.CourseListBean>) bundle.getSerializable("courseList");
        courseRecommendList = (ArrayList<ShicaoRecommendRep.CourseListBean>) bundle.getSerializable("courseRecommendList");
        record = (ShicaoVipLearnRecordRep.DataBean) bundle.getSerializable("record");
    }

    @Override
    public void handleView() {
        // Clearing first lets handleView run again without duplicating rows.
        dataList.clear();
        handleRecord();
        handleData();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(new ShicaoVipCourseAdapter(dataList, getContext()));
    }

    private void handleData() {
        // An absent or empty course list yields a single empty-state row; recommended rows are
        // still appended after it.
        if (courseList == null || courseList.isEmpty()) {
            ShicaoVipCourseModel model = new ShicaoVipCourseModel(ShicaoVipCourseModel.TYPE_COURSE_NO, tab);
            dataList.add(model);
        }
        if (courseList != null) {
            int index = 0;
            for (ShicaoRecommendRep.CourseListBean bean : courseList) {
                if (bean == null) {
                    continue;
                }
                ShicaoVipCourseModel model = new ShicaoVipCourseModel(ShicaoVipCourseModel.TYPE_COURSE, tab);
                model.course = bean;
                // Divider on all but the last course; with three non-null courses, indexes 0 and 1
                // get one and index 2 does not.
                model.isShowSplit = index < courseList.size() - 1;
                dataList.add(model);
                index++;
            }
        }
        if (courseRecommendList != null) {
            // The title row is added only when there is at least one recommended course.
            if (!courseRecommendList.isEmpty()) {
                ShicaoVipCourseModel model = new ShicaoVipCourseModel(ShicaoVipCourseModel.TYPE_RECOMMEND_TITLE, tab);
                dataList.add(model);
            }
            int index = 0;
            for (ShicaoRecommendRep.CourseListBean bean : courseRecommendList) {
                if (bean == null) {
                    continue;
                }
                ShicaoVipCourseModel model = new ShicaoVipCourseModel(ShicaoVipCourseModel.TYPE_COURSE, tab);
                model.course = bean;
                // Marks the row so that on tab 1 the adapter keeps the shop layout and sends the
                // recommended click event.
                model.isRecommend = true;
                model.isShowSplit = index < courseRecommendList.size() - 1;
                dataList.add(model);
                index++;
            }
        }

        //最下面占位分割线
        ShicaoVipCourseModel model = new ShicaoVipCourseModel(9832, tab);
        dataList.add(model);
    }

    public void handleRecord() {
        // A null record keeps any record row already in the list.
        if (record == null) {
            return;
        }
        // Record rows matching this predicate are removed before the new one is inserted at index
        // 0, so repeated calls keep one record row at the top.
        ListUtil.remove(dataList, item -> item.type == ShicaoVipCourseModel.TYPE_COURSE_RECORD);
        ShicaoVipCourseModel model = new ShicaoVipCourseModel(ShicaoVipCourseModel.TYPE_COURSE_RECORD, tab);
        model.record = record;
        dataList.add(0, model);
        // Before the view exists only the list changes; handleView later clears and rebuilds it
        // from the stored record.
        if (binding != null && binding.recyclerView.getAdapter() != null) {
            binding.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    public void notifyRecord() {
        if (getArguments() == null) {
            return;
        }
        // Reads from the arguments, so a new record must be placed in the bundle before this is
        // called.
        this.record = (ShicaoVipLearnRecordRep.DataBean) getArguments().getSerializable("record");
        handleRecord();
    }
}
