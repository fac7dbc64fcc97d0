/*
 * Keeps a clamped progress and two colours. Each setter stores its value and calls invalidate, and
 * onDraw fills a rectangle from the left edge to width times progress.
 */
package com.dranenor.mobile4.views.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * The one-line progress graph of GraphViewV1Container: the part of its width the progress (0..1)
 * has reached is filled with a gradient between the two colours.
 */
public class GraphViewV1 extends View {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int startColor;
    private int endColor;
    private float progress;

    public GraphViewV1(Context context) {
        this(context, null);
    }

    public GraphViewV1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // Clamped to 0..1 so the fill never passes either edge: 1.4 becomes 1 and -0.2 becomes 0.
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float right = getWidth() * progress;
        if (right <= 0) {
            return;
        }
        // The gradient spans the whole width, not just the filled part, so at progress 0.5 only
        // the first half of the colour ramp shows.
        fillPaint.setShader(new LinearGradient(0, 0, getWidth(), 0, startColor, endColor,
                Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, right, getHeight(), fillPaint);
    }
}
