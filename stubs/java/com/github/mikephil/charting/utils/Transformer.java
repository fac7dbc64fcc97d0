// Stand-in for MPAndroidChart's Transformer for horizontal bar charts (not served by a registry):
// maps (value, position) pairs to pixels, the value across the content width between the axis
// minimum and maximum, the position up the content height (position 0 at the bottom, one slot a
// position). Own code, only the members the app calls.
package com.github.mikephil.charting.utils;

public class Transformer {
    private final ViewPortHandler viewPortHandler;
    private float valueMin;
    private float valueMax = 1f;
    private int positions = 1;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    /** The value range across the width and the number of bar positions up the height. */
    public void prepare(float valueMin, float valueMax, int positions) {
        this.valueMin = valueMin;
        this.valueMax = valueMax > valueMin ? valueMax : valueMin + 1f;
        this.positions = Math.max(positions, 1);
    }

    /** pts holds value, position pairs; each is replaced by its x, y pixel. */
    public void pointValuesToPixel(float[] pts) {
        float width = viewPortHandler.contentWidth();
        float slot = viewPortHandler.contentHeight() / positions;
        for (int i = 0; i + 1 < pts.length; i += 2) {
            float value = Math.max(valueMin, Math.min(valueMax, pts[i]));
            pts[i] = viewPortHandler.contentLeft() + (value - valueMin) / (valueMax - valueMin) * width;
            pts[i + 1] = viewPortHandler.contentBottom() - (pts[i + 1] + 0.5f) * slot;
        }
    }
}
