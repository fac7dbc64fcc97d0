// Stand-in for MPAndroidChart's ViewPortHandler (not served by a registry): the chart's content
// rectangle in pixels: set directly (the bar chart: the view minus its padding), or the chart's
// size minus the view-port offsets (the line chart). Own code, only the members the app calls.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF content = new RectF();
    private float width;
    private float height;
    private float offsetLeft, offsetTop, offsetRight, offsetBottom;

    public void setContent(float left, float top, float right, float bottom) {
        content.set(left, top, right, bottom);
    }

    public void setChartDimens(float width, float height) {
        this.width = width;
        this.height = height;
        restrain();
    }

    public void restrainViewPort(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
        restrain();
    }

    private void restrain() {
        content.set(offsetLeft, offsetTop, Math.max(offsetLeft, width - offsetRight),
                Math.max(offsetTop, height - offsetBottom));
    }

    public RectF getContentRect() {
        return content;
    }

    public float contentLeft() {
        return content.left;
    }

    public float contentRight() {
        return content.right;
    }

    public float contentTop() {
        return content.top;
    }

    public float contentBottom() {
        return content.bottom;
    }

    public float contentWidth() {
        return content.width();
    }

    public float contentHeight() {
        return content.height();
    }
}
