package com.aliyun.vodplayerview.view.interfaces;

/** Stand-in for the Aliyun player UI's line menu callback (not served): the picked line and its index. */
public interface LineAction {
    void click(Object data, int position);
}
