/*
 * Fades groups of views in or out together over 400 ms by animating alpha, either every child of
 * one container except the top bar or a list passed in. Each animation set goes to a scoped runner
 * that is tied to the given view scope or, when that scope is null, to the container itself.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.dranenor.view.viewscope.ViewScope2;
import com.dranenor.view.viewscope.runner.ScopedAnimationRunner;

import java.util.ArrayList;
import java.util.List;

import org.syrario.android.speedtest.china.R;

public class ChildViewAnimator {
  private final ViewGroup container;

  public ChildViewAnimator(ViewGroup container) {
    this.container = container;
  }

  public void fadeInChildren(ViewScope2 scope, Animator.AnimatorListener listener) {
    List<View> views = new ArrayList<>();
    for (int i = 0; i < container.getChildCount(); i++) {
      View view = container.getChildAt(i);
      // The top bar is left out so it stays in place while the rest of the content fades.
      if (view.getId() != R.id.app_top_bar) {
        views.add(view);
      }
    }
    fadeInViews(scope, listener, views.toArray(new View[views.size()]));
  }

  public void fadeInViews(ViewScope2 scope, Animator.AnimatorListener listener, View... views) {
    List<Animator> animators = new ArrayList<>();
    for (View view : views) {
      // Each view starts at alpha 0, so whatever alpha it had is replaced when the fade begins.
      animators.add(ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f));
    }
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.setDuration(400);
    animatorSet.playTogether(animators);
    // A null listener is allowed here and is simply not attached.
    if (listener != null) {
      animatorSet.addListener(listener);
    }
    if (scope == null) {
      ScopedAnimationRunner.builder()
        .setView(container)
        .setAnimator(animatorSet)
        .build();
    } else {
      ScopedAnimationRunner.builder()
        .setScope(scope)
        .setAnimator(animatorSet)
        .build();
    }
  }

  public void fadeOutChildren(ViewScope2 scope, Animator.AnimatorListener listener) {
    List<View> views = new ArrayList<>();
    for (int i = 0; i < container.getChildCount(); i++) {
      View view = container.getChildAt(i);
      // Only children fully opaque at this moment are faded, so a view at alpha 0.5 or one already
      // hidden is left as it is.
      if (view.getId() != R.id.app_top_bar && view.getAlpha() == 1f) {
        views.add(view);
      }
    }
    fadeOutViews(scope, listener, views.toArray(new View[views.size()]));
  }

  public void fadeOutViews(ViewScope2 scope, Animator.AnimatorListener listener, View... views) {
    List<Animator> animators = new ArrayList<>();
    for (View view : views) {
      // All views end at alpha 0 but keep their visibility setting.
      animators.add(ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f));
    }
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.setDuration(400);
    animatorSet.playTogether(animators);
    animatorSet.addListener(listener);
    if (scope == null) {
      ScopedAnimationRunner.builder()
        .setView(container)
        .setAnimator(animatorSet)
        .build();
    } else {
      ScopedAnimationRunner.builder()
        .setScope(scope)
        .setAnimator(animatorSet)
        .build();
    }
  }

}
