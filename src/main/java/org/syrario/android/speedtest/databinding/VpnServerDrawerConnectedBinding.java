/*
 * Gives typed access to the connected-state server layout: a ConstraintLayout root with a country
 * flag, a country name label and a city label. It can be inflated alone or bound to an included
 * view, as VpnServerDrawerBinding does. bind resolves the three children in order and throws
 * naming the first one missing.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranenor.mobile4.screens.main.vpn.CountryFlagView;

import org.syrario.android.speedtest.china.R;

/**
 * View binding of layout/vpn_server_drawer_connected: the server drawer while connected.
 */
public final class VpnServerDrawerConnectedBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CountryFlagView flagView;
    public final TextView countryNameText;
    public final TextView cityText;

    private VpnServerDrawerConnectedBinding(ConstraintLayout rootView, CountryFlagView flagView, TextView countryNameText, TextView cityText) {
        this.rootView = rootView;
        this.flagView = flagView;
        this.countryNameText = countryNameText;
        this.cityText = cityText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static VpnServerDrawerConnectedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Created unattached so the root gets parent's layout params; attaching happens only when
        // asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.vpn_server_drawer_connected, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VpnServerDrawerConnectedBinding bind(View rootView) {
        int id;
        missingId: {
            // flag_view is shared with the finding and unconnected layouts; the search stays under
            // this rootView, so it finds this layout's flag.
            id = R.id.flag_view;
            CountryFlagView flagView = ViewBindings.findChildViewById(rootView, id);
            if (flagView == null) {
                break missingId;
            }
            id = R.id.country_name_text;
            TextView countryNameText = ViewBindings.findChildViewById(rootView, id);
            if (countryNameText == null) {
                break missingId;
            }
            id = R.id.city_text;
            TextView cityText = ViewBindings.findChildViewById(rootView, id);
            if (cityText == null) {
                break missingId;
            }
            // Needs a ConstraintLayout root; another type throws ClassCastException.
            return new VpnServerDrawerConnectedBinding((ConstraintLayout) rootView, flagView, countryNameText, cityText);
        }
        // The numeric id is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
