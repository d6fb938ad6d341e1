package com.taltaro.lib_common.entity.update;

/**
 * What the upgrade dialog needs to know about a new app version.
 */
public interface IBaseUpdateEntity {
    boolean hasNewApp();

    int getAppVersionCode();

    String getAppVersionName();

    String getAppApkUrl();

    String getFileMd5Check();

    String getAppApkSize();

    boolean autoDownloadBackground();

    boolean forceAppUpdate();

    String getAppUpdateLog();
}
