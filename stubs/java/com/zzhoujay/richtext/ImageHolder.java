// Stand-in for ImageHolder of the com.zzhoujay.richtext library (not served by any registry): one
// image of a rich text, whose display size the app's fix callback sets.
package com.zzhoujay.richtext;

public class ImageHolder {

    /** How an image fills its box; the app asks for fit_xy, stretched to the set size. */
    public enum ScaleType {
        fit_xy
    }

    private int width;
    private int height;

    ImageHolder(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }
}
