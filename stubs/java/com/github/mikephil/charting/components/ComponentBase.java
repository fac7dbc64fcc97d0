// Stand-in for MPAndroidChart's ComponentBase (not served by a registry): the enabled flag, text
// style and offsets a chart component (axis, legend, description) is drawn with. Own code, only the
// members the app calls.
package com.github.mikephil.charting.components;

import android.content.res.Resources;
import android.graphics.Typeface;

public abstract class ComponentBase {
    private boolean enabled = true;
    private float textSizePx = 10f * Resources.getSystem().getDisplayMetrics().scaledDensity;
    private Typeface typeface;
    private int textColor = 0xFF000000;
    private float xOffsetPx;
    private float yOffsetPx;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** The text size in dp (kept in pixels). */
    public void setTextSize(float sizeDp) {
        textSizePx = sizeDp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** The text size in pixels. */
    public float getTextSize() {
        return textSizePx;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    /** Horizontal offset of the component's text in dp (kept in pixels). */
    public void setXOffset(float dp) {
        xOffsetPx = dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public float getXOffset() {
        return xOffsetPx;
    }

    /** Vertical offset of the component's text in dp (kept in pixels). */
    public void setYOffset(float dp) {
        yOffsetPx = dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public float getYOffset() {
        return yOffsetPx;
    }
}
