/*
 * Shows a drop-down filter panel: a list of category names on the left and a grid of clickable
 * labels for the chosen category beside it. The constructor turns the map's keys into row models.
 * onCreate wires the list adapter and draws the grid for the starting key. Each row tap calls back
 * into select, which rebuilds the grid. Tapping a label opens the label page, and dismissing runs
 * the listener first so the caller can read the last chosen category through getKey.
 */
package com.taltaro.module_course.ui.shicao_vip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.selnotro.yifei.route.Routerfit;
import com.taltaro.lib_common.api.RouterApi;
import com.taltaro.lib_common.function.VoidCallback;
import com.taltaro.lib_common.utils.DataUtil;
import com.taltaro.lib_common.utils.SensorsUtils;
import com.taltaro.lib_common.utils.ViewOnClickListener;
import com.taltaro.lib_common.view.FlowLayout;
import com.taltaro.module_course.R;
import com.taltaro.module_course.databinding.ItemShicaoVipCoursePopupLabelBinding;
import com.taltaro.module_course.http.request.shicao_vip.ShicaoRecommendRep;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressLint("ViewConstructor")
public class ShicaoVipCoursePopup extends PartShadowPopupView {

    private RecyclerView recyclerView;
    /**
     * Row models shared by reference with the adapter, which flips their isSelect flags in place.
     */
    private List<ShicaoVipCoursePopupModel> dataList = new ArrayList<>();
    private FlowLayout flowLayout;
    private Map<String, List<ShicaoRecommendRep.LabelListBean>> mapData;
    /**
     * The category whose labels are shown. Only select changes it, and only when the map holds a
     * list for the new name, so getKey returns the last category that actually had labels.
     */
    private String key;
    private VoidCallback onDismissListener;
    private int tab;
    private int courseId;
    private int isShowBanner;

    public ShicaoVipCoursePopup(@NonNull Context context, Map<String, List<ShicaoRecommendRep.LabelListBean>> mapData, String key,
                                int tab,
                                int courseId,
                                int isShowBanner) {
        super(context);
        this.mapData = mapData;
        this.key = key;
        this.tab = tab;
        this.courseId = courseId;
        this.isShowBanner = isShowBanner;
        // Rows follow the map's key iteration order. A null key leaves every row unselected, and a
        // null map leaves the list empty.
        if (mapData != null) {
            for (String name : mapData.keySet()) {
                ShicaoVipCoursePopupModel vipCoursePopupModel = new ShicaoVipCoursePopupModel();
                vipCoursePopupModel.name = name;
                if (key != null) {
                    vipCoursePopupModel.isSelect = key.equals(name);
                }
                dataList.add(vipCoursePopupModel);
            }
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_shicao_vip_course_filter;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.layout_filter).setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (isShow()) dismiss();
            }
        });

        recyclerView = findViewById(R.id.recyclerView_left);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ShicaoVipCoursePopupAdapter adapter = new ShicaoVipCoursePopupAdapter(dataList, this);
        recyclerView.setAdapter(adapter);

        // flowLayout is only assigned here, so select must not run before onCreate. This first
        // call draws the labels for the starting key.
        flowLayout = findViewById(R.id.flowLayout);
        select(key);
    }

    @Override
    public void dismiss() {
        // Runs the listener before the parent dismiss. The fragment uses it to read getKey and
        // move its tab bar to that category.
        if (onDismissListener != null) {
            onDismissListener.done();
        }
        super.dismiss();
    }

    public void setOnDismissListener(VoidCallback onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void select(String key) {
        // A name with no list returns early without touching key or the grid, so the previous
        // labels stay on screen. For example, after a tap on a row whose name maps to null, getKey
        // still returns the earlier key.
        if (mapData == null) return;
        List<ShicaoRecommendRep.LabelListBean> list = mapData.get(key);
        if (list == null) {
            return;
        }
        this.key = key;
        flowLayout.removeAllViews();
        for (ShicaoRecommendRep.LabelListBean label : list) {
            ItemShicaoVipCoursePopupLabelBinding labelBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.item_shicao_vip_course_popup_label,
                flowLayout,
                false);
            labelBinding.text.setText(label.getName());
            labelBinding.text.setOnClickListener(new ViewOnClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // The third argument is 1 for tab 0 and 2 for any other tab. courseId and
                    // isShowBanner come unchanged from the constructor.
                    Routerfit.register(RouterApi.class).launchShiCaoVipLabelActivity(courseId, DataUtil.castInt(label.getId()), tab == 0 ? 1 : 2, label.getName(), isShowBanner);

                    if (getContext() instanceof ShicaoVipActivity) {
                        SensorsUtils.trackKeyClick(((ShicaoVipActivity) getContext()).getDefaultKeyClick("商品标签-选课", label.getName()).get());
                    }
                }
            });
            flowLayout.addView(labelBinding.getRoot());
        }
    }

    public String getKey() {
        return key;
    }
}
