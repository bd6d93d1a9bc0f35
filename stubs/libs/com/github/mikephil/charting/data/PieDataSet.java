// Stand-in for MPAndroidChart 3 (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.data;

import java.util.List;

/** The slices of a pie and their colours, used in turn. The label is not drawn. */
public class PieDataSet {

    private final List<PieEntry> mValues;
    private List<Integer> mColors;

    public PieDataSet(List<PieEntry> values, String label) {
        mValues = values;
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    /** The colour of slice index; the colours repeat when there are fewer than slices. */
    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }

    public int getEntryCount() {
        return mValues.size();
    }

    public PieEntry getEntryForIndex(int index) {
        return mValues.get(index);
    }
}
