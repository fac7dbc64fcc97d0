// Stand-in for MPAndroidChart's IAxisValueFormatter (its 3.0 axis label interface; not served by a
// registry): turns an axis value into its label. Own code.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
