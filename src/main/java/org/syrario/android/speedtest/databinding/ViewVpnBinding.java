/*
 * Binds the VPN screen's root layout, collecting plain views and three nested bindings for
 * included sections. inflate creates the layout detached, adds it to the parent on request and
 * passes it to bind. bind checks nine IDs under the root in a fixed order and builds each nested
 * binding as soon as its container is found. The first ID not found leaves the labelled block and
 * ends in a NullPointerException naming it; otherwise every field is set.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranenor.mobile4.views.BottomSheetCoordinatorLayout;
import com.dranenor.mobile4.views.vpn.VpnSwitch;

import org.syrario.android.speedtest.china.R;

/**
 * View binding of layout/view_vpn: the VPN tab: header, the connect switch, warning, usage, enticement, call to action and the bottom sheet.
 */
public final class ViewVpnBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout vpnFragmentLayout;
    /**
     * Nested bindings over included sections; each is built by that section's own bind from the
     * container found under this root.
     */
    public final VpnHeaderBinding vpnHeader;
    public final TextView ipVanishBtnChip;
    public final ImageView vpnPremiumIcon;
    public final VpnSwitch vpnConnectivityToggle;
    public final TextView vpnWarning;
    public final VpnAccountUsageBinding vpnAccountUsage;
    public final VpnEnticementBinding vpnEnticement;
    public final LinearLayout ipVanishCallToActionLayout;
    public final BottomSheetCoordinatorLayout vpnStatusDisplay;

    private ViewVpnBinding(ConstraintLayout rootView, ConstraintLayout vpnFragmentLayout, VpnHeaderBinding vpnHeader, TextView ipVanishBtnChip, ImageView vpnPremiumIcon, VpnSwitch vpnConnectivityToggle, TextView vpnWarning, VpnAccountUsageBinding vpnAccountUsage, VpnEnticementBinding vpnEnticement, LinearLayout ipVanishCallToActionLayout, BottomSheetCoordinatorLayout vpnStatusDisplay) {
        this.rootView = rootView;
        this.vpnFragmentLayout = vpnFragmentLayout;
        this.vpnHeader = vpnHeader;
        this.ipVanishBtnChip = ipVanishBtnChip;
        this.vpnPremiumIcon = vpnPremiumIcon;
        this.vpnConnectivityToggle = vpnConnectivityToggle;
        this.vpnWarning = vpnWarning;
        this.vpnAccountUsage = vpnAccountUsage;
        this.vpnEnticement = vpnEnticement;
        this.ipVanishCallToActionLayout = ipVanishCallToActionLayout;
        this.vpnStatusDisplay = vpnStatusDisplay;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewVpnBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the ConstraintLayout root itself, which bind
        // then casts.
        View root = inflater.inflate(R.layout.view_vpn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewVpnBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.vpn_header;
            // Found as a plain View and then handed to VpnHeaderBinding.bind, so callers reach its
            // children through vpnHeader rather than this View.
            View vpnHeader = ViewBindings.findChildViewById(rootView, id);
            if (vpnHeader == null) {
                break missingId;
            }
            // Built before the remaining lookups, so the nested bind has already run even if a
            // later ID here turns out to be missing.
            VpnHeaderBinding binding_vpnHeader = VpnHeaderBinding.bind(vpnHeader);
            id = R.id.ip_vanish_btn_chip;
            TextView ipVanishBtnChip = ViewBindings.findChildViewById(rootView, id);
            if (ipVanishBtnChip == null) {
                break missingId;
            }
            id = R.id.vpn_premium_icon;
            ImageView vpnPremiumIcon = ViewBindings.findChildViewById(rootView, id);
            if (vpnPremiumIcon == null) {
                break missingId;
            }
            id = R.id.vpn_connectivity_toggle;
            // findChildViewById is generic; a view with this ID that is not a VpnSwitch throws
            // ClassCastException at this assignment.
            VpnSwitch vpnConnectivityToggle = ViewBindings.findChildViewById(rootView, id);
            if (vpnConnectivityToggle == null) {
                break missingId;
            }
            id = R.id.vpn_warning;
            TextView vpnWarning = ViewBindings.findChildViewById(rootView, id);
            if (vpnWarning == null) {
                break missingId;
            }
            id = R.id.vpn_account_usage;
            View vpnAccountUsage = ViewBindings.findChildViewById(rootView, id);
            if (vpnAccountUsage == null) {
                break missingId;
            }
            // Same pattern as the header: the container is wrapped in its own binding, which takes
            // the place of the raw View in the field.
            VpnAccountUsageBinding binding_vpnAccountUsage = VpnAccountUsageBinding.bind(vpnAccountUsage);
            id = R.id.vpn_enticement;
            View vpnEnticement = ViewBindings.findChildViewById(rootView, id);
            if (vpnEnticement == null) {
                break missingId;
            }
            VpnEnticementBinding binding_vpnEnticement = VpnEnticementBinding.bind(vpnEnticement);
            id = R.id.ip_vanish_call_to_action_layout;
            LinearLayout ipVanishCallToActionLayout = ViewBindings.findChildViewById(rootView, id);
            if (ipVanishCallToActionLayout == null) {
                break missingId;
            }
            id = R.id.vpn_status_display;
            // Last lookup: if only this view is absent, the message ends in id/vpn_status_display.
            BottomSheetCoordinatorLayout vpnStatusDisplay = ViewBindings.findChildViewById(rootView, id);
            if (vpnStatusDisplay == null) {
                break missingId;
            }
            // rootView is cast to ConstraintLayout twice, filling both rootView and
            // vpnFragmentLayout with the same object; a root of another type throws
            // ClassCastException here.
            return new ViewVpnBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, binding_vpnHeader, ipVanishBtnChip, vpnPremiumIcon, vpnConnectivityToggle, vpnWarning, binding_vpnAccountUsage, binding_vpnEnticement, ipVanishCallToActionLayout, vpnStatusDisplay);
        }
        // id names the failed lookup; e.g. with everything through vpn_warning found but no
        // account usage container, the message ends in id/vpn_account_usage.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
