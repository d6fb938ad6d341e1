/*
 * RecyclerView adapter that draws catalog rows from CatalogVideoModel items, either as the whole
 * tree or as a flat list. Split rows get a plain 8dp grey View. Every other type shares the
 * item_catalog_video layout and is told apart in onBindViewHolder, which picks title and tip text
 * by type, indents child rows in tree mode, bolds roots, and sends each tap on a text row to the
 * onClick consumer.
 */
package com.taltaro.module_course.ui.course.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltaro.lib_common.function.Consumer;
import com.taltaro.lib_core.base.App;
import com.taltaro.lib_core.utils.ScreenUtils;
import com.taltaro.module_course.R;

import java.util.List;

/**
 * Catalog rows: a split is a grey gap, the others a title with a tip (试听, the recommendation's word, 直播).
 */
public class CatalogVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<CatalogVideoModel> list;
    private final Consumer<CatalogVideoModel> onClick;
    private final boolean tree;

    /** tree: rows of the whole catalog, where a root's groups and videos are indented. */
    public CatalogVideoAdapter(List<CatalogVideoModel> list, boolean tree, Consumer<CatalogVideoModel> onClick) {
        this.list = list;
        this.tree = tree;
        this.onClick = onClick;
    }

    @Override
    public int getItemViewType(int position) {
        // Only two view types exist: 3 for the split gap and 0 for everything else.
        return list.get(position).getType() == 3 ? 3 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 3) {
            view = new View(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(8)));
            view.setBackgroundColor(App.getSafeColor(R.color.courseBackground));
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_catalog_video, parent, false);
        }
        // An empty anonymous holder is enough because the child views are looked up on each bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CatalogVideoModel model = list.get(position);
        // Split rows get no text and no click listener.
        if (model.getType() == 3) return;
        TextView title = holder.itemView.findViewById(R.id.text_title);
        TextView tip = holder.itemView.findViewById(R.id.text_free_tip);
        // 试听 is the default tip and is replaced for types 2 and 7; e.g. a recommendation with
        // showFreeTip set still shows its describe text. A null tip hides the tip view.
        String tipText = model.isShowFreeTip() ? "试听" : null;
        if (model.getType() == 2) {
            title.setText(model.getRecommend().getCourseName());
            tipText = model.getRecommend().getDescribe();
        } else if (model.getType() == 7) {
            title.setText(model.getLive().getTitle());
            tipText = "直播";
        } else {
            title.setText(model.getTitle());
        }
        tip.setText(tipText);
        tip.setVisibility(tipText == null ? View.GONE : View.VISIBLE);
        // Only groups and videos indent, only in tree mode, and only when not styled top-level and
        // with a parent (-1 means none). Example: a video with parentId 12 in the tree gets 32dp
        // left padding; the same video in a group list gets 16dp.
        boolean child = tree && (model.getType() == 5 || model.getType() == 6) && !model.isShowTopLevelStyle() && model.getParentId() != -1;
        // Padding is set on every bind because a recycled view keeps the previous row's indent.
        holder.itemView.setPadding(ScreenUtils.dip2px(child ? 32 : 16), holder.itemView.getPaddingTop(), holder.itemView.getPaddingRight(), holder.itemView.getPaddingBottom());
        // Bold is also reset on every bind: on for roots, off for the rest.
        title.getPaint().setFakeBoldText(model.getType() == 4);
        holder.itemView.setOnClickListener(v -> onClick.accept(model));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
