/*
 * Holds the speed test results panel: latency, download-latency, jitter and packet-loss rows plus
 * download and upload speed rows, all bound from the internet fragment layout. Speeds arrive in
 * bytes per second and are converted with the chosen speed unit, then formatted. Values are either
 * set directly or faded in over placeholders by scoped animators that call back when done. Tapping
 * the download, upload or summary row logs an analytics event and opens the matching explanation
 * through the blurb controller. Reset methods return rows to placeholders and inactive tints.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.appcompat.app.AlertDialog;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.mobile4.app.SpeedUnitUtils;
import com.dranenor.mobile4.screens.AlertManagerHelper;
import com.dranenor.mobile4.screens.main.internet.InternetGaugeColors;
import com.dranenor.mobile4.screens.main.internet.dialog.BlurbDialogController;
import com.dranenor.mobile4.screens.main.internet.dialog.SpeedtestBlurbType;
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CardsAnalytics;
import com.dranenor.mobile4.views.IconTitleValueResultView;
import com.dranenor.mobile4.views.IconValueResultView;
import com.dranenor.mobile4.views.ResultValueView;
import com.dranenor.mobile4.views.TransferResultView;
import com.dranenor.utils.NumberFormatter;
import com.dranenor.view.viewscope.ViewScope2;
import com.dranenor.view.viewscope.ScopedAnimatorListenerAdapter;
import com.dranenor.view.viewscope.animation.SafeAnimatorListenerAdapter;
import com.dranenor.view.viewscope.runner.ScopedAnimationRunner;

import java.util.Locale;

import org.syrario.android.speedtest.china.R;
import org.syrario.android.speedtest.databinding.InternetFragmentBinding;
import org.syrario.android.speedtest.databinding.SpeedResultsAssemblyBinding;

public class ResultsViewHolder extends InternetViewHolder {
  private final AlertManagerHelper host;
  /**
   * These rows are found by id inside the ping result view; the accessibility delegate reads their
   * descriptions.
   */
  IconValueResultView latencyView;
  IconValueResultView latencyDetailView;
  IconValueResultView jitterView;
  IconTitleValueResultView packetLossView;

  TransferResultView downloadView;
  TransferResultView uploadView;

  ViewGroup resultsContainer;
  private AlertDialog dialog;
  private BlurbDialogController dialogController;
  /**
   * The ping result view; a click on it opens the latency explanation, and its accessibility text
   * joins the four rows.
   */
  View summaryView;
  CardsAnalytics analytics;

  public interface CompletionCallback {
    void onComplete();
  }

  /**
   * Each listener logs the tap before asking the blurb controller to show the explanation,
   * anchored to the tapped view.
   */
  private View.OnClickListener downloadClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      analytics.tapDownloadIndicator();
      controllerOf(ResultsViewHolder.this).showBlurb(SpeedtestBlurbType.DOWNLOAD, v);
    }
  };

  private View.OnClickListener uploadClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      analytics.tapUploadIndicator();
      controllerOf(ResultsViewHolder.this).showBlurb(SpeedtestBlurbType.UPLOAD, v);
    }
  };

  private View.OnClickListener latencyClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      analytics.tapPingIndicator();
      controllerOf(ResultsViewHolder.this).showBlurb(SpeedtestBlurbType.LATENCY, v);
    }
  };

  /**
   * Unit id given to SpeedUnitUtils for conversions. It starts at 1 and only affects values
   * formatted after setSpeedUnit changes it.
   */
  private int speedUnit = 1;

  /**
   * Each value display path calls this first, so values show even after reset has made the
   * container invisible.
   */
  private void showResultsContainer() {
    resultsContainer.setAlpha(1f);
    resultsContainer.setVisibility(View.VISIBLE);
  }

  public ResultsViewHolder(Context context,
                           ViewGroup parent,
                           Resources resources,
                           AlertManagerHelper host,
                           BlurbDialogController dialogController,
                           CardsAnalytics analytics) {
    super(context, parent, resources);
    this.host = host;
    // The parent must contain the internet fragment layout, whose speed results assembly holds the
    // speed results views bound here (the four rows sit in its ping group).
    SpeedResultsAssemblyBinding binding = InternetFragmentBinding.bind(parent).speedResultsAssembly;
    latencyView = binding.pingResultView.findViewById(R.id.test_result_item_ping_idle);
    latencyDetailView = binding.pingResultView.findViewById(R.id.test_result_item_ping_download);
    jitterView = binding.pingResultView.findViewById(R.id.test_result_item_ping_upload);
    packetLossView = binding.pingResultView.findViewById(R.id.test_result_item_jitter);
    downloadView = binding.downloadResultView;
    uploadView = binding.uploadResultView;
    resultsContainer = binding.getRoot();
    this.dialogController = dialogController;
    summaryView = binding.pingResultView;

    downloadView.setOnClickListener(downloadClickListener);
    uploadView.setOnClickListener(uploadClickListener);
    summaryView.setOnClickListener(latencyClickListener);
    // The summary row is announced as one node whose text joins the four row descriptions with
    // spaces, so they are read together.
    summaryView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
      @Override
      public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        final String text = String.format("%s %s %s %s",
                                          latencyView.getContentDescription(),
                                          latencyDetailView.getContentDescription(),
                                          jitterView.getContentDescription(),
                                          packetLossView.getContentDescription());
        info.setContentDescription(text);
        info.setText(text);
        super.onInitializeAccessibilityNodeInfo(host, info);
      }
    });
    this.analytics = analytics;
  }

  public void resetDownloadView() {
    downloadView.showIcon();
  }


  public String formatSpeedAccessibility(long bytesPerSecond) {
    // Converts the rate with the current speed unit and appends the download row's spoken unit
    // name after a space; the same unit name is used whatever rate is passed in.
    double speed = SpeedUnitUtils.speedUnitForId(speedUnit).fromBytesPerSecond(bytesPerSecond);
    return String.format("%s %s", NumberFormatter.format(speed), downloadView.getSpeedUnitAccessibility());
  }

  @VisibleForTesting
  protected String formatBytesPerSecond(double bytesPerSecond) {
    return NumberFormatter.format(bytesPerSecond);
  }

  private String formatRounded(float number) {
    // Rounds to the nearest whole number in the default locale, so 12.5 becomes 13 and 12.4
    // becomes 12.
    return String.format(Locale.getDefault(), "%d", Math.round(number));
  }

  private String formatPacketLoss(float number) {
    return getResources().getString(R.string.dranenor_speedtest_speed_results_assembly_packet_loss_unit_text, number);
  }

  /**
   * Besides clearing values, this hides any open explanation and makes the whole container
   * invisible.
   */
  public void reset() {
    dialogController.hideBlurb();
    resultsContainer.setVisibility(View.INVISIBLE);
    resetValues();
  }

  /**
   * Clears every row: latency and packet loss here, the download side in resetStats and the upload
   * side in resetUpload.
   */
  public void resetValues() {
    latencyView.showPlaceholder();
    latencyView.resetIconTint();
    packetLossView.resetToPlaceholder();
    resetStats();
    resetUpload();
  }

  /**
   * Sets the speed unit used when formatting speed values
   *
   * @param unit id of the speed unit.
   */
  public void setSpeedUnit(int unit) {
    this.speedUnit = unit;
  }

  /**
   * Sets the new text first, then fades it in from alpha 0 while the placeholder fades to 0 over
   * the duration from the resource. The end listener is wrapped with the scope and calls the
   * callback, then removes all listeners so the set cannot call it again.
   */
  private void animateValue(ViewScope2 viewScope, ResultValueView layout, String value, CompletionCallback completionCallback) {
    layout.setValue(value);
    layout.getValueTextView().setAlpha(0f);
    layout.getValueTextView().setVisibility(View.VISIBLE);
    // With a single target value, each animator starts from the view's current alpha, which for
    // the value text is the 0 just set.
    ObjectAnimator valueFadeIn = ObjectAnimator.ofFloat(layout.getValueTextView(), View.ALPHA, 1f);
    ObjectAnimator halfValueFadeOut = ObjectAnimator.ofFloat(layout.getPlaceholderView(), View.ALPHA, 0f);

    AnimatorSet valueAnimatorSet = new AnimatorSet();
    valueAnimatorSet.setDuration(getLongResource(R.integer.dranenor_speedtest_results_assembly_value_in));
    valueAnimatorSet.playTogether(halfValueFadeOut, valueFadeIn);

    valueAnimatorSet.addListener(new ScopedAnimatorListenerAdapter(viewScope, new SafeAnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        completionCallback.onComplete();
        valueAnimatorSet.removeAllListeners();
      }
    }));

    ScopedAnimationRunner.builder()
      .setScope(viewScope)
      .setAnimator(valueAnimatorSet)
      .build();
  }

  private void showIntegerValue(IconValueResultView view, long value) {
    showResultsContainer();
    // The long passes through float so the shared rounding formatter can handle it; a whole value
    // such as 42 prints as 42.
    float valueCurrent = value;
    view.setAndShowValue(formatRounded(valueCurrent));
  }

  public void showDownloadLatency(long value) {
    showIntegerValue(latencyDetailView, value);
  }

  /**
   * Returns the download side to its placeholder and inactive look, and restores full placeholder
   * opacity, undoing the alpha 0 that animateValue leaves on the placeholder.
   */
  public void resetStats() {
    downloadView.showPlaceholder();
    jitterView.showPlaceholder();
    latencyDetailView.showPlaceholder();
    downloadView.setInactive();
    latencyDetailView.resetIconTint();
    downloadView.getPlaceholderView().setAlpha(1.0f);
  }

  public void showDownloadSpeed(float bytesPerSecond) {
    showResultsContainer();
    // The float rate is cut to a whole long before conversion, so fractions are dropped; 999.9
    // becomes 999.
    double speed = SpeedUnitUtils.speedUnitForId(speedUnit).fromBytesPerSecond((long) bytesPerSecond);
    downloadView.setAndShowValue(formatBytesPerSecond(speed));
  }

  public void animateDownloadSpeed(ViewScope2 viewScope, float bytesPerSecond, CompletionCallback completionCallback) {
    showResultsContainer();
    double speed = SpeedUnitUtils.speedUnitForId(speedUnit).fromBytesPerSecond((long) bytesPerSecond);
    animateValue(viewScope, downloadView, formatBytesPerSecond(speed), completionCallback);
  }

  public void showPacketLoss(float packetLoss) {
    showResultsContainer();
    packetLossView.setAndShowValue(formatRounded(packetLoss));
  }

  public void animatePacketLoss(ViewScope2 viewScope, float packetLoss, CompletionCallback completionCallback) {
    showResultsContainer();
    animateValue(viewScope, packetLossView, formatRounded(packetLoss), completionCallback);
  }

  /**
   * When both values are given, the packet-loss animation starts only from the first animation's
   * callback, so the two run one after the other and the caller's callback fires once, at the end.
   * With neither value, the callback fires at once.
   */
  public void animateOptionalValues(ViewScope2 viewScope, Long jitter, Float packetLoss, CompletionCallback completionCallback) {
    if (jitter != null && packetLoss != null) {
      animateLatency(viewScope, jitter, new CompletionCallback() {
        @Override
        public void onComplete() {
          animatePacketLoss(viewScope, packetLoss, completionCallback);
        }
      });
    } else if (jitter != null) {
      animateLatency(viewScope, jitter, completionCallback);
    } else if (packetLoss != null) {
      animatePacketLoss(viewScope, packetLoss, completionCallback);
    } else {
      completionCallback.onComplete();
    }
  }

  public void showLatency(long latency) {
    // Here the tint is applied at once, while animateLatency animates it instead.
    latencyView.applyIconTint();
    showIntegerValue(latencyView, latency);
  }

  public void animateLatency(ViewScope2 viewScope, long latency, CompletionCallback completionCallback) {
    showResultsContainer();
    latencyView.animateIconTint();
    animateValue(viewScope, latencyView, formatRounded(latency), completionCallback);
  }

  public void showJitter(long jitter) {
    showIntegerValue(jitterView, jitter);
  }

  /**
   * Resets the upload side the way resetStats resets the download side, including full placeholder
   * opacity.
   */
  public void resetUpload() {
    uploadView.showPlaceholder();
    jitterView.showPlaceholder();
    uploadView.setInactive();
    jitterView.resetIconTint();
    uploadView.getPlaceholderView().setAlpha(1.0f);
  }

  public void showUploadSpeed(float bytesPerSecond) {
    showResultsContainer();
    double speed = SpeedUnitUtils.speedUnitForId(speedUnit).fromBytesPerSecond((long) bytesPerSecond);
    uploadView.setAndShowValue(formatBytesPerSecond(speed));
  }

  public void animateUploadSpeed(ViewScope2 viewScope, float bytesPerSecond, CompletionCallback completionCallback) {
    showResultsContainer();
    double speed = SpeedUnitUtils.speedUnitForId(speedUnit).fromBytesPerSecond((long) bytesPerSecond);
    animateValue(viewScope, uploadView, formatBytesPerSecond(speed), completionCallback);
  }

  @Override
  public void onStop() {
    super.onStop();
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
  }

  /**
   * Animated ending of the download step: the listener goes to the download row's text-color
   * animation while the download-latency tint animates alongside. finishDownload does the same at
   * once.
   */
  public void finishDownloadWith(Animator.AnimatorListener listener) {
    downloadView.animateTextColor(listener);
    latencyDetailView.animateIconTint();
  }

  public void finishDownload() {
    downloadView.setActive();
    latencyDetailView.applyIconTint();
  }

  public void fadeInDownload(Animator.AnimatorListener animatorListener) {
    downloadView.animateActivate(animatorListener);
  }

  public void resetUploadView() {
    uploadView.showIcon();
  }

  public void fadeInUpload(Animator.AnimatorListener animatorListener) {
    uploadView.animateActivate(animatorListener);
  }

  /**
   * The download and download-latency rows use the colors for -1 and the upload and jitter rows
   * use the colors for 1, each also depending on whether the test uses ICMP. The latency row gets
   * a fixed color resource.
   */
  public void applyIconTint(boolean isIcmp) {
    downloadView.setIconTintColor(InternetGaugeColors.getTestResultIconColor(-1, isIcmp));
    latencyDetailView.setIconTintColor(InternetGaugeColors.getTestResultIconColor(-1, isIcmp));
    uploadView.setIconTintColor(InternetGaugeColors.getTestResultIconColor(1, isIcmp));
    jitterView.setIconTintColor(InternetGaugeColors.getTestResultIconColor(1, isIcmp));
    latencyView.setIconTintColor(R.color.dranenor_yellow);
  }

  public void finishUploadWith(Animator.AnimatorListener listener) {
    uploadView.animateTextColor(listener);
    jitterView.animateIconTint();
  }

  public void finishUpload() {
    uploadView.setActive();
    jitterView.applyIconTint();
  }

  /**
   * hideDownload and hideUpload only reset the icon tint at once, while the With versions animate
   * the row to inactive and report through the listener.
   */
  public void hideDownload() {
    downloadView.resetIconTint();
  }

  public void hideDownloadWith(Animator.AnimatorListener animatorListener) {
    downloadView.animateDeactivate(animatorListener);
  }

  public void hideUpload() {
    uploadView.resetIconTint();
  }

  public void hideUploadWith(Animator.AnimatorListener animatorListener) {
    uploadView.animateDeactivate(animatorListener);
  }

  /**
   * Static accessor the click listeners use to reach this holder's blurb controller.
   */
  static BlurbDialogController controllerOf(ResultsViewHolder viewHolder) {
    return viewHolder.dialogController;
  }
}
