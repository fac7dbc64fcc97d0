package com.dranenor.mobile4.views.gauge;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

import com.dranenor.speedtestcommon.SpeedUnit;

public interface GaugeDrawingDelegate {
    /**
     * Update things that are needed to redraw the style with new boundaries
     */
    void updateBoundaries(RectF rectF);

    /**
     * Perform drawing to the prepared canvas.
     */
    void draw(Canvas canvas, RectF rectF);

    /**
     * Reconfigure the gauge with the passed in intervals and speed unit
     */
    void resetIntervals(int[] tests, SpeedUnit gaugeType);

    /**
     * Prepare the gauge to be animated in the next time it is drawn.
     */
    void prepareInAnimation();

    /**
     * Set the gauge to move toward a target location as the gauge value changes.
     * @param angle If zero, gauge drawing delegates may need to reset any animation.
     */
    void setTargetAngle(float angle);

    /**
     * True while the run started by animateIn has not yet ended.
     */
    boolean isAnimateInInProgress();

    /**
     * True while the run started by animateOut has not yet ended.
     */
    boolean isAnimationOutInProgress();

    /**
     * Delegates without animation may leave this empty, as GaugeMarkersDrawingDelegate does.
     */
    void animateIn(View v, long animationDuration, Animator.AnimatorListener animatorListener);

    void animateOut(View v, long animationDuration, Animator.AnimatorListener animatorListener);

    /**
     * Applies built-in defaults from the context. Delegates with nothing to set may leave it
     * empty.
     */
    void setDefaultsByDesign(Context context);

    /**
     * Apply style values from the styleable to the delegate.
     */
    void setValuesFromStyle(Context context, TypedArray array);
}
