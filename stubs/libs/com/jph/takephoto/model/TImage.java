// Stand-in for TakePhoto (com.jph.takephoto, not served by any registry): only the members this app calls.
package com.jph.takephoto.model;

/**
 * One picked or captured image: the local copy of the original and its compressed JPEG.
 */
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

    /** Local path of the compressed file; the original's path when compression is off. */
    public String getCompressPath() {
        return compressPath;
    }
}
