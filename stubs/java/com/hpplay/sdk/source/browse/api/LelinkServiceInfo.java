package com.hpplay.sdk.source.browse.api;

/** Stand-in for the Lelink cast SDK: one TV found while browsing. */
public class LelinkServiceInfo {
    private final String name;
    private final boolean onLine;
    boolean connect;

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
}
