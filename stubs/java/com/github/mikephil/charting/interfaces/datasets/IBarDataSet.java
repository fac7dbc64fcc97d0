// Stand-in for MPAndroidChart's IBarDataSet (not served by a registry): what a bar renderer reads
// of a data set. Own code, only the members the app calls.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.Typeface;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet {
    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    YAxis.AxisDependency getAxisDependency();

    /** The colour of the bar at index (one colour for every bar here). */
    int getColor(int index);

    boolean isDrawValuesEnabled();

    /** The value labels' text size in pixels. */
    float getValueTextSize();

    Typeface getValueTypeface();
}
