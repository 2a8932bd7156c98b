// Stand-in for CompressConfig of the com.jph.takephoto library (not served by any registry): how
// TakePhoto shrinks a picked picture, built as the app builds it.
package com.jph.takephoto.compress;

public class CompressConfig {

    private final int maxSize;
    private final int maxPixel;
    private final boolean reserveRaw;

    private CompressConfig(Builder builder) {
        maxSize = builder.maxSize;
        maxPixel = builder.maxPixel;
        reserveRaw = builder.reserveRaw;
    }

    /** The largest file, in bytes, that compression aims for. */
    public int getMaxSize() {
        return maxSize;
    }

    /** The largest width or height, in pixels. */
    public int getMaxPixel() {
        return maxPixel;
    }

    /** Whether the uncompressed original is kept beside the compressed copy. */
    public boolean isEnableReserveRaw() {
        return reserveRaw;
    }

    public static class Builder {
        private int maxSize = 100 * 1024;
        private int maxPixel = 1200;
        private boolean reserveRaw = true;

        public Builder setMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            this.maxPixel = maxPixel;
            return this;
        }

        public Builder enableReserveRaw(boolean reserveRaw) {
            this.reserveRaw = reserveRaw;
            return this;
        }

        public CompressConfig create() {
            return new CompressConfig(this);
        }
    }
}
