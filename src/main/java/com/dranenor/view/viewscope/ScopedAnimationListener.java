package com.dranenor.view.viewscope;

import android.view.animation.Animation;

/**
 * Passes a view animation's events to the wrapped listener only while the view scope is started.
 * With no scope found for the view (null), the events pass unchanged.
 */
public class ScopedAnimationListener implements Animation.AnimationListener {
    private final ViewScope2 scope;
    private final Animation.AnimationListener listener;

    public ScopedAnimationListener(ViewScope2 scope, Animation.AnimationListener listener) {
        this.scope = scope;
        this.listener = listener;
    }

    private boolean inScope() {
        return scope == null || scope.getState() == ViewScope2.STATE_STARTED;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (inScope()) listener.onAnimationStart(animation);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (inScope()) listener.onAnimationEnd(animation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        if (inScope()) listener.onAnimationRepeat(animation);
    }
}
