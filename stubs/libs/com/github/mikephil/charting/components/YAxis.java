// Stand-in for MPAndroidChart 3 (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.components;

/** The value axis. */
public class YAxis extends AxisBase {
}
