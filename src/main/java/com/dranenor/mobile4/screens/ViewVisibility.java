/*
 * Four visibility states: two settled states (Visible, Gone) and two in-flight transitions toward
 * them. Each query method compares against one or two constants, so callers can ask about the
 * settled state, the direction of travel, or both.
 */
package com.dranenor.mobile4.screens;

public enum ViewVisibility {
    TransitionToVisible,
    Visible,
    TransitionToGone,
    Gone;

    public boolean isGoneOrTransitioningTo() {
        return this == ViewVisibility.TransitionToGone || this == ViewVisibility.Gone;
    }

    /**
     * True only for Gone. TransitionToGone returns false here, even though isGoneOrTransitioningTo
     * returns true for it.
     */
    public boolean isNotVisible() {
        return this == ViewVisibility.Gone;
    }

    /**
     * True for TransitionToVisible and TransitionToGone, and false for both settled states.
     */
    public boolean isTransitioning() {
        return isTransitioningToGone() || isTransitioningToVisible();
    }

    public boolean isTransitioningToGone() {
        return this == ViewVisibility.TransitionToGone;
    }

    public boolean isTransitioningToVisible() {
        return this == ViewVisibility.TransitionToVisible;
    }

    public boolean isVisible() {
        return this == ViewVisibility.Visible;
    }

    public boolean isVisibleOrTransitioningTo() {
        return this == ViewVisibility.TransitionToVisible || this == ViewVisibility.Visible;
    }
}
