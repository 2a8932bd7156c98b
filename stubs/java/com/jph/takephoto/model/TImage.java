// Stand-in for TImage of the com.jph.takephoto library (not served by any registry): the files of
// one picked picture.
package com.jph.takephoto.model;

public class TImage {

    private final String originalPath;
    private final String compressPath;

    public TImage(String originalPath, String compressPath) {
        this.originalPath = originalPath;
        this.compressPath = compressPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    /** The compressed copy, or null when compression was not enabled. */
    public String getCompressPath() {
        return compressPath;
    }
}
