/*
 * Looks up the results item and the rate-provider container in a source view and stores them into
 * a SuiteCompletedAdsEnabledViewHolderDelegateBucket1, then clears them in unbind. It serves as
 * the Unbinder returned by the ButterKnife.bind call in that class's constructor.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder.delegates.bucket1;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranenor.mobile4.views.SuiteCompletedResultsItem;

import org.syrario.android.speedtest.china.R;

public class SuiteCompletedAdsEnabledViewHolderDelegateBucket1_ViewBinding implements Unbinder {
  private SuiteCompletedAdsEnabledViewHolderDelegateBucket1 target;

  public SuiteCompletedAdsEnabledViewHolderDelegateBucket1_ViewBinding(
      SuiteCompletedAdsEnabledViewHolderDelegateBucket1 target, View source) {
    this.target = target;

    // Both lookups are required, so a layout lacking either id, or with a view of the wrong type,
    // fails at construction.
    target.mSuiteCompletedResults = Utils.findRequiredViewAsType(source, R.id.suite_completed_results, "field 'mSuiteCompletedResults'", SuiteCompletedResultsItem.class);
    target.mSurveyLayout = Utils.findRequiredViewAsType(source, R.id.rate_provider_layout, "field 'mSurveyLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    SuiteCompletedAdsEnabledViewHolderDelegateBucket1 target = this.target;
    // Unbinding twice throws, matching the single unbind in the owner's onDestroy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSuiteCompletedResults = null;
    target.mSurveyLayout = null;
  }
}
