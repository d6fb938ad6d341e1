package com.chad.library.adapter.base.entity;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (its v2 API is not served): a row that says
 * which view type it is.
 */
public interface MultiItemEntity {
    int getItemType();
}
