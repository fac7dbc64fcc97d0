/*
 * Immutable value that pairs a target color with a transitioning-or-stable flag, plus a rule for
 * which state changes are accepted. The stable and transitioning factories build the two flavors.
 * equals and hashCode compare both fields, so two states with the same color but different flags
 * are not equal.
 */
package com.dranenor.mobile4.screens;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import com.dranenor.lang.Copyable;

public class ColorTransitionState implements Copyable<ColorTransitionState> {

    public static final int STATE_TRANSITIONING = 0;
    public static final int STATE_STABLE = 1;

    /**
     * Source-retained marker for ints meant to hold STATE_TRANSITIONING or STATE_STABLE; the
     * constructor does not check the value.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {}

    private final int mTargetColor;
    @State
    private final int mTransitionState;

    public ColorTransitionState(int targetColor, int transitionState) {
        mTargetColor = targetColor;
        mTransitionState = transitionState;
    }

    public static ColorTransitionState stable(int color) {
        return new ColorTransitionState(color, STATE_STABLE);
    }

    public static ColorTransitionState transitioning(int color) {
        return new ColorTransitionState(color, STATE_TRANSITIONING);
    }

    @Override
    public ColorTransitionState copy() {
        return new ColorTransitionState(mTargetColor, mTransitionState);
    }

    /**
     * Used to determine if a transition from this state to the new state can
     * happen.
     */
    public boolean canTransitionTo(ColorTransitionState to) {
        // A different target color is always accepted whatever the flags; for example, stable red
        // to transitioning blue returns true.
        if (to.mTargetColor != mTargetColor) {
            return true;
        }

        // Stable to transitioning is not allowed
        if (to.mTransitionState == STATE_TRANSITIONING &&
                mTransitionState != STATE_TRANSITIONING) {
            return false;
        }

        // The remaining same-color cases (transitioning to stable, stable to stable and
        // transitioning to transitioning) all return true.
        return true;
    }

    public int getTargetColor() {
        return mTargetColor;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ColorTransitionState that = (ColorTransitionState) o;

        if (mTargetColor != that.mTargetColor) return false;
        return mTransitionState == that.mTransitionState;
    }

    @State
    public int getTransitionState() {
        return mTransitionState;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination; for example, color 5 with STATE_STABLE (1) gives
        // 31*5+1 = 156.
        int result = mTargetColor;
        result = 31 * result + mTransitionState;
        return result;
    }

    @Override
    public String toString() {
        return "ColorTransitionState{" +
                "mTargetColor=" + mTargetColor +
                ", mTransitionState=" + mTransitionState +
                '}';
    }
}
