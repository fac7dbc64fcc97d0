package com.dranenor.mobile4.screens.main.internet.viewholder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;

import com.dranenor.framework.EventListener;

/**
 * Fades the screen's views out when a running suite is cancelled and back in once the layer has
 * reset them. The fades are tied to the container, not to the transition scope the cancel stops.
 */
public class CancelOngoingSuiteViewHolder extends InternetViewHolder {
  private final ChildViewAnimator childAnimator;

  public CancelOngoingSuiteViewHolder(Context context, ViewGroup group, Resources resources, ChildViewAnimator animator) {
    super(context, group, resources);
    childAnimator = animator;
  }

  public void fadeOutViewHierarchy(final EventListener<CancelOngoingSuiteViewHolder> listener) {
    childAnimator.fadeOutChildren(null, new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        listener.onEvent(CancelOngoingSuiteViewHolder.this);
      }
    });
  }

  public void fadeInViewHierarchy(final EventListener<CancelOngoingSuiteViewHolder> listener) {
    childAnimator.fadeInChildren(null, new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        listener.onEvent(CancelOngoingSuiteViewHolder.this);
      }
    });
  }
}
