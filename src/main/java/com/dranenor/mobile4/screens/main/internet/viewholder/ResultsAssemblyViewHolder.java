/*
 * Binds the result views, wires three indicators to log a tap and show their explanatory blurb,
 * and offers an immediate and an animated setter for each value. The animated setters share two
 * helpers: valueFadeIn sets a view's value text at alpha 0 and cross-fades it against its
 * placeholder, and run gives the whole set the resource duration and hands it, with the listener's
 * end callback, to the given ViewScope2. unitId is the one piece of shared state: the transfer
 * formatters and the accessibility text read it, so setUnitId must come before values are shown
 * for numbers and labels to match. resetViews returns every view to its placeholder and inactive
 * look.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.dranenor.mobile4.app.SpeedUnitUtils;
import com.dranenor.mobile4.screens.AlertManagerHelper;
import com.dranenor.mobile4.screens.main.internet.InternetGaugeColors.ConnectionModeType;
import com.dranenor.mobile4.screens.main.internet.InternetGaugeColors;
import com.dranenor.mobile4.screens.main.internet.dialog.SpeedtestBlurbType;
import com.dranenor.mobile4.screens.main.internet.dialog.SpeedtestBlurbViewHolder;
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CardsAnalytics;
import com.dranenor.mobile4.views.IconTitleValueResultView;
import com.dranenor.mobile4.views.IconValueResultView;
import com.dranenor.mobile4.views.ResultValueView;
import com.dranenor.mobile4.views.TransferResultView;
import com.dranenor.view.viewscope.ScopedAnimatorListenerAdapter;
import com.dranenor.view.viewscope.ViewScope2;
import com.dranenor.view.viewscope.animation.SafeAnimatorListenerAdapter;
import com.dranenor.view.viewscope.runner.ScopedAnimationRunner;

import org.syrario.android.speedtest.china.R;

/**
 * The results assembly: ping and jitter, the download and upload results with their pings, and
 * the personal-best marks of the two transfers. A transfer result is grey until enabled; a
 * personal best lights its border and overlay.
 */
public class ResultsAssemblyViewHolder extends InternetViewHolder {

  /**
   * run calls this from the scoped end callback of the set built by each transition setter.
   */
  public interface ResultsAssemblyTransitionListener {
    void onTransitionDone();
  }

  /**
   * These fields are filled by ResultsAssemblyViewHolder_ViewBinding, so the constructor builds
   * the binding before it reads any of them.
   */
  IconValueResultView mPingIdleTestResult;
  IconValueResultView mPingDownloadTestResult;
  IconValueResultView mPingUploadTestResult;
  IconTitleValueResultView mJitterTestResult;
  TransferResultView mDownloadResultsView;
  TransferResultView mUploadResultsView;
  ViewGroup mResultsAssemblyLayout;

  /**
   * Shared by the three click listeners; resetViews hides it so an open explanation does not
   * outlive the results.
   */
  private final SpeedtestBlurbViewHolder blurbViewHolder;
  private final CardsAnalytics analytics;
  /** SpeedUnitUtils unit id; Mbps until setUnitId. */
  private int unitId = 1;

  public ResultsAssemblyViewHolder(Context context, ViewGroup container, Resources resources,
      AlertManagerHelper alertManagerHelper, SpeedtestBlurbViewHolder blurbViewHolder,
      CardsAnalytics analytics) {
    super(context, container, resources);
    // Must stay ahead of the setOnClickListener calls below, which read the bound views.
    new ResultsAssemblyViewHolder_ViewBinding(this, container);
    this.blurbViewHolder = blurbViewHolder;
    this.analytics = analytics;
    // Each tap logs its analytics event first and then shows the blurb anchored on the tapped
    // view; only the idle ping, download and upload indicators get a listener, while the jitter
    // and per-transfer ping views do not.
    mDownloadResultsView.setOnClickListener(v -> {
      analytics.tapDownloadIndicator();
      blurbViewHolder.show(SpeedtestBlurbType.DOWNLOAD, v);
    });
    mUploadResultsView.setOnClickListener(v -> {
      analytics.tapUploadIndicator();
      blurbViewHolder.show(SpeedtestBlurbType.UPLOAD, v);
    });
    mPingIdleTestResult.setOnClickListener(v -> {
      analytics.tapPingIndicator();
      blurbViewHolder.show(SpeedtestBlurbType.LATENCY, v);
    });
  }

