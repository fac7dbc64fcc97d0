/*
 * Fills the connecting delegate's host assembly field by looking up its id in the source view, and
 * clears that field again on unbind.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder.delegates.bucket3;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.syrario.android.speedtest.china.R;

public class GoToConnectingViewHolderDelegateBucket3_ViewBinding implements Unbinder {
  private GoToConnectingViewHolderDelegateBucket3 target;

  public GoToConnectingViewHolderDelegateBucket3_ViewBinding(
      GoToConnectingViewHolderDelegateBucket3 target, View source) {
    this.target = target;

    target.mHostAssemblyLayout = Utils.findRequiredView(source, R.id.hostAssembly_constraintLayout, "field 'mHostAssemblyLayout'");
  }

  @Override
  public void unbind() {
    GoToConnectingViewHolderDelegateBucket3 target = this.target;
    // The target reference is cleared on the first unbind, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHostAssemblyLayout = null;
  }
}
