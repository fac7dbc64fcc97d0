/*
 * Manages the top bar's close and share icons and its logo text. Both icons start INVISIBLE. The
 * share icon can fade in, either icon can fade out, and taps are forwarded to the controller from
 * getController when one is present. Fades run through ScopedAnimationRunner with the caller's
 * ViewScope2 and a duration the caller supplies.
 */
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
import com.dranenor.view.viewscope.ViewScope2;
import com.dranenor.view.viewscope.runner.ScopedAnimationRunner;

import org.syrario.android.speedtest.china.R;

public class AppTopBarViewHolder extends InternetViewHolder {

  @BindView(R.id.closeIcon) View mCloseIcon;
  @BindView(R.id.shareIcon) View mShareIcon;
  @BindView(R.id.dranenor_top_bar_logo_text) O2TextView mTopBarText;

  public AppTopBarViewHolder(Context context, ViewGroup rootView, Resources resources) {
    super(context, rootView, resources);
    // Icons start hidden whatever the layout says; callers reveal them through the update or show
    // methods.
    updateCloseIconVisibility(View.INVISIBLE);
    updateShareIconVisibility(View.INVISIBLE);
  }

  //region Transitions
  private void hideIconWithTransition(ViewScope2 scope, final View icon, long transitionTime) {
    // Always animates from alpha 1, even if the icon was already invisible or partly faded.
    Animator animator = ObjectAnimator.ofFloat(icon, View.ALPHA, 1.0f, 0.0f);
    animator.setDuration(transitionTime);
    animator.addListener(
        new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            // Alpha is reset to 1 after hiding, so a later updateCloseIconVisibility or
            // updateShareIconVisibility with VISIBLE shows the icon fully opaque without a fade.
            icon.setVisibility(View.INVISIBLE);
            icon.setAlpha(1.0f);
          }
        });

    ScopedAnimationRunner.builder()
        .setScope(scope)
        .setAnimator(animator)
        .build();
  }
  //endregion

  //region OnClicks
  @OnClick(R.id.closeIcon)
  public void onCloseIconClicked() {
    // Taps arriving while getController returns null are dropped instead of throwing.
    if (getController() != null) {
      getController().onCancelButton();
    }
  }

  @OnClick(R.id.shareIcon)
  public void onShareIconClicked() {
    if (getController() != null) {
      getController().onShareButton();
    }
  }
  //endregion

  //region Transitions
  public void showShareIconWithTransition(ViewScope2 scope, long transitionTime) {
    Animator animator = ObjectAnimator.ofFloat(mShareIcon, View.ALPHA, 0.0f, 1.0f);
    // Alpha is zeroed before the icon becomes VISIBLE so it does not flash fully opaque ahead of
    // the fade's first frame.
    mShareIcon.setAlpha(0.0f);
    mShareIcon.setVisibility(View.VISIBLE);

    animator.setDuration(transitionTime);
    ScopedAnimationRunner.builder()
        .setScope(scope)
        .setAnimator(animator)
        .build();
  }

  public void hideCloseIconWithTransition(ViewScope2 scope, long transitionTime) {
    // Both hide methods share one fade; only the target view differs.
    hideIconWithTransition(scope, mCloseIcon, transitionTime);
  }

  public void hideShareIconWithTransition(ViewScope2 scope, long transitionTime) {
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
    // Delegates the text update to ViewHelper.
    ViewHelper.updateTopBarText(mTopBarText, visible);
  }
  //endregion

}
