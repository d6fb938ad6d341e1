package com.hpplay.sdk.source.api;

import android.content.Context;

/** Stand-in for the Lelink cast SDK (a device): a player that pushes a video to a TV. */
public class LelinkPlayer {
    private IConnectListener connectListener;
    private LelinkPlayerInfo dataSource;

    public LelinkPlayer(Context context) {
    }

    public void setConnectListener(IConnectListener listener) {
        this.connectListener = listener;
    }

    public void setDataSource(LelinkPlayerInfo info) {
        this.dataSource = info;
    }

    public void start() {
    }
}
