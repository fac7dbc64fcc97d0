/*
 * Binds the connection tab layout of a view onto that view's mConnectionsTab field and clears it
 * on unbind.
 */
package com.dranenor.mobile4.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.syrario.android.speedtest.china.R;

public class HostProviderAssemblyConnectionsItem_ViewBinding implements Unbinder {
  private HostProviderAssemblyConnectionsItem target;

  /**
   * For a view that binds itself, the target is also the root searched for
   * bottom_sheet_connection_tabs.
   */
  public HostProviderAssemblyConnectionsItem_ViewBinding(HostProviderAssemblyConnectionsItem target) {
    this(target, target);
  }

  public HostProviderAssemblyConnectionsItem_ViewBinding(HostProviderAssemblyConnectionsItem target,
      View source) {
    this.target = target;

    target.mConnectionsTab = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_connection_tabs, "field 'mConnectionsTab'", O2TabLayout.class);
  }

  @Override
  public void unbind() {
    HostProviderAssemblyConnectionsItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind throws.
    this.target = null;

    target.mConnectionsTab = null;
  }
}
