// Stand-in for MPAndroidChart 3 (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.components;

/** The category axis; in a horizontal bar chart it runs down the left side. */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    /** Styling only: ignored. */
    public void setPosition(XAxisPosition position) {
    }
}
