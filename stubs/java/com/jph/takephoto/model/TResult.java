// Stand-in for TResult of the com.jph.takephoto library (not served by any registry): what a pick
// or capture hands back.
package com.jph.takephoto.model;

public class TResult {

    private final TImage image;

    public TResult(TImage image) {
        this.image = image;
    }

    public TImage getImage() {
        return image;
    }
}
