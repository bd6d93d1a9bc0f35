// Stand-in for TakePhoto (com.jph.takephoto, not served by any registry): only the members this app calls.
package com.jph.takephoto.model;

/**
 * One picked or captured image: its compressed JPEG.
 */
public class TImage {
    private final String compressPath;

    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    /** Local path of the compressed file; the original's path when compression is off. */
    public String getCompressPath() {
        return compressPath;
    }
}
