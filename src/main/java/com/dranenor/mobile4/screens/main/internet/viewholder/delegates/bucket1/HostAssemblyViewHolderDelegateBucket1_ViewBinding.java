/*
 * Looks up the delegate's root layout as a ViewGroup and its server touch target as a plain View,
 * each by id. The lookup fails in the constructor if either is absent. unbind clears both fields,
 * and a second call throws because the target is already null.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder.delegates.bucket1;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import org.syrario.android.speedtest.china.R;

public class HostAssemblyViewHolderDelegateBucket1_ViewBinding implements Unbinder {
  private HostAssemblyViewHolderDelegateBucket1 target;

  public HostAssemblyViewHolderDelegateBucket1_ViewBinding(
      HostAssemblyViewHolderDelegateBucket1 target, View source) {
    this.target = target;

    target.mHostAssemblyRoot = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.hostAssembly_constraintLayout, "field 'mHostAssemblyRoot'", ViewGroup.class);
    // No type check here, since the field only needs to be a View.
    target.mServerSelectionView = butterknife.internal.Utils.findRequiredView(source, R.id.host_assembly_server_item_touch_target, "field 'mServerSelectionView'");
  }

  @Override
  public void unbind() {
    HostAssemblyViewHolderDelegateBucket1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHostAssemblyRoot = null;
    target.mServerSelectionView = null;
  }
}
