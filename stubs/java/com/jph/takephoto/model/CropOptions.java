// Stand-in for CropOptions of the com.jph.takephoto library (not served by any registry): the crop
// the app asks for. TakePhoto gives the picture these proportions; there is one cropper here, so
// the choice of the library's own cropper changes nothing.
package com.jph.takephoto.model;

public class CropOptions {

    private final int aspectX;
    private final int aspectY;

    private CropOptions(Builder builder) {
        aspectX = builder.aspectX;
        aspectY = builder.aspectY;
    }

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    public static class Builder {
        private int aspectX;
        private int aspectY;

        public Builder setAspectX(int aspectX) {
            this.aspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            this.aspectY = aspectY;
            return this;
        }

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            return this;
        }

        public CropOptions create() {
            return new CropOptions(this);
        }
    }
}
