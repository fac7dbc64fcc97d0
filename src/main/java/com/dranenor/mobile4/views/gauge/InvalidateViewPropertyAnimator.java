/*
 * Drives an integer from a start value to an end value over time. On every step it passes the
 * value to a listener and invalidates a view, so the view redraws with it. Callers configure it
 * with the chained setters, then call start, which builds an ObjectAnimator on the value property
 * and hands it, with the view, to ScopedAnimationRunner.
 */
package com.dranenor.mobile4.views.gauge;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.annotation.Keep;

import com.dranenor.view.viewscope.runner.ScopedAnimationRunner;

/*
This class will add methods to access the "value" property, which is duration based invalidation.
*/

public class InvalidateViewPropertyAnimator
{
    private final View view;
    private final ValueListener listener;
    /**
     * In milliseconds; used when setDuration2 is never called.
     */
    private final long defaultDuration = 300L;

    private ObjectAnimator animator;
    private int fromValue;
    private int toValue;
    private long duration = defaultDuration;
    private long startDelay = 0L;

    public InvalidateViewPropertyAnimator(View view, ValueListener listener)
    {
        this.view = view;
        this.listener = listener;
    }

    public boolean isAnimating()
    {
        if (animator != null)
        {
            return animator.isRunning();
        }

        return false;
    }

    public InvalidateViewPropertyAnimator setDuration2(long duration)
    {
        this.duration = duration;
        return this;
    }

    public InvalidateViewPropertyAnimator setToValue(int value)
    {
        this.toValue = value;
        return this;
    }

    public InvalidateViewPropertyAnimator setStartDelay(long startDelay)
    {
        this.startDelay = startDelay;
        return this;
    }

    public InvalidateViewPropertyAnimator setFromValue(int value)
    {
        fromValue = value;
        return this;
    }

    public void start(Animator.AnimatorListener listener) {
        // ObjectAnimator finds setValue by reflection from the name value, hence its @Keep; each
        // start builds a new animator from the current settings.
        animator = ObjectAnimator.ofInt(this, "value", fromValue, toValue);
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        if (listener != null) {
            animator.addListener(listener);
        }

        // The animator is not started directly here; it is passed to the runner together with the
        // view.
        ScopedAnimationRunner.builder().setView(view).setAnimator(animator).build();
    }

    @Keep
    public void setValue(int value)
    {
        this.listener.onValueChanged(value);

        // Invalidating after the listener has stored the value makes the next draw use it.
        view.invalidate();
    }

    public interface ValueListener
    {
        void onValueChanged(int value);
    }
}
