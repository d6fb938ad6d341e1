package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.IExpandable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter (v2 not served): rows from a
 * live data list, drawn by {@link #convert}, between one header row and one footer row that hold
 * the added header and footer views. Positions given to the click and span callbacks are data
 * positions (the header row is not counted).
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int HEADER_VIEW = -0x111;
    public static final int FOOTER_VIEW = -0x333;

    private final int layoutResId;
    protected List<T> mData;
    private LinearLayout headerLayout;
    private LinearLayout footerLayout;
    private SpanSizeLookup spanSizeLookup;
    private OnItemClickListener onItemClickListener;

    public interface SpanSizeLookup {
        int getSpanSize(GridLayoutManager gridLayoutManager, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<>() : data;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    /** The list the adapter shows, not a copy. */
    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void addData(T item) {
        mData.add(item);
        notifyItemInserted(getHeaderLayoutCount() + mData.size() - 1);
    }

    /** Removes the row at a data position. */
    public void remove(int position) {
        // Only the removed row is notified; the library also sends a range change for the rows
        // after it, so their positions rebind.
        mData.remove(position);
        notifyItemRemoved(position + getHeaderLayoutCount());
    }

    public void addHeaderView(View header) {
        if (headerLayout == null) headerLayout = newFixedLayout(header);
        headerLayout.addView(header);
        if (headerLayout.getChildCount() == 1) notifyItemInserted(0);
    }

    public void addFooterView(View footer) {
        if (footerLayout == null) footerLayout = newFixedLayout(footer);
        footerLayout.addView(footer);
        if (footerLayout.getChildCount() == 1) notifyItemInserted(getHeaderLayoutCount() + mData.size());
    }

    public int getHeaderLayoutCount() {
        return headerLayout != null && headerLayout.getChildCount() > 0 ? 1 : 0;
    }

    public int getFooterLayoutCount() {
        return footerLayout != null && footerLayout.getChildCount() > 0 ? 1 : 0;
    }

    public void setSpanSizeLookup(SpanSizeLookup lookup) {
        this.spanSizeLookup = lookup;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Binding twice is not checked and the RecyclerView is not kept; the library throws on a
     * second bind and remembers the view.
     */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
    }

    /**
     * Inserts the sub items of the expandable row at an adapter position under it; returns how
     * many rows were added.
     */
    public int expand(int position) {
        int index = position - getHeaderLayoutCount();
        IExpandable<?> item = expandableAt(index);
        if (item == null || item.isExpanded()) return 0;
        item.setExpanded(true);
        List<?> subItems = item.getSubItems();
        int count = subItems == null ? 0 : subItems.size();
        if (count > 0) {
            @SuppressWarnings("unchecked") List<T> rows = (List<T>) subItems;
            // Only the direct sub items are inserted; the library also inserts, recursively, the
            // sub items of any sub item already marked expanded.
            mData.addAll(index + 1, rows);
            notifyItemRangeInserted(position + 1, count);
        }
        notifyItemChanged(position);
        return count;
    }

    /** Removes the rows shown under the expandable row at an adapter position; returns how many. */
    public int collapse(int position) {
        int index = position - getHeaderLayoutCount();
        IExpandable<?> item = expandableAt(index);
        if (item == null || !item.isExpanded()) return 0;
        int count = Math.min(shownBelow(item), mData.size() - index - 1);
        item.setExpanded(false);
        if (count > 0) {
            mData.subList(index + 1, index + 1 + count).clear();
            notifyItemRangeRemoved(position + 1, count);
        }
        notifyItemChanged(position);
        return count;
    }

    private IExpandable<?> expandableAt(int index) {
        if (index < 0 || index >= mData.size()) return null;
        T item = mData.get(index);
        return item instanceof IExpandable ? (IExpandable<?>) item : null;
    }

    private static int shownBelow(IExpandable<?> item) {
        int count = 0;
        if (item.getSubItems() == null) return 0;
        for (Object sub : item.getSubItems()) {
            count++;
            if (sub instanceof IExpandable && ((IExpandable<?>) sub).isExpanded()) {
                count += shownBelow((IExpandable<?>) sub);
            }
        }
        return count;
    }

    @Override
    public int getItemCount() {
        // Counts only the header, data and footer rows; the library also counts an empty view and
        // a load-more row, which this stub lacks.
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        int index = position - getHeaderLayoutCount();
        if (index < 0) return HEADER_VIEW;
        if (index >= mData.size()) return FOOTER_VIEW;
        return getDefItemViewType(index);
    }

    /** The view type of the row at a data position. */
    protected int getDefItemViewType(int index) {
        return 0;
    }

    /** The layout of a row of a data view type. */
    protected int getLayoutId(int viewType) {
        return layoutResId;
    }

    /** Rows of a fixed type take the whole width of a grid. */
    protected boolean isFixedViewType(int viewType) {
        return viewType == HEADER_VIEW || viewType == FOOTER_VIEW;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW || viewType == FOOTER_VIEW) {
            View fixed = viewType == HEADER_VIEW ? headerLayout : footerLayout;
            if (fixed.getParent() != null) ((ViewGroup) fixed.getParent()).removeView(fixed);
            return (K) new BaseViewHolder(fixed);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        // A plain BaseViewHolder is always built and cast to K; the library creates the K subclass
        // by reflection, so code that expects a custom holder gets a BaseViewHolder here instead.
        K holder = (K) new BaseViewHolder(view);
        view.setOnClickListener(v -> {
            int index = holder.getAdapterPosition() - getHeaderLayoutCount();
            if (onItemClickListener != null && index >= 0 && index < mData.size()) {
                onItemClickListener.onItemClick(this, v, index);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        int index = position - getHeaderLayoutCount();
        if (index >= 0 && index < mData.size()) convert(holder, mData.get(index));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isFixedViewType(getItemViewType(position))) return grid.getSpanCount();
                    if (spanSizeLookup == null) return 1;
                    return spanSizeLookup.getSpanSize(grid, position - getHeaderLayoutCount());
                }
            });
        }
    }

    private static LinearLayout newFixedLayout(View first) {
        LinearLayout layout = new LinearLayout(first.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }
}
