// Stand-in for MPAndroidChart 3 (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

/** One bar: its position x on the category axis and its value y. The icon is not drawn. */
public class BarEntry {

    private final float mX;
    private final float mY;

    public BarEntry(float x, float y, Drawable icon) {
        mX = x;
        mY = y;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }
}
