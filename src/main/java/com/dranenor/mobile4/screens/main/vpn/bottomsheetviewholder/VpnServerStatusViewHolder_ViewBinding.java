/*
 * Binds one VpnServerDrawerView onto a bottom-sheet view holder on top of the superclass binding.
 * On unbind it clears that field before the superclass clears its own.
 */
package com.dranenor.mobile4.screens.main.vpn.bottomsheetviewholder;

import android.view.View;

import butterknife.internal.Utils;

import com.dranenor.mobile4.views.BottomSheetCoordinatorLayout$ViewHolder_ViewBinding;
import com.dranenor.mobile4.views.vpn.VpnServerDrawerView;

import org.syrario.android.speedtest.china.R;

public final class VpnServerStatusViewHolder_ViewBinding extends BottomSheetCoordinatorLayout$ViewHolder_ViewBinding {
  private VpnServerStatusViewHolder target;

  public VpnServerStatusViewHolder_ViewBinding(VpnServerStatusViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.vpnServerDrawerView = Utils.findRequiredViewAsType(source, R.id.vpn_server_drawer, "field 'vpnServerDrawerView'", VpnServerDrawerView.class);
  }

  @Override
  public void unbind() {
    VpnServerStatusViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A null target means unbind already ran, and nulling it here makes any later call fail fast
    // rather than clear fields twice.
    this.target = null;

    target.vpnServerDrawerView = null;

    super.unbind();
  }
}
