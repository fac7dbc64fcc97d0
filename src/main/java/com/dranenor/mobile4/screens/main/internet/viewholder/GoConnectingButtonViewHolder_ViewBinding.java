/*
 * Attaches the go and connecting buttons, a reference view and the connections item from a source
 * view to a GoConnectingButtonViewHolder, and detaches them on unbind.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranenor.mobile4.views.ConnectingButton;
import com.dranenor.mobile4.views.HostProviderAssemblyConnectionsItem;
import com.dranenor.mobile4.views.go.GoButton;

import org.syrario.android.speedtest.china.R;

public class GoConnectingButtonViewHolder_ViewBinding implements Unbinder {
  private GoConnectingButtonViewHolder target;

  public GoConnectingButtonViewHolder_ViewBinding(GoConnectingButtonViewHolder target, View source) {
    this.target = target;

    target.goButton = Utils.findRequiredViewAsType(source, R.id.go_button, "field 'mGoButton'", GoButton.class);
    target.connectingButton = Utils.findRequiredViewAsType(source, R.id.connecting_button, "field 'mConnectingButton'", ConnectingButton.class);
    // The reference view is whatever view carries the gauge id, bound untyped, so any View class
    // in that slot satisfies this binding.
    target.referenceView = Utils.findRequiredView(source, R.id.gauge, "field 'mGauge'");
    // Uses the same id as the bottom sheet's connections item, so source must contain that item
    // for this holder to bind.
    target.connectionsItem = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_connections_item, "field 'mConnectionsItem'", HostProviderAssemblyConnectionsItem.class);
  }

  @Override
  public void unbind() {
    GoConnectingButtonViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.goButton = null;
    target.connectingButton = null;
    target.referenceView = null;
    target.connectionsItem = null;
  }
}
