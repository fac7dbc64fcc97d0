package com.dranenor.view.viewscope;

import android.animation.Animator;

/**
 * Hands an animation's events to a listener only while the view scope it was made for is
 * started: once that scope stops or is destroyed, late events of animations started in it are
 * dropped.
 */
public class ScopedAnimatorListenerAdapter implements Animator.AnimatorListener {

    private final ViewScope2 scope;
    private final Animator.AnimatorListener listener;

    public ScopedAnimatorListenerAdapter(ViewScope2 scope, Animator.AnimatorListener listener) {
        this.scope = scope;
        this.listener = listener;
    }

    private boolean inScope() {
        return scope.getState() == ViewScope2.STATE_STARTED;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (inScope()) {
            listener.onAnimationStart(animation);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (inScope()) {
            listener.onAnimationEnd(animation);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if (inScope()) {
            listener.onAnimationCancel(animation);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        if (inScope()) {
            listener.onAnimationRepeat(animation);
        }
    }
}
