package com.hpplay.sdk.source.api;

/** Stand-in for the Lelink cast SDK: what to play (type 102 is a video) and its URL. */
public class LelinkPlayerInfo {
    private int type;
    private String url;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
