// Stand-in for MPAndroidChart's BarEntry (not served by a registry): one bar, its position x and
// its value y. Own code, only the members the app calls.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
