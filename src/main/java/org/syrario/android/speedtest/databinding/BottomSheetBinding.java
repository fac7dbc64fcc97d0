/*
 * Binds nine views of the merge layout bottom_sheet, whose children become children of the
 * container they are inflated into. inflate adds them to parent and then binds parent itself. bind
 * resolves each id beneath the given view in a fixed order and throws on the first missing one.
 * Because of this, getRoot returns the container that was passed in, not a view owned by this
 * layout.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.views.BottomSheetProviderItem;
import com.dranenor.mobile4.views.BottomSheetServerItem;
import com.dranenor.mobile4.views.HostAssemblyDotsViewV2;
import com.dranenor.mobile4.views.HostProviderAssemblyConnectionsItem;
import com.dranenor.mobile4.views.O2TabLayout;
import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

/**
 * View binding of layout/bottom_sheet (generated form), a merge layout inflated into the speed-test
 * tab's bottom sheet and bound on the tab's root.
 */
public final class BottomSheetBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate this is the parent container, since a merge
   * layout has no root of its own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final HostProviderAssemblyConnectionsItem bottomSheetConnectionsItem;

  @NonNull
  public final View bottomSheetDivider;

  @NonNull
  public final HostAssemblyDotsViewV2 bottomSheetDotsItem;

  @NonNull
  public final O2TabLayout bottomSheetGaugeScaleTabs;

  @NonNull
  public final BottomSheetProviderItem bottomSheetProviderItem;

  @NonNull
  public final O2TextView bottomSheetScaleLabel;

  @NonNull
  public final BottomSheetServerItem bottomSheetServerItem;

  @NonNull
  public final O2TextView bottomSheetUnitsLabel;

  @NonNull
  public final O2TabLayout bottomSheetUnitsTabs;

  private BottomSheetBinding(@NonNull View rootView,
      @NonNull HostProviderAssemblyConnectionsItem bottomSheetConnectionsItem,
      @NonNull View bottomSheetDivider,
      @NonNull HostAssemblyDotsViewV2 bottomSheetDotsItem,
      @NonNull O2TabLayout bottomSheetGaugeScaleTabs,
      @NonNull BottomSheetProviderItem bottomSheetProviderItem,
      @NonNull O2TextView bottomSheetScaleLabel,
      @NonNull BottomSheetServerItem bottomSheetServerItem,
      @NonNull O2TextView bottomSheetUnitsLabel,
      @NonNull O2TabLayout bottomSheetUnitsTabs) {
    this.rootView = rootView;
    this.bottomSheetConnectionsItem = bottomSheetConnectionsItem;
    this.bottomSheetDivider = bottomSheetDivider;
    this.bottomSheetDotsItem = bottomSheetDotsItem;
    this.bottomSheetGaugeScaleTabs = bottomSheetGaugeScaleTabs;
    this.bottomSheetProviderItem = bottomSheetProviderItem;
    this.bottomSheetScaleLabel = bottomSheetScaleLabel;
    this.bottomSheetServerItem = bottomSheetServerItem;
    this.bottomSheetUnitsLabel = bottomSheetUnitsLabel;
    this.bottomSheetUnitsTabs = bottomSheetUnitsTabs;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because LayoutInflater throws when a merge layout is given no root. There
   * is no attachToParent flag because the two-argument inflate attaches whenever parent is
   * non-null.
   */
  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.bottom_sheet, parent);
    // The merged children now sit under parent, so binding parent finds them among its
    // descendants.
    return bind(parent);
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    // id keeps the last id tried so the throw can name it. If bottom_sheet_connections_item is
    // found but bottom_sheet_divider is absent, the message ends with
    // package:id/bottom_sheet_divider and no later id is looked up.
    int id;
    missingId: {
      id = R.id.bottom_sheet_connections_item;
      HostProviderAssemblyConnectionsItem bottomSheetConnectionsItem = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetConnectionsItem == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_divider;
      // The divider is bound as a plain View, so a view of any type with this id passes.
      View bottomSheetDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDivider == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_dots_item;
      HostAssemblyDotsViewV2 bottomSheetDotsItem = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDotsItem == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_gauge_scale_tabs;
      O2TabLayout bottomSheetGaugeScaleTabs = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetGaugeScaleTabs == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_provider_item;
      BottomSheetProviderItem bottomSheetProviderItem = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetProviderItem == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_scale_label;
      O2TextView bottomSheetScaleLabel = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetScaleLabel == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_server_item;
      BottomSheetServerItem bottomSheetServerItem = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetServerItem == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_units_label;
      O2TextView bottomSheetUnitsLabel = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetUnitsLabel == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_units_tabs;
      O2TabLayout bottomSheetUnitsTabs = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetUnitsTabs == null) {
        break missingId;
      }

      // rootView is stored uncast, so bind accepts a container of any View type.
      return new BottomSheetBinding(rootView, bottomSheetConnectionsItem, bottomSheetDivider, bottomSheetDotsItem, bottomSheetGaugeScaleTabs, bottomSheetProviderItem, bottomSheetScaleLabel, bottomSheetServerItem, bottomSheetUnitsLabel, bottomSheetUnitsTabs);
    }
    // getResourceName gives the id in package:type/entry form for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
