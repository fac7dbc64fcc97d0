/*
 * Fills the three view fields of SuiteCompletedAdsEnabledViewHolderDelegateBucket3 by ID from the
 * root view and sets them back to null on unbind. A missing view or a view of the wrong type
 * throws while this constructor runs, so the delegate is never left with only some of its views
 * bound.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder.delegates.bucket3;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranenor.mobile4.views.SuiteCompletedResultsItem;
import com.dranenor.mobile4.views.go.GoButton;

import org.syrario.android.speedtest.china.R;

public class SuiteCompletedAdsEnabledViewHolderDelegateBucket3_ViewBinding implements Unbinder {
  private SuiteCompletedAdsEnabledViewHolderDelegateBucket3 target;

  public SuiteCompletedAdsEnabledViewHolderDelegateBucket3_ViewBinding(
      SuiteCompletedAdsEnabledViewHolderDelegateBucket3 target, View source) {
    this.target = target;

    target.mGoAgainButton = Utils.findRequiredViewAsType(source, R.id.suite_completed_go_button, "field 'mGoAgainButton'", GoButton.class);
    target.mRateProviderLayout = Utils.findRequiredViewAsType(source, R.id.rate_provider_layout, "field 'mRateProviderLayout'", ViewGroup.class);
    target.mSuiteCompletedResultsItem = Utils.findRequiredViewAsType(source, R.id.suite_completed_results, "field 'mSuiteCompletedResultsItem'", SuiteCompletedResultsItem.class);
  }

  @Override
  public void unbind() {
    SuiteCompletedAdsEnabledViewHolderDelegateBucket3 target = this.target;
    // Only the first unbind succeeds; later calls find target already null and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the delegate's references to the layout's views after it is
    // destroyed.
    target.mGoAgainButton = null;
    target.mRateProviderLayout = null;
    target.mSuiteCompletedResultsItem = null;
  }
}
