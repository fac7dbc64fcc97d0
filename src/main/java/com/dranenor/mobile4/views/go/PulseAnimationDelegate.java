/*
 * Draws a ring that grows and fades around a GoButton, driven by a looping animator set. On the
 * first start(), start() creates the paint, reads the bounds and builds the animators, then starts
 * the set. One ObjectAnimator sets this delegate's pulseRingRadius and pulseRingAlpha. A second
 * one briefly shrinks the button's innerRingRadius. Each frame of the first animator invalidates
 * the button so it redraws, and draw() paints with the values set last. stop() cancels the set,
 * which fires the end listener and refreshes the button's layout.
 */
package com.dranenor.mobile4.views.go;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Keep;

import com.dranenor.framework.VisibleForTesting;

/**
 * A delegate responsible for drawing a pulsing ring around the GoButton.
 */
public class PulseAnimationDelegate implements AnimationDelegate {

    /**
     * Also marks whether this is the first start: start() sets up the paint and bounds only while
     * this is null.
     */
    private Paint strokePaint;
    private float pulseRadius; // Animated property
    /**
     * Set by onBoundsChanged. draw() skips the ring once pulseRadius is larger than this.
     */
    private float maxRadius;
    private int pulseAlpha = 255; // Animated property
    private AnimatorSet animatorSet;

    private void initPaint() {
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setAlpha(0);
    }

    private AnimatorSet createAnimatorSet(final GoButton goButton) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator pulseAnimator = createRadiusAnimator(goButton);
        ValueAnimator innerAnimator = createInnerRingAnimator(goButton);
        LinearInterpolator interpolator = new LinearInterpolator();

