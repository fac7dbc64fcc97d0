// Stand-in for MPAndroidChart's AxisBase (not served by a registry): an axis's range and label
// formatter, read by LineChart when it draws. Own code, only the members the app calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase {
    private ValueFormatter valueFormatter;
    private Float axisMaximum;

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    /** The set maximum, or null when the chart should use the data's largest value. */
    public Float getAxisMaximum() {
        return axisMaximum;
    }

    /** The label of value: the formatter's, or the number itself without one. */
    public String getLabel(float value) {
        return valueFormatter != null ? valueFormatter.getAxisLabel(value, this) : String.valueOf((int) value);
    }
}
