package com.dranenor.mobile4.views.gauge;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.View;

import com.dranenor.speedtestcommon.SpeedUnit;

/**
 * Show gauge markers that will mark a location for each end of the 'value bar' and each label.
 * This is useful for trying to align measurements on the drawn intervals to the drawn arc
 * 'value bar'.
 */
public class GaugeMarkersDrawingDelegate extends AnimatedGaugeDrawingDelegate {

    /**
     * Inset bounds set by updateBoundaries. Marker positions read its width, so updateBoundaries
     * must run before the first draw.
     */
    private RectF mRectForArc;
    private Paint mDebugMarkerPaint;
    private Point[] mDebuggingMarkerPositions;
    private int mIntervalsCount;

    public GaugeMarkersDrawingDelegate(final int intervalsCount) {
        super("GaugeMarkersDrawingDelegate");
        mIntervalsCount = intervalsCount;
    }

    @Override
    public void draw(Canvas canvas, RectF rectF) {
        // Positions are cached. They are rebuilt only after updateBoundaries or resetIntervals
        // clears them.
        if (mDebuggingMarkerPositions == null) {
            computeDebuggingMarkerPositions(rectF);
        }

        if (mDebugMarkerPaint == null) {
            mDebugMarkerPaint = new Paint();
            mDebugMarkerPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            mDebugMarkerPaint.setStrokeWidth(1);
            mDebugMarkerPaint.setColor(Color.RED);
        }

        // The loop bound and the array length both come from mIntervalsCount, because the cache is
        // cleared whenever the count changes.
        for (int i = 0; i < mIntervalsCount; i++) {
            Point p = mDebuggingMarkerPositions[i];
            canvas.drawCircle(p.x, p.y, 2, mDebugMarkerPaint);
        }

        // The gauge centre is marked as well.
        canvas.drawCircle(rectF.centerX(), rectF.centerY(), 2, mDebugMarkerPaint);
    }

    @Override
    public void resetIntervals(int[] tests, SpeedUnit gaugeType) {
        mIntervalsCount = tests.length;
        mDebuggingMarkerPositions = null;
        mDebugMarkerPaint = null;
    }

    private void computeDebuggingMarkerPositions(RectF rectF) {
        mDebuggingMarkerPositions = new Point[mIntervalsCount];

        final float radius = mRectForArc.width() / 2 - getArcPaintStrokeWidth(rectF);

        // work out the position of the markers so that we can draw them from left, to top, to right
        // we split up the 270 degree angle of the style based on how many
        // intervals we have
        float degreesPerInterval = 270f / (mIntervalsCount - 1);
        // Markers run clockwise on screen, from 135 degrees (lower left, since y grows downward)
        // through 270 (top) to 405 (lower right). With 7 intervals the step is 45 degrees: 135,
        // 180, ..., 405. With a single interval the step is infinite, but only the first position
        // is used.
        float currentDegreeAngle = 135;
        for (int i = 0; i < mIntervalsCount; i++) {
            double radianAngle = Math.toRadians(currentDegreeAngle);

            int x = (int) (rectF.centerX() + radius * Math.cos(radianAngle));
            int y = (int) (rectF.centerY() + radius * Math.sin(radianAngle));

            mDebuggingMarkerPositions[i] = new Point(x, y);

            currentDegreeAngle += degreesPerInterval;
        }
    }

    private float getArcPaintStrokeWidth(RectF rectF) {
        // Example: a rect 250 px wide gives a 20 px stroke.
        return rectF.width() / 12.5f;
    }

    @Override
    public void updateBoundaries(RectF rectF) {
        // New bounds invalidate the cached positions, which are rebuilt on the next draw.
        mDebuggingMarkerPositions = null;

        // The arc is inset a bit so it looks good, so we need keep track of the inset bounds for
        // use in drawing debugging markers
        mRectForArc = new RectF(rectF);
        mRectForArc.inset(getArcPaintStrokeWidth(rectF) / 2, getArcPaintStrokeWidth(rectF) / 2);
    }

    @Override
    public void animateIn(View v, long animationDuration, Animator.AnimatorListener animatorListener) {
        // Not animated
    }

    @Override
    public void animateOut(View v, long animationDuration, Animator.AnimatorListener animatorListener) {
        // Not animated
    }

    @Override
    public void setTargetAngle(float angle) {
        // Not animated
    }

    @Override
    public void prepareInAnimation() {
        // Not animated
    }

    @Override
    public void setDefaultsByDesign(Context context) {
    }

    @Override
    public void setValuesFromStyle(Context context, TypedArray array) {
    }
}
