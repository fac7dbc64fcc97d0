package com.dranenor.view.viewscope.runner;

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
        animator.setListener(AnimatorHandle.adapt(listener));
    }

    @Override
    public void removeListener(AnimationListener listener) {
        animator.setListener(null);
    }
}
