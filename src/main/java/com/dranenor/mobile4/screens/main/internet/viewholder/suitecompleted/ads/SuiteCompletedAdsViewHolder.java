package com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.ads;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.dranenor.mobile4.app.networkinfo.NetworkTechnology;
import com.dranenor.mobile4.screens.main.internet.viewholder.InternetViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewholder.delegates.SuiteCompletedDelegate;
import com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.ads.nativead.NativeAdPresenter;
import com.dranenor.speedtestengine.reporting.AutomationUsageManager;
import com.dranenor.tools.logging.Logger;
import com.dranenor.view.viewscope.ViewScope2;
import com.dranenor.view.viewscope.ScopedAnimatorListenerAdapter;
import com.dranenor.view.viewscope.animation.SafeAnimatorListenerAdapter;
import com.dranenor.view.viewscope.runner.ScopedAnimationRunner;

import org.syrario.android.speedtest.china.R;

/**
 * Ad variant of the suite completed view. It binds through a SuiteCompletedDelegate and loads a
 * native ad into the layout that delegate supplies. prepareLayout() must come before animateIn().
 */
public class SuiteCompletedAdsViewHolder extends InternetViewHolder {
  private final SuiteCompletedDelegate bindingSpec;
  private final NativeAdPresenter nativeAd;
  private final AutomationUsageManager reporter;

  // Set to false once prepareLayout() has been called.
  private boolean layoutPending = true;

  /**
   * Callback for after the suite completed animation has finished.
   */
  public interface AdsCompletedCallback {
    /**
     * Called after the suite completed animation has finished.
     */
    void onComplete();
  }

  public SuiteCompletedAdsViewHolder(Context context,
                                     ViewGroup contentView,
                                     Resources resources,
                                     SuiteCompletedDelegate bindingSpec,
                                     NativeAdPresenter nativeAd,
                                     AutomationUsageManager reporter) {
    super(context, contentView, resources);
    this.bindingSpec = bindingSpec;
    this.nativeAd = nativeAd;
    this.reporter = reporter;
  }

  /**
   * With no controller the click is dropped, and only an exception is logged.
   */
  private void onGoAgainClicked(View view) {
    if (getController() != null) {
      getController().onGoAgainButton();
    } else {
      Logger.logException(
              new Exception("InternetFragmentUserEventHandler not found when clicking Go(again) button")
      );
    }
  }

  private void onDetailedResultsClicked(View view) {
    if (getController() != null) {
      getController().onDetailedResults();
    } else {
      Logger.logException(
              new Exception("InternetFragmentUserEventHandler not found when clicking detailed results button")
      );
    }
  }

  /**
   * Hide the native ad from the suite completed details.
   **/
  public void hideAd() {
    nativeAd.onViewDismissed();
  }

  /**
   * Binds the given values and the click handlers to the views and hands the ad layout
   * to the native ad.
   * <p>
   * NOTE: Must be called before attempting to animate the view or an exception will be thrown.
   *
   * @param orgName        the text passed on to the delegate
   * @param currentConnectionType      the current connection type passed on to the delegate
   */
  public void prepareLayout(final String orgName,
                            final NetworkTechnology currentConnectionType) {
    // Unlike the non-ad holder, the fifth bind argument is the reporter, not an item click
    // listener.
    bindingSpec.bind(
            orgName,
            currentConnectionType,
            this::onGoAgainClicked,
            this::onDetailedResultsClicked,
            reporter
    );
    // Order is bind, then hand the delegate's ad layout to the native ad, then load.
    nativeAd.attachView(bindingSpec.getAdLayout());
    nativeAd.onViewPresented();
    // Set only after loadAd() returns. An exception from bind or load leaves animateIn() blocked.
    layoutPending = false;
  }

  private void playAnimationWithCallback(
          final ViewScope2 rescope,
          final SuiteCompletedAdsViewHolder.AdsCompletedCallback callback) {
    // The margin and entry animators play together. Both take the set's duration.
    Animator[] adUnlock = new Animator[]{
            bindingSpec.createMarginAnimator(),
            bindingSpec.createEntryAnimator()
    };
    AnimatorSet entry = new AnimatorSet();
    entry.playTogether(adUnlock);
    // onComplete fires once both animators finish, through a ScopedAnimatorListenerAdapter bound to rescope.
    entry.addListener(new ScopedAnimatorListenerAdapter(rescope, new SafeAnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        callback.onComplete();
      }
    }));
    // Half the resource duration, with the fade-out taking the other half. A resource of 600 gives
    // 300 ms each.
    entry.setDuration(getAnimationDuration() / 2);
    ScopedAnimationRunner.builder()
            .setAnimator(entry)
            .setScope(rescope)
            .build();
  }

  /**
   * Hide the suite completed details.
   **/
  public void hide() {
    // Hiding is done by resetting the delegate. The native ad is left untouched.
    bindingSpec.reset();
  }

  public void onPause() {
    bindingSpec.hide();
    bindingSpec.show();
  }

  private void playAnimation(final ViewScope2 rescope,
                             final Animator.AnimatorListener listener) {
    Animator[] adLock = new Animator[]{
            bindingSpec.createFadeOutAnimator()
    };
    AnimatorSet exit = new AnimatorSet();
    exit.playTogether(adLock);
    // This listener starts the entry phase once the fade-out ends.
    exit.addListener(listener);
    exit.setDuration(getAnimationDuration() / 2);
    ScopedAnimationRunner.builder()
            .setAnimator(exit)
            .setScope(rescope)
            .build();
  }

  /**
   * Fades out the current content, then plays the entry animations.
   * <p>
   * NOTE: Must call prepareLayout() before animating or an exception will be thrown.
   *
   * @param rescope      ViewScope Scope this animation should be executed in
   * @param terminalCallback  Callback to execute once this entire animation is complete.
   * @throws IllegalStateException          if layout hasn't been prepared.
   */
  public void animateIn(final ViewScope2 rescope,
                        final AdsCompletedCallback terminalCallback) {
    // Checked before any animation starts, so neither the fade-out nor the entry phase plays on an
    // unbound layout.
    if (layoutPending) {
      throw new IllegalStateException("You need to call prepareLayout() first");
    }

    SafeAnimatorListenerAdapter cb = new SafeAnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        playAnimationWithCallback(rescope, terminalCallback);
      }
    };

    playAnimation(rescope, new ScopedAnimatorListenerAdapter(rescope, cb));
  }

  @Override
  public void onDestroy() {
    // Destroys the delegate, then the native ad, then the base class.
    bindingSpec.onDestroy();
    nativeAd.onDestroy();
    super.onDestroy();
  }

  public void setAdsVisible(boolean compact) {
    // Passes the argument straight to setCompact.
    bindingSpec.setCompact(compact);
  }

  public long getAnimationDuration() {
    // Read from the resource on each call. Callers halve it with long division, so 501 gives 250.
    return getLongResource(R.integer.dranenor_speedtest_suite_completed_in);
  }
}
