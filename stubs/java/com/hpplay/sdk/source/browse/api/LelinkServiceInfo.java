package com.hpplay.sdk.source.browse.api;

/** Stand-in for the Lelink cast SDK: one TV found while browsing. */
public class LelinkServiceInfo {
    private final String name;
    private final boolean onLine;
    boolean connect;
    private String playingUrl;

    public LelinkServiceInfo(String name, boolean onLine) {
        this.name = name;
        this.onLine = onLine;
    }

    public String getName() {
        return name;
    }

    public boolean isOnLine() {
        return onLine;
    }

    public boolean isConnect() {
        return connect;
    }

    public void setConnect(boolean connect) {
        this.connect = connect;
    }

    /** The URL last pushed to this TV, or null. */
    public String getPlayingUrl() {
        return playingUrl;
    }

    public void setPlayingUrl(String url) {
        this.playingUrl = url;
    }
}
