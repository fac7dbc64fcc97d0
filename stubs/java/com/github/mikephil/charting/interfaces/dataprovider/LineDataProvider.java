// Stand-in for MPAndroidChart's LineDataProvider (not served by a registry): the line chart as a
// fill formatter is handed it: its y extremes. Own code.
package com.github.mikephil.charting.interfaces.dataprovider;

public interface LineDataProvider {
    float getYChartMin();

    float getYChartMax();
}
