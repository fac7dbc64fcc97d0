package com.dranenor.view.viewscope.animation;

import android.view.animation.Animation;

/** A view-animation listener whose events all do nothing; subclasses override what they need. */
public class SimpleAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation) {}

    @Override
    public void onAnimationRepeat(Animation animation) {}
}
