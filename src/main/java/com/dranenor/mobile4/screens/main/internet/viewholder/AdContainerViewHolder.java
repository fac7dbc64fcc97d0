/*
 * Drives the banner ad area: an outer container that reserves space and an inner content view that
 * fades in and out inside it. Content state is read only from the view's visibility and alpha.
 * Hidden means INVISIBLE at alpha 0 and visible means VISIBLE at alpha 1; any in-between state,
 * such as a fade in progress, matches neither, so show and hide calls do nothing then. Showing or
 * hiding the container also moves the optional gauge guideline between its with-ads and ads-free
 * offsets. resetViews uses the container's startup visibility to decide whether the ads layout may
 * be restored.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;

import com.dranenor.view.viewscope.ScopedAnimatorListenerAdapter;
import com.dranenor.view.viewscope.ViewScope2;
import com.dranenor.view.viewscope.animation.SafeAnimatorListenerAdapter;
import com.dranenor.view.viewscope.runner.ScopedAnimationRunner;

import org.syrario.android.speedtest.china.R;

public class AdContainerViewHolder extends InternetViewHolder {

  @BindView(R.id.banner_framelayout) View mBannerContainer;

  @BindView(R.id.adsBackgroundLayout) View mBannerAdContent;

  @BindView(R.id.gauge_guideline) Guideline mGaugeGuideline;

  /**
   * Cast to int truncates any fraction, e.g. 50.75 becomes 50; resetViewsAdsEnabled restores the
   * container height to this value.
   */
  private final int mBannerAdSize;

  /**
   * Captured once from the bound layout. A layout that starts with the container GONE therefore
   * never has the ads layout restored by resetViews.
   */
  private final boolean mBannerLayoutVisibleOnStartup;

  public AdContainerViewHolder(Context context, ViewGroup rootView, Resources resources) {
    super(context, rootView, resources);

    mBannerAdSize = (int) getDimensionValue(R.dimen.dranenor_speedtest_ads_height);
    // Read before any method here changes the container, so it reflects the layout as bound. The
    // bound fields must already be set by the superclass constructor, or this line throws.
    mBannerLayoutVisibleOnStartup = mBannerContainer.getVisibility() != View.GONE;

    // Only acts if the content is fully visible at alpha 1; content inflated in any other state is
    // left as is.
    hideBannerAdContentImmediate();
  }

  private void resetViewsAdsEnabled() {
    showBannerAdsLayout();
    hideBannerAdContentImmediate();
    ViewGroup.LayoutParams params = mBannerContainer.getLayoutParams();
    // Writes layout params only when the height differs. After resetViewsAdsFree set it to 0, this
    // puts mBannerAdSize back.
    if (params.height != mBannerAdSize) {
      params.height = mBannerAdSize;
      mBannerContainer.setLayoutParams(params);
    }
  }

  private void resetViewsAdsFree() {
    hideBannerAdsLayout();
    ViewGroup.LayoutParams params = mBannerContainer.getLayoutParams();
    // Height 0 on top of GONE means a later showBannerAdsLayout alone makes the container visible
    // but empty. Only resetViewsAdsEnabled restores the height.
    params.height = 0;
    mBannerContainer.setLayoutParams(params);
  }

  public void hideBannerAdContentImmediate() {
    if (isBannerAdContentVisible()) {
      mBannerAdContent.setAlpha(0);
      mBannerAdContent.setVisibility(View.INVISIBLE);
    }
  }

  public void hideBannerAdContentWithAnimation(ViewScope2 scope) {
    // Skipped without a scope or unless content is fully visible, which includes the time while a
    // previous fade is still running.
    if (isBannerAdContentVisible() && scope != null) {
      Animator animator = ObjectAnimator.ofFloat(mBannerAdContent, View.ALPHA, 1.0f, 0.0f);
      animator.setDuration(300);
      animator.addListener(
          new ScopedAnimatorListenerAdapter(
              scope,
              new SafeAnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                  // Visibility drops to INVISIBLE only after the fade ends at alpha 0, producing
                  // exactly the state isBannerAdContentHidden checks for.
                  mBannerAdContent.setVisibility(View.INVISIBLE);
                }
              }));

      ScopedAnimationRunner.builder()
          .setScope(scope)
          .setAnimator(animator)
          .build();
    }
  }

  public void hideBannerAdsLayout() {
    if (mBannerContainer.getVisibility() != View.GONE) {
      mBannerContainer.setVisibility(View.GONE);
      // The guideline is an optional binding and may be null. It moves to the ads-free offset only
      // when the container actually changes to GONE.
      if (mGaugeGuideline != null) {
        mGaugeGuideline.setGuidelineEnd(
            (int) getDimensionValue(R.dimen.dranenor_speedtest_gauge_bottom_ads_free));
      }
    }
  }

  public void resetViews(boolean isAdFree) {
    // Ads-free always collapses the container. Otherwise the layout is restored only if it was
    // visible at startup; a container that started GONE is left alone.
    if (isAdFree) {
      resetViewsAdsFree();
    } else if (wasBannedAdLayoutVisibleOnStartup()) {
      resetViewsAdsEnabled();
    }
  }

  public void showBannerAdContentImmediate() {
    // Only acts from the fully hidden state; e.g. content that is VISIBLE at alpha 0.4 is
    // untouched.
    if (isBannerAdContentHidden()) {
      mBannerAdContent.setAlpha(1);
      mBannerAdContent.setVisibility(View.VISIBLE);
    }
  }

  public void showBannerAdContentWithAnimation(ViewScope2 scope) {
    if (isBannerAdContentHidden() && scope != null) {
      // Alpha is zeroed and the view made VISIBLE before the fade, so it appears transparent
      // rather than flashing opaque. During the fade neither state check matches.
      mBannerAdContent.setAlpha(0.0f);
      mBannerAdContent.setVisibility(View.VISIBLE);
      Animator animator = ObjectAnimator.ofFloat(mBannerAdContent, View.ALPHA, 0.0f, 1.0f);
      animator.setDuration(300);

      ScopedAnimationRunner.builder()
          .setScope(scope)
          .setAnimator(animator)
          .build();
    }
  }

  public void showBannerAdsLayout() {
    // Guideline moves back to the with-ads gauge offset only on an actual change to VISIBLE; the
    // container height is not touched here.
    if (mBannerContainer.getVisibility() != View.VISIBLE) {
      mBannerContainer.setVisibility(View.VISIBLE);
      if (mGaugeGuideline != null) {
        mGaugeGuideline.setGuidelineEnd((int) getDimensionValue(R.dimen.dranenor_speedtest_gauge_bottom));
      }
    }
  }

  private boolean isBannerAdContentHidden() {
    // Exact float comparison works because alpha is set directly to 0 or 1, and the animators
    // finish on those end values.
    return mBannerAdContent.getVisibility() == View.INVISIBLE
        && mBannerAdContent.getAlpha() == 0.0f;
  }

  private boolean isBannerAdContentVisible() {
    return mBannerAdContent.getVisibility() == View.VISIBLE && mBannerAdContent.getAlpha() == 1.0f;
  }

  private boolean wasBannedAdLayoutVisibleOnStartup() {
    return mBannerLayoutVisibleOnStartup;
  }
}
