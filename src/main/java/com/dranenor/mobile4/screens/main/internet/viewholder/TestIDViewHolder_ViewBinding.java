/*
 * Binds the suite-completed results item and its ads-free counterpart, both
 * SuiteCompletedResultsItem views, onto a TestIDViewHolder, and clears them on unbind.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranenor.mobile4.views.SuiteCompletedResultsItem;

import org.syrario.android.speedtest.china.R;

public final class TestIDViewHolder_ViewBinding implements Unbinder {
  private TestIDViewHolder target;

  public TestIDViewHolder_ViewBinding(TestIDViewHolder target, View source) {
    this.target = target;

    target.suiteCompletedResults = Utils.findRequiredViewAsType(source, R.id.suite_completed_results, "field 'suiteCompletedResultsAds'", SuiteCompletedResultsItem.class);
    // Both ids are required, so a layout carrying only one of the two variants fails in the
    // constructor with an IllegalStateException.
    target.suiteCompletedResultsAdsFree = Utils.findRequiredViewAsType(source, R.id.suite_completed_results_ads_free, "field 'suiteCompletedResultsAdsFree'", SuiteCompletedResultsItem.class);
  }

  @Override
  public void unbind() {
    TestIDViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.suiteCompletedResults = null;
    target.suiteCompletedResultsAdsFree = null;
  }
}
