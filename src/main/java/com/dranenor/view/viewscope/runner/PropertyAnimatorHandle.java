package com.dranenor.view.viewscope.runner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewPropertyAnimator;

/**
 * A ViewPropertyAnimator as ScopedAnimationRunner manages it; it holds one listener at a time,
 * reported like AnimatorHandle's (start, cancel, end as the restart signal).
 */
class PropertyAnimatorHandle implements ScopedAnimationRunner.AnimationHandle {
    private final ViewPropertyAnimator animator;

    PropertyAnimatorHandle(ViewPropertyAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void start() {
        animator.start();
    }

    @Override
    public void cancel() {
        animator.cancel();
    }

    @Override
    public void addListener(AnimationListener listener) {
        animator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onStarted();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onCancelled();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onRestart();
            }
        });
    }

    @Override
    public void removeListener(AnimationListener listener) {
        animator.setListener(null);
    }
}
