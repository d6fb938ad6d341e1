package com.hpplay.sdk.source.browse.api;

import java.util.List;

/** Stand-in for the Lelink cast SDK: browse results; state 1 is success. */
public interface IBrowseListener {
    void onBrowse(int state, List<LelinkServiceInfo> infos);
}
