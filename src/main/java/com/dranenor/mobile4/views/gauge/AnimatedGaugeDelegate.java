/*
 * Base for gauge drawing delegates that run one in animation and one out animation through an
 * InvalidateViewPropertyAnimator and report whether each is still running. A subclass builds the
 * animator and passes it to startInAnimation or startOutAnimation. These set the matching flag and
 * keep the animator, then on end clear the flag, forward the end to the caller's listener and drop
 * the animator. Gauge polls the two flags across all its delegates to decide when a whole gauge
 * animation has finished.
 */
package com.dranenor.mobile4.views.gauge;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dranenor.tools.logging.Logger;

public abstract class AnimatedGaugeDelegate implements GaugeDrawingDelegate {

    private final String tag;
    private InvalidateViewPropertyAnimator animator;
    /**
     * Cleared only in onAnimationEnd, which Android also invokes after a cancel, so a cancelled
     * animation does not leave it stuck at true.
     */
    private boolean animatingIn;
    private boolean animatingOut;

    public AnimatedGaugeDelegate(String tag) {
        this.tag = tag;
    }

    @Override
    public boolean isAnimateInInProgress() {
        return animatingIn;
    }

    @Override
    public boolean isAnimationOutInProgress() {
        return animatingOut;
    }

    protected void startInAnimation(InvalidateViewPropertyAnimator animator, final Animator.AnimatorListener listener) {
        timber.log.Timber.d("[ANDROID-3224] - " + tag + " starting with initial animation");
        animatingIn = true;
        // Held only while the animation runs; the end callback sets it back to null.
        this.animator = animator;
        this.animator.start(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onAnimationStart(animation);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Only logs here; the flag reset and the listener call happen in onAnimationEnd,
                // which the platform still calls after onAnimationCancel.
                Logger.logError(new Exception("Gauge animation cancelled " + getClass().getName()));
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                timber.log.Timber.d("[ANDROID-3224] - " + tag + " done with initial animation");
                // The flag is cleared before the listener runs, so a listener that asks
                // Gauge.isInAnimationFinished already sees this delegate as done.
                animatingIn = false;
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
                AnimatedGaugeDelegate.this.animator = null;
            }


        });
    }

    protected void startOutAnimation(InvalidateViewPropertyAnimator animator, final Animator.AnimatorListener listener) {
        animatingOut = true;
        this.animator = animator;
        this.animator.start(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onAnimationStart(animation);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                Logger.logError(new Exception("Gauge animation cancelled " + getClass().getName()));
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Same order as the in animation: clear first, then notify, so the out listener in
                // Gauge can see this delegate as finished.
                animatingOut = false;
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
                AnimatedGaugeDelegate.this.animator = null;
            }
        });
    }
}
