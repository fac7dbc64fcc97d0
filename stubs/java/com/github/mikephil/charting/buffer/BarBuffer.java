// Stand-in for MPAndroidChart's bar buffer of a horizontal bar chart (not served by a registry):
// four floats a bar (left, top, right, bottom) in (value, position) units, from 0 to the entry's
// value scaled by the animation phase, barWidth high around its position. Own code.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarBuffer {
    public final float[] buffer;
    private float phaseY = 1f;
    private float barWidth = 1f;
    private int size;

    public BarBuffer(int size) {
        buffer = new float[size];
    }

    public int size() {
        return size;
    }

    public void setPhases(float phaseX, float phaseY) {
        this.phaseY = phaseY;
    }

    public void setDataSet(int index) {
    }

    /** Inverted axes are not drawn by the stand-in; bars always grow from 0 towards their value. */
    public void setInverted(boolean inverted) {
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public void feed(IBarDataSet data) {
        size = 0;
        int count = Math.min(data.getEntryCount(), buffer.length / 4);
        for (int i = 0; i < count; i++) {
            float x = data.getEntryForIndex(i).getX();
            float y = data.getEntryForIndex(i).getY() * phaseY;
            buffer[size++] = Math.min(0f, y);
            buffer[size++] = x + barWidth / 2f;
            buffer[size++] = Math.max(0f, y);
            buffer[size++] = x - barWidth / 2f;
        }
    }
}
