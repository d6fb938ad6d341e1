/*
 * Shows the course catalog as one flat RecyclerView list and routes each row click by the row's
 * type. setData flattens the tree into rows, the list the adapter is handed at creation, so data
 * may arrive before or after the view exists. Clicks on group and video rows go to the parent
 * VideoCatalogFragment, while recommendation and live rows leave the page through the router.
 */
package com.taltaro.module_course.ui.course.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnotro.yifei.route.Routerfit;
import com.taltaro.lib_common.api.RouterApi;
import com.taltaro.lib_common.base_ui.BaseFragment;
import com.taltaro.module_course.ui.course.detail.adapter.CatalogVideoAdapter;
import com.taltaro.module_course.ui.course.detail.adapter.CatalogVideoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The catalog tree: live, each root followed by its groups and videos, the recommendation.
 */
public class CatalogMainFragment extends BaseFragment {
    /**
     * Kept as one final list so the adapter, given this reference once, sees every refill by
     * setData.
     */
    private final List<CatalogVideoModel> rows = new ArrayList<>();
    private RecyclerView recyclerView;

    @Override
    protected String analyticsName() {
        return "课程目录-班级";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(new CatalogVideoAdapter(rows, true, this::onRowClick));
        return recyclerView;
    }

    /**
     * Only type-4 models get their children inlined, one level deep, right after them: a tree [A
     * (type 4, children g and v), B] becomes rows [A, g, v, B].
     */
    void setData(List<CatalogVideoModel> tree) {
        rows.clear();
        for (CatalogVideoModel model : tree) {
            rows.add(model);
            if (model.getType() == 4) rows.addAll(model.getChildList());
        }
        // The view is null before onCreateView; in that case the filled rows are shown once the
        // adapter is created.
        if (recyclerView != null) recyclerView.getAdapter().notifyDataSetChanged();
    }

    private void onRowClick(CatalogVideoModel model) {
        // The cast requires this fragment to be a child of VideoCatalogFragment.
        VideoCatalogFragment catalog = (VideoCatalogFragment) getParentFragment();
        // Types other than 5, 6, 2 and 7, such as 4, do nothing on click.
        if (model.getType() == 5) {
            catalog.openGroup(model);
        } else if (model.getType() == 6) {
            catalog.play(model);
        } else if (model.getType() == 2) {
            Routerfit.register(RouterApi.class).launchShopDetailActivity(model.getRecommend().getId(), 2, "课程详情", getPageId());
        } else if (model.getType() == 7) {
            Routerfit.register(RouterApi.class).skipLiveActivity(model.getLive().getId(), false);
        }
    }
}
