package com.dranenor.view.viewscope.animation;

import android.animation.Animator;

/**
 * An animator listener whose events all default to doing nothing, so callers override only the
 * ones they need (wrapped in a ViewScopeAnimator to tie them to a view scope).
 */
public interface AnimationEventCallback extends Animator.AnimatorListener {
    @Override
    default void onAnimationStart(Animator animation) {}

    @Override
    default void onAnimationEnd(Animator animation) {}

    @Override
    default void onAnimationCancel(Animator animation) {}

    @Override
    default void onAnimationRepeat(Animator animation) {}
}
