package com.dranenor.mobile4.views;

/**
 * The default reset of an AxisValueFormatter: a formatter that keeps nothing between labels has
 * nothing to clear when the chart resets its series.
 */
public final class AxisFormatterHelper {
    private AxisFormatterHelper() {
    }

    public static void reset(AxisValueFormatter formatter, O2TwoSeriesLineChart chart) {
        // Stateless formatters keep no labels or clock, so the chart's reset leaves them as they are.
    }
}
