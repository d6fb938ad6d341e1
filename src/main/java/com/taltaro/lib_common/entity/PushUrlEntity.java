package com.taltaro.lib_common.entity;

/**
 * A push message that opens a web page.
 */
public class PushUrlEntity {
    private String title;
    private String content;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
