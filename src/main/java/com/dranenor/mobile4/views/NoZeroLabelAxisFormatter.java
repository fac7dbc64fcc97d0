/*
 * Formats axis values with precision that grows as values get smaller, and leaves the zero label
 * blank. reset hands off to AxisFormatterHelper.
 */
package com.dranenor.mobile4.views;

import androidx.annotation.Keep;

@Keep
public class NoZeroLabelAxisFormatter implements AxisValueFormatter {

    @Override
    public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
        // Only exact 0 is blanked; a tiny nonzero value such as 0.0001 still prints as 0.000.
        if (value == 0.0f) {
            return "";
        } else if (value < 0.01) {
            // Negative values also land here, so -5 gives -5.000. Each format uses the default
            // locale, so the decimal separator may be a comma.
            return String.format("%.3f", value);
        } else if (value < 0.1) {
            return String.format("%.2f", value);
        } else if (value < 1.0f) {
            return String.format("%.1f", value);
        } else {
            // Values from 1 up are truncated, not rounded, so 2.7 gives 2.
            return String.format("%d", (int) value);

        }
    }

    @Override
    public void reset(O2TwoSeriesLineChart chart) {
        AxisFormatterHelper.reset(this, chart);
    }
}
