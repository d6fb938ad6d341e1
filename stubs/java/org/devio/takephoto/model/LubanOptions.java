package org.devio.takephoto.model;

/** Stand-in for the TakePhoto library (not served): compression limits. */
public class LubanOptions {
    private int maxSize;

    public int getMaxSize() {
        return maxSize;
    }

    public static class Builder {
        private final LubanOptions options = new LubanOptions();

        /** The largest size in bytes a compressed photo may have. */
        public Builder setMaxSize(int maxSize) {
            options.maxSize = maxSize;
            return this;
        }

        public LubanOptions create() {
            return options;
        }
    }
}
