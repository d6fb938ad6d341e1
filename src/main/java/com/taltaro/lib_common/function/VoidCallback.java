package com.taltaro.lib_common.function;

/**
 * Tells that something is done.
 */
public interface VoidCallback {
    void done();
}
