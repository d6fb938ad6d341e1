package com.hpplay.sdk.source.browse.api;

/** Stand-in for the Lelink cast SDK: finds the TVs on the network. */
public interface ILelinkServiceManager {
    void setLelinkSetting(LelinkSetting setting);

    void setOnBrowseListener(IBrowseListener listener);

    void browse(int type);

    void stopBrowse();
}
