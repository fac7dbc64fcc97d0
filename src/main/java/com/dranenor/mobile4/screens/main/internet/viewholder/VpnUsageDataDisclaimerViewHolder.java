/*
 * Shows or hides the VPN data-usage card either at once or with a 300 ms alpha fade bound to a
 * ViewScope2, and routes the close button to the handler set through setUserEventHandler. The fade
 * helper builds one animator from the card's current alpha to the target and attaches an end
 * action only when one is given. A transitioned hide sets GONE only after its fade ends, while a
 * transitioned show first makes the card visible at alpha 0.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.dranenor.mobile4.screens.main.internet.InternetFragmentUserEventHandler;
import com.dranenor.mobile4.views.ExtendedTouchableAreaImageButton;
import com.dranenor.view.viewscope.ScopedAnimatorListenerAdapter;
import com.dranenor.view.viewscope.ViewScope2;
import com.dranenor.view.viewscope.animation.SafeAnimatorListenerAdapter;
import com.dranenor.view.viewscope.runner.ScopedAnimationRunner;

/**
 * The card telling the user that a test over a VPN uses data. Closing it hides the card and tells
 * the handler, which records that the disclaimer was dismissed.
 */
public class VpnUsageDataDisclaimerViewHolder extends InternetViewHolder {
  private static final long FADE_DURATION_MS = 300;

  CardView disclaimerContainer;
  ExtendedTouchableAreaImageButton closeButton;

  public VpnUsageDataDisclaimerViewHolder(Context context, ViewGroup container, Resources resources) {
    super(context, container, resources);
    new VpnUsageDataDisclaimerViewHolder_ViewBinding(this, container);
  }

  public void setUserEventHandler(InternetFragmentUserEventHandler handler) {
    setController(handler);
  }

  /**
   * Hides first and then notifies only if a handler was set, so with no handler the card still
   * closes.
   */
  void onCloseBtnClicked(View view) {
    hideVpnDataUsageDisclaimerImmediate();
    if (getController() != null) {
      getController().onVpnUsageDataDisclaimerDismissed();
    }
  }

  public void showVpnDataUsageDisclaimerImmediate() {
    // Alpha is reset because a previous fade-out leaves the card at 0.
    disclaimerContainer.setAlpha(1f);
    disclaimerContainer.setVisibility(View.VISIBLE);
  }

  public void hideVpnDataUsageDisclaimerImmediate() {
    // GONE rather than INVISIBLE, so the hidden card takes no layout space.
    disclaimerContainer.setVisibility(View.GONE);
  }

  public void showVpnDataUsageDisclaimerContentWithTransition(ViewScope2 scope) {
    disclaimerContainer.setAlpha(0f);
    disclaimerContainer.setVisibility(View.VISIBLE);
    fade(scope, 1f, null);
  }

  public void hideVpnDataUsageDisclaimerContentWithTransition(ViewScope2 scope) {
    fade(scope, 0f, new SafeAnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        hideVpnDataUsageDisclaimerImmediate();
      }
    });
  }

  /**
   * With a single target value the fade starts from the current alpha, so a hide begun during a
   * show fades from wherever the show reached.
   */
  private void fade(ViewScope2 scope, float to, SafeAnimatorListenerAdapter onEnd) {
    Animator fade = ObjectAnimator.ofFloat(disclaimerContainer, View.ALPHA, to);
    fade.setDuration(FADE_DURATION_MS);
    if (onEnd != null) {
      fade.addListener(new ScopedAnimatorListenerAdapter(scope, onEnd));
    }
    ScopedAnimationRunner.builder().setScope(scope).setAnimator(fade).build();
  }
}
