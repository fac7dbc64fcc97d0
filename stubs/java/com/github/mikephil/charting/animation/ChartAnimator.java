// Stand-in for MPAndroidChart's ChartAnimator (not served by a registry): the phases (0..1) the
// renderers scale bars by and draw lines up to, animated over a duration (with an easing for the
// line chart) while the chart redraws. Own code.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

public class ChartAnimator {
    private final ValueAnimator.AnimatorUpdateListener listener;
    private float phaseX = 1f;
    private float phaseY = 1f;

    /** listener is called on each frame, so the chart can redraw. */
    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        this.listener = listener;
    }

    public float getPhaseX() {
        return phaseX;
    }

    public float getPhaseY() {
        return phaseY;
    }

    /** Grows the values from 0 to their full size over durationMillis. */
    public void animateY(int durationMillis) {
        animateY(durationMillis, null);
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        if (easing != null) animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            listener.onAnimationUpdate(a);
        });
        phaseY = 0f;
        animator.start();
    }

    /** Reveals the entries from first to last over durationMillis. */
    public void animateX(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        if (easing != null) animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            phaseX = (float) a.getAnimatedValue();
            listener.onAnimationUpdate(a);
        });
        phaseX = 0f;
        animator.start();
    }
}
