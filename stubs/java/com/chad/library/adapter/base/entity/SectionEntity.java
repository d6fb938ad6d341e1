package com.chad.library.adapter.base.entity;

/** Stand-in for BaseRecyclerViewAdapterHelper 2.x's section item (v2 not served): a header title or a row's data. */
public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionEntity(T t) {
        this.t = t;
    }
}
