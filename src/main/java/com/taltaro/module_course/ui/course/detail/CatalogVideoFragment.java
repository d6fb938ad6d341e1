/*
 * Shows one group of the catalog in a flat RecyclerView: the group's own row on top, then its
 * children. A click on a type-6 row plays that video through the parent VideoCatalogFragment; a
 * click on any other row, in practice the group row, sends the parent back to its main catalog
 * list.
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

import com.taltaro.lib_common.base_ui.BaseFragment;
import com.taltaro.module_course.ui.course.detail.adapter.CatalogVideoAdapter;
import com.taltaro.module_course.ui.course.detail.adapter.CatalogVideoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A group's videos under the group's row; the row leads back to the tree.
 */
public class CatalogVideoFragment extends BaseFragment {
    /**
     * Final so the adapter, handed this list once, sees each refill by setData.
     */
    private final List<CatalogVideoModel> rows = new ArrayList<>();
    private RecyclerView recyclerView;

    @Override
    protected String analyticsName() {
        return "课程目录-视频";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(new CatalogVideoAdapter(rows, false, model -> {
            // Needs VideoCatalogFragment as the parent fragment; the cast fails otherwise.
            VideoCatalogFragment catalog = (VideoCatalogFragment) getParentFragment();
            if (model.getType() == 6) catalog.play(model);
            else catalog.backToMainFragment();
        }));
        return recyclerView;
    }

    void setData(CatalogVideoModel group) {
        rows.clear();
        // The group itself is row 0: a group G with children [v1, v2] gives rows [G, v1, v2], and
        // the children's own children are not added.
        rows.add(group);
        rows.addAll(group.getChildList());
        if (recyclerView != null) recyclerView.getAdapter().notifyDataSetChanged();
    }
}
