// Stand-in for MPAndroidChart's Entry (com.github.PhilJay:MPAndroidChart, served only by JitPack):
// one chart point, x and y. Own code, only the members the app calls.
package com.github.mikephil.charting.data;

public class Entry extends BaseEntry {
    private float x;

    public Entry(float x, float y) {
        super(y);
        this.x = x;
    }

    public float getX() {
        return x;
    }

    @Override
    public String toString() {
        return "Entry, x: " + x + " y: " + getY();
    }
}
