// Stand-in for MPAndroidChart 3 (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.data;

/** One slice: its value and its label. */
public class PieEntry {

    private final float mValue;
    private final String mLabel;

    public PieEntry(float value, String label) {
        mValue = value;
        mLabel = label;
    }

    public float getValue() {
        return mValue;
    }

    public String getLabel() {
        return mLabel;
    }
}
