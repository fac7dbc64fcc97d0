package com.dranenor.view.viewscope;

import android.animation.Animator;

/**
 * Passes an animator's events to the wrapped listener only while the view scope is started, so an
 * animation ending after its views stopped or were destroyed no longer touches them.
 */
public class ViewScopeAnimator implements Animator.AnimatorListener {
    private final ViewScope2 scope;
    private final Animator.AnimatorListener listener;

    public ViewScopeAnimator(ViewScope2 scope, Animator.AnimatorListener listener) {
        this.scope = scope;
        this.listener = listener;
    }

    private boolean inScope() {
        return scope.getState() == ViewScope2.STATE_STARTED;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (inScope()) listener.onAnimationStart(animation);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (inScope()) listener.onAnimationEnd(animation);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if (inScope()) listener.onAnimationCancel(animation);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        if (inScope()) listener.onAnimationRepeat(animation);
    }
}
