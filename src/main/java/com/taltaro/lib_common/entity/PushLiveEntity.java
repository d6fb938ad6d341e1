package com.taltaro.lib_common.entity;

/**
 * A push message that opens a live.
 */
public class PushLiveEntity {
    private String title;
    private String content;
    private String live_id;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLive_id() {
        return live_id;
    }
}
