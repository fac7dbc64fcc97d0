/*
 * Plays a one-time intro for the round button: a ring grows from the center out to the button's
 * inner ring radius while the label fades in, and then the button's own ring is shown. When the
 * animator set is built, the delegate hides the button's ring and label. It drives its own
 * ringRadius property through reflection and repaints the button on each step. When the ring
 * animation ends, the delegate marks itself as no longer allowed, so the button stops drawing it,
 * and it notifies the optional listener.
 */
package com.dranenor.mobile4.views.go;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Keep;

import com.dranenor.framework.ConfigurationListener;

public class DiscoverAnimationDelegate implements AnimationDelegate {

  private Paint ringPaint;
  private float ringRadius;
  private AnimatorSet animatorSet;

  /**
   * Cleared when the ring animation ends; nothing sets it back.
   */
  private boolean animationAllowed = true;
  private ConfigurationListener<DiscoverAnimationDelegate> listener;

  public DiscoverAnimationDelegate() {}

  public DiscoverAnimationDelegate(
      ConfigurationListener<DiscoverAnimationDelegate> configurationListener) {
    listener = configurationListener;
  }

  private void initPaint() {
    ringPaint = new Paint();
    ringPaint.setStyle(Paint.Style.STROKE);
    ringPaint.setAntiAlias(true);
  }

  private AnimatorSet createAnimatorSet(final GoButton button) {
    AnimatorSet animatorSet = new AnimatorSet();
    ObjectAnimator ringAnimator = createRingAnimator(button);
    Animator textAnimator = createTextAlphaAnimator(button);

    // Hidden at setup so that only the growing ring and the fading label show.
    button.setRingVisibility(View.INVISIBLE);
    button.setTextAlpha(0);

    ringAnimator.addUpdateListener(
        new ValueAnimator.AnimatorUpdateListener() {
          @Override
          public void onAnimationUpdate(ValueAnimator animation) {
            // This delegate draws the animated radius, so the button must be redrawn on every
            // step.
            button.invalidate();
          }
        });

    ringAnimator.addListener(
        new AnimatorListenerAdapter() {
          // onAnimationEnd also fires after a cancel, so stop() likewise shows the ring and ends
          // the animation for good.
          @Override
          public void onAnimationEnd(Animator animation) {
            button.setRingVisibility(View.VISIBLE);
            animationAllowed = false;
            if (listener != null) {
              listener.onConfigured(DiscoverAnimationDelegate.this);
            }
          }
        });

    textAnimator.setStartDelay(100);
    animatorSet.playTogether(ringAnimator, textAnimator);
    // The set's duration applies to both children. With the 100 ms delay, the label finishes at
    // 400 ms, after the ring finishes at 300 ms.
    animatorSet.setDuration(300);
    animatorSet.setInterpolator(new DecelerateInterpolator());

    return animatorSet;
  }

  private ObjectAnimator createRingAnimator(GoButton button) {
    // "ringRadius" resolves to setRingRadius through reflection, which is why that setter carries
    // @Keep.
    return ObjectAnimator.ofFloat(this, "ringRadius", 0, button.getInnerRingRadius());
  }

  private ObjectAnimator createTextAlphaAnimator(GoButton button) {
    return ObjectAnimator.ofInt(button, "textAlpha", 0, 255);
  }

  /** Public interface */
  @Override
  public void onBoundsChanged(GoButton ignored, RectF rect) {}

  @Override
  public void start(final GoButton button) {
    if (ringPaint == null) {
      initPaint();
    }
    // The set is built once, with the first button passed in; later calls reuse it.
    if (animatorSet == null) {
      animatorSet = createAnimatorSet(button);
    }
    if (!animatorSet.isStarted() && !animatorSet.isRunning()) {
      animatorSet.start();
    }
  }

  @Override
  public void stop() {
    if (animatorSet != null && (animatorSet.isRunning() || animatorSet.isStarted())) {
      animatorSet.cancel();
    }
  }

  @Override
  public void draw(GoButton button, Canvas canvas, RectF rect) {
    // Uses the paint created in start.
    ringPaint.setColor(button.getCurrentStrokeColor());
    ringPaint.setStrokeWidth(button.getStrokeWidth());
    canvas.drawCircle(rect.centerX(), rect.centerY(), ringRadius, ringPaint);
  }

  @Override
  public boolean isRunning() {
    // isStarted also covers the start delay, before the set is actually running.
    return animatorSet != null && animatorSet.isStarted();
  }

  @Override
  public boolean isAnimationAllowed() {
    return animationAllowed;
  }
  /** end interface */

  public float getRingRadius() {
    return ringRadius;
  }

  @Keep
  public void setRingRadius(float ringRadius) {
    this.ringRadius = ringRadius;
  }
}
