/*
 * Fills the host assembly delegate's root and server selection fields from the source view by id,
 * and clears both on unbind.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder.delegates.bucket3;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.syrario.android.speedtest.china.R;

public class HostAssemblyViewHolderDelegateBucket3_ViewBinding implements Unbinder {
  private HostAssemblyViewHolderDelegateBucket3 target;

  public HostAssemblyViewHolderDelegateBucket3_ViewBinding(
      HostAssemblyViewHolderDelegateBucket3 target, View source) {
    this.target = target;

    // This typed lookup fails if the view is missing or is not a ViewGroup, because the field
    // needs that type.
    target.mHostAssemblyRoot = Utils.findRequiredViewAsType(source, R.id.hostAssembly_constraintLayout, "field 'mHostAssemblyRoot'", ViewGroup.class);
    target.mServerSelectionView = Utils.findRequiredView(source, R.id.host_assembly_item_server, "field 'mServerSelectionView'");
  }

  @Override
  public void unbind() {
    HostAssemblyViewHolderDelegateBucket3 target = this.target;
    // The first unbind clears the target, so a repeated call throws rather than nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHostAssemblyRoot = null;
    target.mServerSelectionView = null;
  }
}
