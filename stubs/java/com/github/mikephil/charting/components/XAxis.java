// Stand-in for MPAndroidChart's XAxis (not served by a registry). Own code.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
