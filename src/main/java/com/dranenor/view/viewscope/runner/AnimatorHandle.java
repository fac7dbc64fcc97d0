package com.dranenor.view.viewscope.runner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * An Animator as ScopedAnimationRunner manages it: start is reported as started, cancel as
 * cancelled, and the end (natural or after a cancel) as the restart signal.
 */
class AnimatorHandle implements ScopedAnimationRunner.AnimationHandle {
    private final Animator animator;
    private final Map<AnimationListener, Animator.AnimatorListener> adapters = new HashMap<>();

    AnimatorHandle(Animator animator) {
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
        Animator.AnimatorListener adapter = adapt(listener);
        adapters.put(listener, adapter);
        animator.addListener(adapter);
    }

    @Override
    public void removeListener(AnimationListener listener) {
        Animator.AnimatorListener adapter = adapters.remove(listener);
        if (adapter != null) {
            animator.removeListener(adapter);
        }
    }

    /** Start as started, cancel as cancelled, the end (natural or after a cancel) as restart. */
    static Animator.AnimatorListener adapt(AnimationListener listener) {
        return new AnimatorListenerAdapter() {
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
        };
    }
}
