// Stand-in for TakePhoto (com.jph.takephoto, not served by any registry): only the members this app calls.
package com.jph.takephoto.model;

import java.util.ArrayList;

/**
 * The images a pick or capture produced.
 */
public class TResult {
    private final ArrayList<TImage> images;

    public TResult(ArrayList<TImage> images) {
        this.images = images;
    }

    public ArrayList<TImage> getImages() {
        return images;
    }
}
