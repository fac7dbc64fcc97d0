/*
 * Base ConstraintLayout for ring-style layouts. It offers static fade and scale-in helpers and an
 * alpha pulse on the ring image that each subclass supplies. The static helpers build a
 * ViewPropertyAnimator on the given view, attach the optional end action, and hand the animator to
 * ScopedAnimationRunner with the caller's ViewScope2. The instance methods act on whatever
 * getRingImageView returns.
 */
package com.dranenor.mobile4.views;

import android.animation.Animator;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranenor.view.viewscope.ViewScope2;
import com.dranenor.view.viewscope.runner.ScopedAnimationRunner;

public abstract class BaseRingLayout extends ConstraintLayout {
  /**
   * Fraction of the pulse at which alpha peaks at 1; with the 600 ms pulse that is 300 ms in.
   */
  final static float KEYFRAME_MIDPOINT = 0.5f;
  // Fade helpers

  public BaseRingLayout(Context context) {
    super(context);
  }

  public BaseRingLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public BaseRingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public static void fadeTo(
      View v,
      float alpha,
      ViewScope2 vs,
      final Runnable onEnd) {
    ViewPropertyAnimator a = v.animate()
        .alpha(alpha);
    // A null onEnd attaches no end action, which is how the two-argument fadeIn and fadeOut
    // overloads call this.
    if (onEnd != null) {
      a.withEndAction(onEnd);
    }
    ScopedAnimationRunner.builder()
        .setPropertyAnimator(a)
        .setScope(vs)
        .build();
  }

  public static void fadeIn(View fadingView, ViewScope2 vs) {
    fadeIn(fadingView, vs, null);
  }

  public static void fadeIn(View fadingView, ViewScope2 vs, final Runnable onEnd) {
    fadeTo(fadingView, 1f, vs, onEnd);
  }

  public static void fadeOut(View fadingView, ViewScope2 vs) {
    fadeOut(fadingView, vs, null);
  }

  public static void fadeOut(
      View fadingView,
      ViewScope2 vs,
      final Runnable onEnd) {
    fadeTo(fadingView, 0f, vs, onEnd);
  }

  /**
   * Grows the view from fromScale to its full size within the scope, then runs onEnd.
   */
  public static void scaleInAndRun(View v, float fromScale, ViewScope2 vs, final Runnable onEnd) {
    // Scale is set at once so the view starts small before the animation begins; with fromScale
    // 0.5 a 100 px view appears at 50 px and grows back to 100 px.
    v.setScaleX(fromScale);
    v.setScaleY(fromScale);
    ViewPropertyAnimator a = v.animate()
        .scaleX(1f)
        .scaleY(1f);
    if (onEnd != null) {
      a.withEndAction(onEnd);
    }
    ScopedAnimationRunner.builder()
        .setPropertyAnimator(a)
        .setScope(vs)
        .build();
  }

  /**
   * Returns an unstarted animator on the ring image. Alpha goes startAlpha, then 1 at the
   * midpoint, then endAlpha, so with 0.2 and 0.2 it brightens over 300 ms and dims back over the
   * next 300 ms.
   */
  public Animator createPulseAnimator(float startAlpha, float endAlpha) {
    return ObjectAnimator.ofPropertyValuesHolder(
        getRingImageView(),
        PropertyValuesHolder.ofKeyframe(
            View.ALPHA,
            Keyframe.ofFloat(0f, startAlpha),
            Keyframe.ofFloat(KEYFRAME_MIDPOINT, 1f),
            Keyframe.ofFloat(1f, endAlpha)))
        .setDuration(600);
  }

  public abstract RingImageView getRingImageView();

  /**
   * Sets alpha directly, with no animation.
   */
  public void setIconAlphaTo(float alpha) {
    getRingImageView().setAlpha(alpha);
  }
}
