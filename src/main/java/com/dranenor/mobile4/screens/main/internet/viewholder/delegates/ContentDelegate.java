package com.dranenor.mobile4.screens.main.internet.viewholder.delegates;

import android.animation.Animator;

import com.dranenor.view.viewscope.ViewScope2;

/** The bucket-specific part of the move from connecting to ping completed. */
public interface ContentDelegate {
    /** Puts the bucket's views straight into the ping-completed state, without animation. */
    void resetViews(ViewScope2 viewScope);

    /** The animator that moves the bucket's views into the ping-completed state. */
    Animator createShrinkAnimator();
}
