package com.hpplay.sdk.source.api;

import android.content.Context;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

/** Stand-in for the Lelink cast SDK (a device): a player that pushes a video to a TV. */
public class LelinkPlayer {
    private IConnectListener connectListener;
    private LelinkPlayerInfo dataSource;
    private LelinkServiceInfo connected;

    public LelinkPlayer(Context context) {
    }

    public void setConnectListener(IConnectListener listener) {
        this.connectListener = listener;
    }

    /** Connects to one TV (dropping the previous one); an off-line TV fails with 212010. */
    public void connect(LelinkServiceInfo info) {
        if (!info.isOnLine()) {
            if (connectListener != null) connectListener.onDisconnect(info, 212010, 0);
            return;
        }
        if (connected != null && connected != info) connected.setConnect(false);
        connected = info;
        info.setConnect(true);
        if (connectListener != null) connectListener.onConnect(info, 0);
    }

    public LelinkServiceInfo getConnectedInfo() {
        return connected;
    }

    public void setDataSource(LelinkPlayerInfo info) {
        this.dataSource = info;
    }

    /** Plays the data source on the connected TV, which keeps its URL. */
    public void start() {
        if (connected != null && dataSource != null) {
            connected.setPlayingUrl(dataSource.getUrl());
        }
    }
}
