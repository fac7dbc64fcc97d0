/*
 * Gives typed access to the premium upsell layout, a LinearLayout root holding one upgrade button.
 * It can be inflated on its own through inflate, or bound to an existing view through bind, as
 * VpnDrawerBinding does for its goPremiumUpsell view.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranenor.mobile4.views.PillButtonV2;

import org.syrario.android.speedtest.china.R;

/**
 * View binding of layout/vpn_premium_upsell: the premium upsell in the VPN tab's bottom sheet.
 */
public final class VpnPremiumUpsellBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final PillButtonV2 vpnPremiumUpsellUpgradeButton;

    private VpnPremiumUpsellBinding(LinearLayout rootView, PillButtonV2 vpnPremiumUpsellUpgradeButton) {
        this.rootView = rootView;
        this.vpnPremiumUpsellUpgradeButton = vpnPremiumUpsellUpgradeButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static VpnPremiumUpsellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.vpn_premium_upsell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the upsell's LinearLayout itself; when reached through VpnDrawerBinding, it
     * is the view found under goPremiumUpsell.
     */
    public static VpnPremiumUpsellBinding bind(View rootView) {
        int id;
        missingId: {
            // The only required child; if it is absent, id still names it when the block is left,
            // so the message points at the button.
            id = R.id.vpn_premium_upsell_upgrade_button;
            PillButtonV2 vpnPremiumUpsellUpgradeButton = ViewBindings.findChildViewById(rootView, id);
            if (vpnPremiumUpsellUpgradeButton == null) {
                break missingId;
            }
            return new VpnPremiumUpsellBinding((LinearLayout) rootView, vpnPremiumUpsellUpgradeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