  /**
   * Tints only the two transfer icons, chosen by direction and by single or multi connection; the
   * ping icons keep their own tint handling.
   */
  public void configureViewsWithConnectionColors(boolean isSingleConnection) {
    mDownloadResultsView.setIconTintColor(
        InternetGaugeColors.getTestResultIconColor(ConnectionModeType.DOWNLOAD_TYPE, isSingleConnection));
    mUploadResultsView.setIconTintColor(
        InternetGaugeColors.getTestResultIconColor(ConnectionModeType.UPLOAD_TYPE, isSingleConnection));
  }

  /**
   * Stores the unit and relabels both transfers together; values already on screen are not
   * reformatted, only those shown later.
   */
  public void setUnitId(int units) {
    unitId = units;
    mDownloadResultsView.setSpeedUnit(SpeedUnitUtils.unitLabelRes(units));
    mUploadResultsView.setSpeedUnit(SpeedUnitUtils.unitLabelRes(units));
  }

  /**
   * Joins the number formatted in the current unit, a space, and that unit's label string, so
   * spoken text matches what setUnitId shows.
   */
  public String getFormattedTransferAccessibility(Long bps) {
    return SpeedUnitUtils.formatSpeed(bps, unitId) + " "
        + getResources().getString(SpeedUnitUtils.unitLabelRes(unitId));
  }

  /**
   * Placeholder alpha goes back to 1 because valueFadeIn leaves each placeholder at 0 after a
   * transition.
   */
  public void resetViews() {
    blurbViewHolder.hide();
    mPingIdleTestResult.resetIconTint();
    mPingDownloadTestResult.resetIconTint();
    mPingUploadTestResult.resetIconTint();
    mJitterTestResult.resetToPlaceholder();
    mDownloadResultsView.setInactive();
    mUploadResultsView.setInactive();
    mDownloadResultsView.getPlaceholderView().setAlpha(1f);
    mUploadResultsView.getPlaceholderView().setAlpha(1f);
  }

  /**
   * The immediate setters apply the icon tint before the value, without any animation or scope.
   */
  public void showPingValueImmediate(Long ping) {
    mPingIdleTestResult.applyIconTint();
    mPingIdleTestResult.setAndShowValue(String.valueOf(ping));
  }

  public void showJitterValueImmediate(Long jitter) {
    mJitterTestResult.setAndShowValue(String.valueOf(jitter));
  }

  public void showDownloadPingValueImmediate(Long latency) {
    mPingDownloadTestResult.applyIconTint();
    mPingDownloadTestResult.setAndShowValue(String.valueOf(latency));
  }

  public void showUploadPingValueImmediate(Long latency) {
    mPingUploadTestResult.applyIconTint();
    mPingUploadTestResult.setAndShowValue(String.valueOf(latency));
  }

  /** Missing values keep their placeholders; the listener runs once after the values fade in. */
  public void showPingAndJitterCompletedTransition(ViewScope2 scope, Long ping, Long jitter,
      ResultsAssemblyTransitionListener listener) {
    // The layout fade to alpha 1 is always in the set, so even with both values null the listener
    // still runs once that fade ends.
    AnimatorSet set = new AnimatorSet();
    AnimatorSet.Builder builder = set.play(ObjectAnimator.ofFloat(mResultsAssemblyLayout, View.ALPHA, 1f));
    // The tint is applied at once, before the set starts, so only the number fades in.
    if (ping != null) {
      mPingIdleTestResult.applyIconTint();
      builder.with(valueFadeIn(mPingIdleTestResult, String.valueOf(ping)));
    }
    if (jitter != null) {
      builder.with(valueFadeIn(mJitterTestResult, String.valueOf(jitter)));
    }
    run(scope, set, listener);
  }

  public void showDownloadPlaceholder() {
    mDownloadResultsView.showPlaceholder();
  }

  public void showUploadPlaceholder() {
    mUploadResultsView.showPlaceholder();
  }

  public void showDownloadResultImmediate(Long bps) {
    mDownloadResultsView.setAndShowValue(SpeedUnitUtils.formatSpeed(bps, unitId));
  }

