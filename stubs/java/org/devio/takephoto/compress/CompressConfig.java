package org.devio.takephoto.compress;

import org.devio.takephoto.model.LubanOptions;

/** Stand-in for the TakePhoto library (not served): how a taken photo is compressed. */
public class CompressConfig {
    private final int maxSize;
    private boolean enableReserveRaw = true;

    private CompressConfig(int maxSize) {
        this.maxSize = maxSize;
    }

    public static CompressConfig ofLuban(LubanOptions options) {
        return new CompressConfig(options.getMaxSize());
    }

    public int getMaxSize() {
        return maxSize;
    }

    /** false deletes a captured original once its compressed copy is written. */
    public void enableReserveRaw(boolean enableReserveRaw) {
        this.enableReserveRaw = enableReserveRaw;
    }

    public boolean isEnableReserveRaw() {
        return enableReserveRaw;
    }
}
