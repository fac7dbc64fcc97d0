/*
 * Fills the suite-completed delegate's host assembly field from the source view by id, and clears
 * it again on unbind.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder.delegates.bucket3;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.syrario.android.speedtest.china.R;

public class SuiteCompletedViewHolderDelegateBucket3_ViewBinding implements Unbinder {
  private SuiteCompletedViewHolderDelegateBucket3 target;

  public SuiteCompletedViewHolderDelegateBucket3_ViewBinding(
      SuiteCompletedViewHolderDelegateBucket3 target, View source) {
    this.target = target;

    target.mHostAssemblyLayout = Utils.findRequiredView(source, R.id.hostAssembly_constraintLayout, "field 'mHostAssemblyLayout'");
  }

  @Override
  public void unbind() {
    SuiteCompletedViewHolderDelegateBucket3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared on the first unbind, so a second unbind throws IllegalStateException.
    this.target = null;

    target.mHostAssemblyLayout = null;
  }
}
