// Stand-in for MPAndroidChart's BaseEntry (not served by a registry): a chart point's y value, the
// base of Entry. Own code, only the members the app calls.
package com.github.mikephil.charting.data;

public abstract class BaseEntry {
    private final float y;

    protected BaseEntry(float y) {
        this.y = y;
    }

    public float getY() {
        return y;
    }
}
