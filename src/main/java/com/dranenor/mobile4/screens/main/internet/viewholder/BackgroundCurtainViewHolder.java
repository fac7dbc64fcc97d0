package com.dranenor.mobile4.screens.main.internet.viewholder;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.dranenor.view.viewscope.ScopedAnimatorListenerAdapter;
import com.dranenor.view.viewscope.ViewScope2;
import com.dranenor.view.viewscope.animation.SafeAnimatorListenerAdapter;
import com.dranenor.view.viewscope.runner.ScopedAnimationRunner;

/**
 * The test's background curtain: the upper curtain drops over the idle background down to the
 * gauge when a suite starts, and is lifted again when the screen goes back to idle.
 */
public class BackgroundCurtainViewHolder extends InternetViewHolder {
  private static final long CURTAIN_DURATION_MS = 400;

  View mBackground;
  View mBackgroundUp;
  View mGauge;

  public BackgroundCurtainViewHolder(Context context, ViewGroup container, Resources resources) {
    super(context, container, resources);
    new BackgroundCurtainViewHolder_ViewBinding(this, container);
  }

  public void resetViews() {
    mBackgroundUp.setTranslationY(0f);
    mBackgroundUp.setVisibility(View.INVISIBLE);
  }

  public void setBackgroundImmediate() {
    mBackgroundUp.setTranslationY(0f);
    mBackgroundUp.setVisibility(View.VISIBLE);
  }

  /** The curtain slides down from above the screen; onDone runs when it is in place, while the scope is started. */
  public void startBackgroundTransition(ViewScope2 scope, final Runnable onDone) {
    mBackgroundUp.setVisibility(View.VISIBLE);
    float from = -(mGauge.getBottom() > 0 ? mGauge.getBottom() : mBackgroundUp.getHeight());
    Animator drop = ObjectAnimator.ofFloat(mBackgroundUp, View.TRANSLATION_Y, from, 0f);
    drop.setDuration(CURTAIN_DURATION_MS);
    drop.addListener(new ScopedAnimatorListenerAdapter(scope, new SafeAnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        onDone.run();
      }
    }));
    ScopedAnimationRunner.builder().setScope(scope).setAnimator(drop).build();
  }
}
