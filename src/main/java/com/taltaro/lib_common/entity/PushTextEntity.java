package com.taltaro.lib_common.entity;

/**
 * A push message that only shows its text.
 */
public class PushTextEntity {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