  public void showUploadResultImmediate(Long bps) {
    mUploadResultsView.setAndShowValue(SpeedUnitUtils.formatSpeed(bps, unitId));
  }

  /**
   * The formatted text uses unitId as it stands when this is called.
   */
  public void showDownloadResultWithTransition(ViewScope2 scope, Long bps, ResultsAssemblyTransitionListener listener) {
    AnimatorSet set = new AnimatorSet();
    set.play(valueFadeIn(mDownloadResultsView, SpeedUnitUtils.formatSpeed(bps, unitId)));
    run(scope, set, listener);
  }

  public void showUploadResultWithTransition(ViewScope2 scope, Long bps, ResultsAssemblyTransitionListener listener) {
    AnimatorSet set = new AnimatorSet();
    set.play(valueFadeIn(mUploadResultsView, SpeedUnitUtils.formatSpeed(bps, unitId)));
    run(scope, set, listener);
  }

  /**
   * Immediate counterparts of the animated enable methods below, for restoring a finished state
   * without motion.
   */
  public void enableDownloadResultImmediate() {
    mDownloadResultsView.setActive();
  }

  public void enableUploadResultImmediate() {
    mUploadResultsView.setActive();
  }

  /**
   * The listener goes straight to the view's own animation, not through a ViewScope2 as the value
   * transitions do.
   */
  public void enableDownloadResultWithAnimation(Animator.AnimatorListener listener) {
    mDownloadResultsView.animateTextColor(listener);
  }

  public void enableUploadResultWithAnimation(Animator.AnimatorListener listener) {
    mUploadResultsView.animateTextColor(listener);
  }

  public void enableDownloadPersonalBestImmediate() {
    mDownloadResultsView.showIcon();
  }

  public void enableUploadPersonalBestImmediate() {
    mUploadResultsView.showIcon();
  }

  /**
   * Clearing a personal best resets the icon tint, the reverse of showIcon above.
   */
  public void disableDownloadPersonalBestImmediate() {
    mDownloadResultsView.resetIconTint();
  }

  public void disableUploadPersonalBestImmediate() {
    mUploadResultsView.resetIconTint();
  }

  /**
   * As with the text-colour animations, these are not tied to a scope; the caller's listener
   * learns when they end.
   */
  public void enableDownloadPersonalBestWithAnimation(Animator.AnimatorListener listener) {
    mDownloadResultsView.animateActivate(listener);
  }

  public void enableUploadPersonalBestWithAnimation(Animator.AnimatorListener listener) {
    mUploadResultsView.animateActivate(listener);
  }

  public void disableDownloadPersonalBestWithAnimation(Animator.AnimatorListener listener) {
    mDownloadResultsView.animateDeactivate(listener);
  }

  public void disableUploadPersonalBestWithAnimation(Animator.AnimatorListener listener) {
    mUploadResultsView.animateDeactivate(listener);
  }

  /** Cross-fades the placeholder out and the value in. */
  private Animator valueFadeIn(ResultValueView view, String value) {
    // The value is set and its view made visible at alpha 0 before the animators exist, so the
    // fade starts from nothing instead of flashing the new text.
    view.setValue(value);
    view.getValueTextView().setAlpha(0f);
    view.getValueTextView().setVisibility(View.VISIBLE);
    AnimatorSet set = new AnimatorSet();
    // Each ObjectAnimator is given only an end alpha, so it starts from the view's current alpha.
    set.playTogether(ObjectAnimator.ofFloat(view.getPlaceholderView(), View.ALPHA, 0f),
        ObjectAnimator.ofFloat(view.getValueTextView(), View.ALPHA, 1f));
    return set;
  }

  private void run(ViewScope2 scope, AnimatorSet set, final ResultsAssemblyTransitionListener listener) {
    // AnimatorSet.setDuration applies to every child animation, so all cross-fades in one set take
    // the same resource duration.
    set.setDuration(getLongResource(R.integer.dranenor_speedtest_results_assembly_value_in));
    // The end callback is wrapped in the scope adapter, so the listener is reached through the
    // scope rather than directly.
    set.addListener(new ScopedAnimatorListenerAdapter(scope, new SafeAnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        listener.onTransitionDone();
      }
    }));
    ScopedAnimationRunner.builder().setScope(scope).setAnimator(set).build();
  }
}
