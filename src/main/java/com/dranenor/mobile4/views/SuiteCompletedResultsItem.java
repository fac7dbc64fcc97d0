package com.dranenor.mobile4.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranenor.mobile4.app.networkinfo.NetworkTechnology;
import com.dranenor.mobile4.screens.ConnectionTypeIconFactory;
import com.dranenor.mobile4.screens.main.internet.viewholder.TestIDViewHolder;
import com.dranenor.speedtestengine.reporting.AutomationUsageManager;
import com.dranenor.view.viewscope.ScopedAnimatorListenerAdapter;
import com.dranenor.view.viewscope.ViewScope2;
import com.dranenor.view.viewscope.animation.SafeAnimatorListenerAdapter;
import com.dranenor.view.viewscope.runner.ScopedAnimationRunner;

import java.util.ArrayList;
import java.util.List;

import org.syrario.android.speedtest.china.R;
import org.syrario.android.speedtest.databinding.SuiteCompletedResultsItemBinding;

/**
 * The speed-test tab's panel once a suite has completed (written from its callers: the discover and
 * suite-completed delegates and TestIDViewHolder): the connection type, a test-again ring (a
 * GoButton, so its touch is recorded for the automation check), the detailed-results link and,
 * once the server has given one, the result id. It starts hidden; the reveal slides its rows in.
 */
public class SuiteCompletedResultsItem extends ConstraintLayout {

  private static final float REVEAL_OFFSET_DP = 24f;

  private final SuiteCompletedResultsItemBinding binding;

  public SuiteCompletedResultsItem(Context context) {
    this(context, null);
  }

  public SuiteCompletedResultsItem(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SuiteCompletedResultsItem(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    binding = SuiteCompletedResultsItemBinding.inflate(LayoutInflater.from(context), this);
    resetState();
  }

  private View[] revealedRows() {
    return new View[] {binding.resultsItemConnectionIcon, binding.resultsItemConnectionText,
        binding.resultsItemTestAgain, binding.resultsItemDetailedResults};
  }

  private float revealOffset() {
    return REVEAL_OFFSET_DP * getResources().getDisplayMetrics().density;
  }

  /** Shows the connection type and hands the two actions to the test-again ring and the link. */
  public void bindResults(NetworkTechnology networkTechnology,
      View.OnClickListener onTestAgain,
      View.OnClickListener onDetailedResults,
      AutomationUsageManager automationUsageManager) {
    binding.resultsItemConnectionIcon.setImageResource(
        new ConnectionTypeIconFactory().getFromNetworkInfo(networkTechnology));
    binding.resultsItemConnectionText.setText(networkTechnology.toString());
    binding.resultsItemTestAgain.setAutomationUsageManager(automationUsageManager);
    binding.resultsItemTestAgain.setOnClickListener(onTestAgain);
    binding.resultsItemDetailedResults.setOnClickListener(onDetailedResults);
  }

  public Animator createAppearAnimator() {
    return ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f);
  }

  /** Each row fades in while it slides up from below into place. */
  public Animator createRevealAnimator() {
    List<Animator> animators = new ArrayList<>();
    for (View row : revealedRows()) {
      animators.add(createRowReveal(row));
    }
    AnimatorSet set = new AnimatorSet();
    set.playTogether(animators);
    return set;
  }

  /** One row's part of the reveal: it shows and takes taps again, then fades in while it slides up into place. */
  private Animator createRowReveal(View row) {
    AnimatorSet set = new AnimatorSet();
    set.playTogether(ObjectAnimator.ofFloat(row, View.ALPHA, 0f, 1f),
        ObjectAnimator.ofFloat(row, View.TRANSLATION_Y, revealOffset(), 0f));
    set.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationStart(Animator animation) {
        showIfHidden(row);
      }
    });
    return set;
  }

  /** The reveal row by row, for the end-of-test cards that stagger the rows themselves. */
  public Animator createFadeInForConnectionType() {
    return createRowReveal(binding.resultsItemConnectionIcon);
  }

  public Animator createFadeInForProvider() {
    return createRowReveal(binding.resultsItemConnectionText);
  }

  public Animator createFadeInForTestAgain() {
    return createRowReveal(binding.resultsItemTestAgain);
  }

  public Animator createFadeInForDetailedResult() {
    return createRowReveal(binding.resultsItemDetailedResults);
  }

  /** Back to the state before the reveal: rows hidden below their place, taking no taps, no result id. */
  public void resetState() {
    for (View row : revealedRows()) {
      if (row.getVisibility() == VISIBLE) {
        row.setVisibility(INVISIBLE);
      }
      row.setAlpha(0f);
      row.setTranslationY(revealOffset());
    }
    resetViews();
  }

  /** A row the reset hid shows again; a row the layout leaves out (GONE) stays out. */
  private static void showIfHidden(View row) {
    if (row.getVisibility() == INVISIBLE) {
      row.setVisibility(VISIBLE);
    }
  }

  /** The end of the reveal at once, without animating. */
  public void showFinalState() {
    for (View row : revealedRows()) {
      showIfHidden(row);
      row.setAlpha(1f);
      row.setTranslationY(0f);
    }
  }

  private void setResultId(long resultId) {
    binding.resultsItemResultId.setText(
        getResources().getString(R.string.dranenor_speedtest_result_details_test_id, resultId));
    binding.resultsItemResultId.setVisibility(VISIBLE);
  }

  public void showResultIdImmediate(long resultId) {
    setResultId(resultId);
    binding.resultsItemResultId.setAlpha(1f);
  }

  /** Fades the result id in; the listener is told when the fade ends in the scope. */
  public void showResultIdTransition(ViewScope2 viewScope, long duration, long resultId,
      TestIDViewHolder.ResultIdReceivedTransitionListener listener) {
    setResultId(resultId);
    Animator fadeIn = ObjectAnimator.ofFloat(binding.resultsItemResultId, View.ALPHA, 0f, 1f)
        .setDuration(duration);
    fadeIn.addListener(new ScopedAnimatorListenerAdapter(viewScope,
        new SafeAnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            listener.onResultIdReceivedTransitionDone();
          }
        }));
    ScopedAnimationRunner.builder().setAnimator(fadeIn).setScope(viewScope).build();
  }

  public void hideResultIdTransition(ViewScope2 viewScope, long duration) {
    Animator fadeOut = ObjectAnimator.ofFloat(binding.resultsItemResultId, View.ALPHA,
        binding.resultsItemResultId.getAlpha(), 0f).setDuration(duration);
    fadeOut.addListener(new ScopedAnimatorListenerAdapter(viewScope,
        new SafeAnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            binding.resultsItemResultId.setVisibility(INVISIBLE);
          }
        }));
    ScopedAnimationRunner.builder().setAnimator(fadeOut).setScope(viewScope).build();
  }

  /** Clears the result id. */
  public void resetViews() {
    binding.resultsItemResultId.setText(null);
    binding.resultsItemResultId.setAlpha(0f);
    binding.resultsItemResultId.setVisibility(INVISIBLE);
  }
}
