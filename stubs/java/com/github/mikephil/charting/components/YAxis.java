// Stand-in for MPAndroidChart's YAxis (not served by a registry). Own code.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    /** Which side's axis a data set is scaled by. */
    public enum AxisDependency { LEFT, RIGHT }
}
