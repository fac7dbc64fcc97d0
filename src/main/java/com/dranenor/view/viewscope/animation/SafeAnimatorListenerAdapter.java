package com.dranenor.view.viewscope.animation;

import android.animation.AnimatorListenerAdapter;

/**
 * An animator listener whose callbacks all do nothing unless overridden, so a caller overrides
 * only the events it needs (mostly the end of an animation).
 */
public abstract class SafeAnimatorListenerAdapter extends AnimatorListenerAdapter {
}
