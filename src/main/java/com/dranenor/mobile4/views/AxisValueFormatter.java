package com.dranenor.mobile4.views;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * An axis label formatter of O2TwoSeriesLineChart: labels a value of its axis and is reset with
 * the chart's series. The chart builds the class its attributes name, Default when none.
 */
public interface AxisValueFormatter extends IAxisValueFormatter {

    @Override
    String getFormattedValue(float value, AxisBase axis);

    void reset(O2TwoSeriesLineChart chart);

    /** Labels a value as its whole number. */
    class Default implements AxisValueFormatter {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            return String.valueOf((int) value);
        }

        @Override
        public void reset(O2TwoSeriesLineChart chart) {
            AxisFormatterHelper.reset(this, chart);
        }
    }
}