        // Only this animator invalidates. Both animators run together for the same duration, so
        // one redraw per frame also shows the inner ring's change.
        pulseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                goButton.invalidate();
            }
        });
        // The animators repeat forever, so this runs only when the set is cancelled or ended, as
        // stop() does.
        pulseAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                goButton.updateLayout();
            }
        });

        // Loop animation
        pulseAnimator.setRepeatMode(ValueAnimator.RESTART);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        innerAnimator.setRepeatMode(ValueAnimator.RESTART);
        innerAnimator.setRepeatCount(ValueAnimator.INFINITE);

        animatorSet.playTogether(pulseAnimator, innerAnimator);
        animatorSet.setInterpolator(interpolator);
        // The set's duration replaces each child's own, so keyframe fractions are parts of 3500
        // ms: 0.0285 ≈ 100 ms, 0.0514 ≈ 180 ms, 0.0571 ≈ 200 ms, 0.5714 ≈ 2000 ms.
        animatorSet.setDuration(3500L);

        return animatorSet;
    }

    /**
     * Radius and maxRadius are captured as constant keyframe values here. The set is built only
     * once, so a later onBoundsChanged does not change the animation's end radius.
     */
    private ObjectAnimator createRadiusAnimator(GoButton goButton) {
        Keyframe[] radiusKeyframes = new Keyframe[3];
        final float innerRingRadius = goButton.getInnerRingRadius();
        radiusKeyframes[0] = Keyframe.ofFloat(0, innerRingRadius);
        radiusKeyframes[1] = Keyframe.ofFloat(0.0571f,
                innerRingRadius);
        // The radius holds at the inner ring for about 200 ms and then grows linearly to maxRadius
        // by about 2000 ms. For example, with inner 40 and max 96, at the midpoint fraction 0.314
        // the radius is 68.
        radiusKeyframes[2] = Keyframe.ofFloat(0.5714f, maxRadius);

        PropertyValuesHolder radiusPropertyValuesHolder = PropertyValuesHolder.ofKeyframe(
                "pulseRingRadius", radiusKeyframes);

        Keyframe alphaStartKeyframe = Keyframe.ofInt(0, 0);
        Keyframe alphaDwellStartKeyframe = Keyframe.ofInt(0.0514f, 0);
        // Alpha stays 0 for about 180 ms, jumps to 255 by 200 ms and fades to 0 by 2000 ms, so the
        // ring vanishes as it reaches full size. At fraction 0.314 it is 127.
        Keyframe alphaFadeStartKeyframe = Keyframe.ofInt(0.0571f, 255);
        Keyframe alphaEndKeyframe = Keyframe.ofInt(0.5714f, 0);
        PropertyValuesHolder alphaPropertyValuesHolder = PropertyValuesHolder.ofKeyframe(
                "pulseRingAlpha", alphaStartKeyframe, alphaDwellStartKeyframe,
                alphaFadeStartKeyframe, alphaEndKeyframe);

        // ObjectAnimator finds setPulseRingRadius and setPulseRingAlpha on this delegate by
        // reflection from these property names.
        return ObjectAnimator.ofPropertyValuesHolder(this, radiusPropertyValuesHolder,
                alphaPropertyValuesHolder);
   }

    private ObjectAnimator createInnerRingAnimator(GoButton goButton) {
        Keyframe[] radiusKeyframes = new Keyframe[4];
        final float innerRingRadius = goButton.getInnerRingRadius();
        radiusKeyframes[0] = Keyframe.ofFloat(0, innerRingRadius);
        // The inner ring dips to 98% at about 100 ms and is back by 200 ms, just as the pulse ring
        // appears. A radius of 50 dips to 49.
        radiusKeyframes[1] = Keyframe.ofFloat(0.0285f,
                innerRingRadius * .98f);
        radiusKeyframes[2] = Keyframe.ofFloat(0.0571f,
                innerRingRadius);
        radiusKeyframes[3] = Keyframe.ofFloat(0.5714f,
                innerRingRadius);

        PropertyValuesHolder radiusPropertyValuesHolder = PropertyValuesHolder.ofKeyframe("innerRingRadius",
                radiusKeyframes);

        // Animates the innerRingRadius property of the button itself, not of this delegate.
        return ObjectAnimator.ofPropertyValuesHolder(goButton, radiusPropertyValuesHolder);
    }

    @Override
    public void onBoundsChanged(GoButton goButton, RectF rect) {
        pulseRadius = goButton.getInnerRingRadius();
        // Keeps the whole stroke inside the rect. Width 200 with stroke 8 gives 100 − 4 = 96.
        maxRadius = rect.width() / 2 - goButton.getStrokeWidth() / 2;
    }

    @Override
    public void start(GoButton goButton) {
        if (strokePaint == null) {
            initPaint();
            // This must run before createAnimatorSet, because the radius keyframes read maxRadius
            // when they are built.
            onBoundsChanged(goButton, goButton.getRect());
        }

        if (animatorSet == null) {
            animatorSet = createAnimatorSet(goButton);
        }

        // Repeated start() calls leave a pulse that is already playing alone and do not restart
        // it.
        if (!animatorSet.isStarted() && !animatorSet.isRunning()) {
            animatorSet.start();
        }
    }

    @Override
    public void draw(GoButton goButton, Canvas canvas, RectF rect) {
        strokePaint.setColor(goButton.getCurrentStrokeColor());
        strokePaint.setStrokeWidth(goButton.getStrokeWidth());
        // This comes after setColor, because setColor also replaces the alpha with the color's
        // own.
        strokePaint.setAlpha(pulseAlpha);

        // If the bounds shrink after the keyframes were built, radii beyond the new maxRadius are
        // not drawn.
        if (pulseRadius <= maxRadius) {
            canvas.drawCircle(rect.centerX(), rect.centerY(), pulseRadius, strokePaint);
        }
    }

    @Override
    public void stop() {
        if (null != animatorSet) {
            if (animatorSet.isRunning() || animatorSet.isStarted()) {
                animatorSet.cancel();
            }
        }
    }

    @Override
    public boolean isRunning() {
        // isStarted is true from start() until the set is cancelled or ended, so it also covers
        // the running phase.
        return animatorSet != null && animatorSet.isStarted();
    }

    @Override
    public boolean isAnimationAllowed() {
        return true;
    }

    @VisibleForTesting
    protected AnimatorSet getAnimatorSet() {
        return animatorSet;
    }

    @VisibleForTesting
    protected float getMaxRadius() {
        return maxRadius;
    }

    public float getPulseRadius() {
        return pulseRadius;
    }

    @Keep
    public void setPulseRingAlpha(int alpha) {
        pulseAlpha = alpha;
    }

    @Keep
    public void setPulseRingRadius(float radius) {
        pulseRadius = radius;
    }
}
