/*
 * Only single taps on whole rows are reported; the library's listener base also handles item long
 * clicks and child-view clicks and sets the pressed state, none of which this stub does.
 */
package com.chad.library.adapter.base.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's touch-based item click listener (v2 not
 * served): a tap on a data row of a BaseQuickAdapter's list reports its data position; taps on
 * the header and footer rows are ignored.
 */
public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector detector;
    private RecyclerView recyclerView;

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (detector == null) {
            detector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    tap(event);
                    return false;
                }
            });
        }
        recyclerView = rv;
        detector.onTouchEvent(e);
        return false;
    }

    private void tap(MotionEvent e) {
        if (!(recyclerView.getAdapter() instanceof BaseQuickAdapter)) return;
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) recyclerView.getAdapter();
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child == null) return;
        int index = recyclerView.getChildAdapterPosition(child) - adapter.getHeaderLayoutCount();
        if (index >= 0 && index < adapter.getData().size()) onSimpleItemClick(adapter, child, index);
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
