/*
 * Tracks whether a gauge drawing delegate's in or out animation is running, so callers can query
 * it through the two interface getters. Subclasses build an InvalidateViewPropertyAnimator and
 * pass it, with an optional listener, to runAnimationIn or runOutAnimation. Each of these sets its
 * flag, keeps the animator and starts it with an adapter that forwards start and end events to the
 * listener. On end the flag is cleared before the listener runs, so the listener already sees the
 * animation as finished, and the held animator is released afterwards. A cancel is reported to
 * O2DevMetrics as an alarm and is not forwarded to the listener.
 */
package com.dranenor.mobile4.views.gauge;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dranenor.tools.logging.O2DevMetrics;

/**
 * This class is responsible starting/stopping animations of GaugeDrawingDelegate and managing the
 * state of the animations.
 */

public abstract class  AnimatedGaugeDrawingDelegate implements GaugeDrawingDelegate {

    private boolean mIsAnimationOutInProgress;
    private boolean mIsInitialAnimationInProgress;
    /**
     * Holds the animator from the latest run call until its end callback. In and out runs share
     * this one slot, so starting either replaces the reference.
     */
    private InvalidateViewPropertyAnimator mAnimator;
    private final String mDelegateName;

    public AnimatedGaugeDrawingDelegate(String delegateName) {
        mDelegateName = delegateName;
    }

    @Override
    public boolean isAnimateInInProgress() {
        return mIsInitialAnimationInProgress;
    }

    @Override
    public boolean isAnimationOutInProgress() {
        return mIsAnimationOutInProgress;
    }

    protected void runAnimationIn (InvalidateViewPropertyAnimator animator,
                                Animator.AnimatorListener listener) {
        mIsInitialAnimationInProgress = true;
        mAnimator = animator;
        animator.start(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mIsInitialAnimationInProgress = false;
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
                mAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                O2DevMetrics.alarm(new Exception("Gauge animation cancelled " + getClass().getName()));
            }

            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onAnimationStart(animation);
                }
            }
        });
    }

    protected void runOutAnimation (InvalidateViewPropertyAnimator animator,
                                    Animator.AnimatorListener listener) {
        mIsAnimationOutInProgress = true;
        mAnimator = animator;
        animator.start(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mIsAnimationOutInProgress = false;
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
                mAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                O2DevMetrics.alarm(new Exception("Gauge animation cancelled " + getClass().getName()));
            }

            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onAnimationStart(animation);
                }
            }
        });
    }
}
