package com.taltaro.lib_common.service;

/**
 * Push: turns a push body into the app's push state, and tags the device for pushes.
 */
public interface IBindPushAliasProvider {
    void handlePush(String msg);

    void addTag(String... tags);
}
