package com.dranenor.mobile4.screens.main.internet.viewholder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranenor.mobile4.screens.main.ViewHelper;
import com.dranenor.speedtest.view.O2TextView;
import com.dranenor.view.viewscope.ViewScope;
import com.dranenor.view.viewscope.runner.FFWdOnStopScopedAnimationRunner;

public class AppTopBarViewHolder extends InternetFragmentViewHolderBase {

  @BindView View mCloseIcon;
  @BindView View mShareIcon;
  @BindView O2TextView mTopBarText;

  public AppTopBarViewHolder(Context context, ViewGroup rootView, Resources resources) {
    super(context, rootView, resources);
    // Both icons start hidden; later callers show them explicitly or through a transition.
    updateCloseIconVisibility(View.INVISIBLE);
    updateShareIconVisibility(View.INVISIBLE);
  }

  //region Transitions
  private void hideIconWithTransition(ViewScope scope, final View icon, long transitionTime) {
    // When the fade ends, the icon becomes INVISIBLE and its alpha goes back to 1. A later
    // updateCloseIconVisibility or updateShareIconVisibility(VISIBLE) then shows it at full
    // opacity, not faded out.
    Animator animator = ObjectAnimator.ofFloat(icon, View.ALPHA, 1.0f, 0.0f);
    animator.setDuration(transitionTime);
    animator.addListener(
        new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            icon.setVisibility(View.INVISIBLE);
            icon.setAlpha(1.0f);
          }
        });

    FFWdOnStopScopedAnimationRunner.newBuilder()
        .registerWithScope(scope)
        .manage(animator)
        .createAndStartAnimator();
  }
  //endregion

  //region OnClicks
  @OnClick
  public void onCloseIconClicked() {
    // Clicks that arrive before a user event handler is attached are ignored.
    if (getUserEventHandler() != null) {
      getUserEventHandler().onCancelButton();
    }
  }

  @OnClick
  public void onShareIconClicked() {
    if (getUserEventHandler() != null) {
      getUserEventHandler().onShareButton();
    }
  }
  //endregion

  //region Transitions
  public void showShareIconWithTransition(ViewScope scope, long transitionTime) {
    Animator animator = ObjectAnimator.ofFloat(mShareIcon, View.ALPHA, 0.0f, 1.0f);
    // The share icon's alpha is set to 0 before it is made VISIBLE, so there is no full-opacity
    // frame before the fade starts.
    mShareIcon.setAlpha(0.0f);
    mShareIcon.setVisibility(View.VISIBLE);

    animator.setDuration(transitionTime);
    FFWdOnStopScopedAnimationRunner.newBuilder()
        .registerWithScope(scope)
        .manage(animator)
        .createAndStartAnimator();
  }

  public void hideCloseIconWithTransition(ViewScope scope, long transitionTime) {
    hideIconWithTransition(scope, mCloseIcon, transitionTime);
  }

  public void hideShareIconWithTransition(ViewScope scope, long transitionTime) {
    hideIconWithTransition(scope, mShareIcon, transitionTime);
  }

  public void updateCloseIconVisibility(int visibility) {
    mCloseIcon.setVisibility(visibility);
  }

  public void updateShareIconVisibility(int visibility) {
    mShareIcon.setVisibility(visibility);
  }
  //endregion

  //region Helpers
  public void updateTopBarText(boolean visible) {
    ViewHelper.updateTopBarText(mTopBarText, visible);
  }
  //endregion

}
