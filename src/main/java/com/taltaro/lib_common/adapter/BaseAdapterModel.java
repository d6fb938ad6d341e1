package com.taltaro.lib_common.adapter;

/**
 * A row of a multi-type list; type picks the row's view.
 */
public class BaseAdapterModel {
    public int type;

    public BaseAdapterModel(int type) {
        this.type = type;
    }
}
