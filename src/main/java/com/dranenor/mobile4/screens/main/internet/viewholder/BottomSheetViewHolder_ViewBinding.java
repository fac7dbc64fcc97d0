/*
 * Binds the bottom sheet's provider, dots, server, tab, connections, divider and label views onto
 * a BottomSheetViewHolder, on top of what the parent binding class binds. The parent constructor
 * runs first with the same target and source. Unbind clears this class's fields and then calls the
 * parent's unbind, so one call releases both sets of bindings.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder;

import android.view.View;

import butterknife.internal.Utils;

import com.dranenor.mobile4.views.BottomSheetCoordinatorLayout$ViewHolder_ViewBinding;
import com.dranenor.mobile4.views.BottomSheetProviderItem;
import com.dranenor.mobile4.views.BottomSheetServerItem;
import com.dranenor.mobile4.views.HostAssemblyDotsViewV2;
import com.dranenor.mobile4.views.HostProviderAssemblyConnectionsItem;
import com.dranenor.mobile4.views.O2TabLayout;
import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

public final class BottomSheetViewHolder_ViewBinding extends BottomSheetCoordinatorLayout$ViewHolder_ViewBinding {
  private BottomSheetViewHolder target;

  public BottomSheetViewHolder_ViewBinding(BottomSheetViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // Typed lookups throw if the id is missing or the view found is not of the named class, so a
    // layout change that swaps a widget type fails at bind time.
    target.providerItem = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_provider_item, "field 'providerItem'", BottomSheetProviderItem.class);
    target.dotsItem = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_dots_item, "field 'dotsItem'", HostAssemblyDotsViewV2.class);
    target.serverItem = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_server_item, "field 'serverItem'", BottomSheetServerItem.class);
    target.unitsTabLayout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_units_tabs, "field 'unitsTabLayout'", O2TabLayout.class);
    target.scaleTabLayout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_gauge_scale_tabs, "field 'scaleTabLayout'", O2TabLayout.class);
    target.connectionsItem = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_connections_item, "field 'connectionsItem'", HostProviderAssemblyConnectionsItem.class);
    // The divider is only needed as a plain View, so it is looked up without a type check.
    target.bottomSheetDivider = Utils.findRequiredView(source, R.id.bottom_sheet_divider, "field 'bottomSheetDivider'");
    target.bottomSheetUnitsLabel = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_units_label, "field 'bottomSheetUnitsLabel'", O2TextView.class);
    target.bottomSheetScaleLabel = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_scale_label, "field 'bottomSheetScaleLabel'", O2TextView.class);
  }

  @Override
  public void unbind() {
    BottomSheetViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.providerItem = null;
    target.dotsItem = null;
    target.serverItem = null;
    target.unitsTabLayout = null;
    target.scaleTabLayout = null;
    target.connectionsItem = null;
    target.bottomSheetDivider = null;
    target.bottomSheetUnitsLabel = null;
    target.bottomSheetScaleLabel = null;

    // Called last, so the parent's clearing runs only after this class's own null check has
    // passed; a second unbind throws above and never reaches it.
    super.unbind();
  }
}
