package com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.dranenor.mobile4.app.networkinfo.NetworkTechnology;
import com.dranenor.mobile4.screens.main.internet.viewholder.InternetViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewholder.delegates.DiscoverViewDelegate;
import com.dranenor.mobile4.views.HostProviderAssemblyConnectionsItem;
import com.dranenor.tools.logging.Logger;
import com.dranenor.view.viewscope.ViewScope2;
import com.dranenor.view.viewscope.ScopedAnimatorListenerAdapter;
import com.dranenor.view.viewscope.animation.SafeAnimatorListenerAdapter;
import com.dranenor.view.viewscope.runner.ScopedAnimationRunner;

import org.syrario.android.speedtest.china.R;

/**
 * Shows the suite completed state through a DiscoverViewDelegate. Call prepareLayout() first.
 * animateIn() then fades out and plays the discover animation, each at half the resource duration.
 */
public class SuiteCompletedViewHolder extends InternetViewHolder {

  private final DiscoverViewDelegate handler;

  // Set to false once prepareLayout() has been called.
  private boolean layoutPending = true;

  /**
   * Callback for after the suite completed animation has finished.
   */
  public interface SuiteCompletedCallback {

    /**
     * Called after the suite completed animation has finished.
     */
    void onComplete();
  }

  public SuiteCompletedViewHolder(Context context,
                                  ViewGroup contentView,
                                  Resources resources,
                                  DiscoverViewDelegate handler) {
    super(context, contentView, resources);
    this.handler = handler;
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

  /**
   * Behaves like onGoAgainClicked and ignores the item. It exists to fill the delegate's
   * ItemClickListener slot.
   */
  private void onGoAgainClickedWithItem(View view, HostProviderAssemblyConnectionsItem item) {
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
   * Binds the given values and the click handlers to the views.
   * <p>
   * NOTE: Must be called before attempting to animate the view or an exception will be thrown.
   *
   * @param orgName the text passed on to the delegate
   * @param currentConnectionType the current connection type passed on to the delegate
   */
  public void prepareLayout(final String orgName, final NetworkTechnology currentConnectionType) {
    handler.bind(
            orgName,
            currentConnectionType,
            this::onGoAgainClicked,
            this::onDetailedResultsClicked,
            this::onGoAgainClickedWithItem);
    // Cleared only after bind returns. If bind throws, animateIn() keeps refusing to run.
    layoutPending = false;
  }

  private void playAnimationWithCallback(ViewScope2 rescope,
                                         SuiteCompletedViewHolder.SuiteCompletedCallback callback) {

    // Creating a callback that executes after the suite completion animation has finished
    final DiscoverViewDelegate.DiscoverCallback cb = new DiscoverViewDelegate.DiscoverCallback() {
      @Override
      public void onFinished() {
        // The terminal callback fires only while the scope state is 1. Otherwise it is dropped.
        if (rescope.getState() == 1) {
          callback.onComplete();
        }
      }
    };

    Animator animator = handler.createDiscoverAnimator(cb);

    AnimatorSet entry = new AnimatorSet();
    // Setting the duration on the set applies it to its child animators. With a resource of 600,
    // this phase and the fade-out each run 300 ms. Long division truncates, so 501 gives 250.
    entry.setDuration(getAnimationDuration() / 2);
    entry.play(animator);

    ScopedAnimationRunner.builder()
            .setAnimator(entry)
            .setScope(rescope)
            .build();
  }

  /**
   * Hide the suite completed details.
   **/
  public void hide() {
    // Hiding is done by resetting the delegate.
    handler.reset();
  }

  public void onPause() {
    // On pause the delegate is hidden, not reset.
    handler.hide();
  }

  private void playAnimation(ViewScope2 rescope,
                             final Animator.AnimatorListener listener) {

    Animator fade_out = handler.createFadeOutAnimator();

    fade_out.addListener(listener);
    fade_out.setDuration(getAnimationDuration() / 2);

    ScopedAnimationRunner.builder()
            .setAnimator(fade_out)
            .setScope(rescope)
            .build();
  }

  /**
   * Fades out the current content, then plays the discover animation.
   * <p>
   * NOTE: Must call prepareLayout() before animating or an exception will be thrown.
   *
   * @param rescope      ViewScope Scope this animation should be executed in
   * @param terminalCallback  Callback to execute once this entire animation is complete.
   * @throws IllegalStateException if layout hasn't been prepared.
   */
  public void animateIn(
          final ViewScope2 rescope,
          final SuiteCompletedViewHolder.SuiteCompletedCallback terminalCallback) {

    // Checked before any animation starts, so nothing plays on an unbound layout.
    if (layoutPending) {
      throw new IllegalStateException("You need to call prepareLayout() first");
    }

    SafeAnimatorListenerAdapter cb = new SafeAnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        playAnimationWithCallback(rescope, terminalCallback);
      }
    };

    // The discover animation starts only from the fade-out's end callback, which is wrapped in
    // rescope.
    playAnimation(rescope, new ScopedAnimatorListenerAdapter(rescope, cb));
  }

  @Override
  public void onDestroy() {
    // The delegate is destroyed before the base class.
    handler.onDestroy();
    super.onDestroy();
  }

  public long getAnimationDuration() {
    return getLongResource(R.integer.dranenor_speedtest_suite_completed_in);
  }
}
