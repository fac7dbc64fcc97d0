/*
 * Gives typed access to the VPN tab's bottom sheet content, a merge layout with no root of its
 * own, so its views go straight into a parent container. inflate adds the layout's children to
 * parent and binds on parent itself. bind resolves the server drawer, the countries title and
 * list, the premium upsell block (bound through VpnPremiumUpsellBinding), an error panel and its
 * continue button, and throws on the first id not found.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranenor.mobile4.views.PillButtonV2;
import com.dranenor.mobile4.views.vpn.VpnServerDrawerView;

import org.syrario.android.speedtest.china.R;

/**
 * View binding of layout/vpn_drawer: the VPN tab's bottom sheet content (a merge layout, bound on the view that holds it).
 */
public final class VpnDrawerBinding implements ViewBinding {
    /**
     * When built by inflate, this is the parent the merged views were added to, because a merge
     * layout has no root view of its own.
     */
    private final View rootView;
    public final VpnServerDrawerView vpnServerDrawer;
    public final TextView textViewCountriesTitle;
    public final RecyclerView recyclerviewListOfCountries;
    /**
     * A nested binding rather than a view, so the upsell's own upgrade button is reachable through
     * it.
     */
    public final VpnPremiumUpsellBinding goPremiumUpsell;
    public final LinearLayout goPremiumError;
    public final PillButtonV2 vpnErrorBottomDrawerContinue;

    private VpnDrawerBinding(View rootView, VpnServerDrawerView vpnServerDrawer, TextView textViewCountriesTitle, RecyclerView recyclerviewListOfCountries, VpnPremiumUpsellBinding goPremiumUpsell, LinearLayout goPremiumError, PillButtonV2 vpnErrorBottomDrawerContinue) {
        this.rootView = rootView;
        this.vpnServerDrawer = vpnServerDrawer;
        this.textViewCountriesTitle = textViewCountriesTitle;
        this.recyclerviewListOfCountries = recyclerviewListOfCountries;
        this.goPremiumUpsell = goPremiumUpsell;
        this.goPremiumError = goPremiumError;
        this.vpnErrorBottomDrawerContinue = vpnErrorBottomDrawerContinue;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no attachToParent flag: a merge layout can only be inflated into an existing
     * parent, so parent is required.
     */
    public static VpnDrawerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Checked first so that a null parent fails with a message naming the argument rather than
        // somewhere inside inflate.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent when parent is non-null, so the children are
        // already in place when bind searches parent.
        inflater.inflate(R.layout.vpn_drawer, parent);
        return bind(parent);
    }

    public static VpnDrawerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.vpn_server_drawer;
            VpnServerDrawerView vpnServerDrawer = ViewBindings.findChildViewById(rootView, id);
            if (vpnServerDrawer == null) {
                break missingId;
            }
            id = R.id.textViewCountriesTitle;
            TextView textViewCountriesTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewCountriesTitle == null) {
                break missingId;
            }
            id = R.id.recyclerview_list_of_countries;
            RecyclerView recyclerviewListOfCountries = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewListOfCountries == null) {
                break missingId;
            }
            id = R.id.goPremiumUpsell;
            // Found as a plain View and then bound through VpnPremiumUpsellBinding, whose bind
            // throws if the upsell's own button is missing, before the later ids here are checked.
            View goPremiumUpsell = ViewBindings.findChildViewById(rootView, id);
            if (goPremiumUpsell == null) {
                break missingId;
            }
            VpnPremiumUpsellBinding binding_goPremiumUpsell = VpnPremiumUpsellBinding.bind(goPremiumUpsell);
            id = R.id.goPremiumError;
            LinearLayout goPremiumError = ViewBindings.findChildViewById(rootView, id);
            if (goPremiumError == null) {
                break missingId;
            }
            id = R.id.vpn_error_bottom_drawer_continue;
            PillButtonV2 vpnErrorBottomDrawerContinue = ViewBindings.findChildViewById(rootView, id);
            if (vpnErrorBottomDrawerContinue == null) {
                break missingId;
            }
            // rootView is kept without a cast, since any ViewGroup can host the merged views.
            return new VpnDrawerBinding(rootView, vpnServerDrawer, textViewCountriesTitle, recyclerviewListOfCountries, binding_goPremiumUpsell, goPremiumError, vpnErrorBottomDrawerContinue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
