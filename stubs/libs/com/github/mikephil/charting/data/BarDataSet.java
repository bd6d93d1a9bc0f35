// Stand-in for MPAndroidChart 3 (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/** A list of bars drawn in one colour. The label is not drawn. */
public class BarDataSet implements IBarDataSet {

    private List<BarEntry> mValues;
    private int mColor = Color.rgb(140, 234, 255);

    public BarDataSet(List<BarEntry> values, String label) {
        mValues = values;
    }

    /** Replaces the entries. */
    public void setValues(List<BarEntry> values) {
        mValues = values;
    }

    public void setColor(int color) {
        mColor = color;
    }

    @Override
    public int getColor() {
        return mColor;
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public BarEntry getEntryForIndex(int index) {
        return mValues.get(index);
    }

    /** Icons are never drawn: ignored. */
    public void setDrawIcons(boolean enabled) {
    }
}
