// Stand-in for MPAndroidChart's YAxis (not served by a registry): where its labels go. Own code.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    /** Which side's axis a data set is scaled by. */
    public enum AxisDependency { LEFT, RIGHT }

    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    private int zeroLineColor = 0xFF888888;

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }

    public YAxisLabelPosition getLabelPosition() {
        return position;
    }

    /** The colour of the line at zero (kept; the chart stand-ins draw no zero line). */
    public void setZeroLineColor(int color) {
        zeroLineColor = color;
    }

    public int getZeroLineColor() {
        return zeroLineColor;
    }
}
