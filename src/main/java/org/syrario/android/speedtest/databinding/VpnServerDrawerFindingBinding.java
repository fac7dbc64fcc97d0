/*
 * Gives typed access to the finding-state server layout, a ConstraintLayout root with one country
 * flag view; inflate builds the tree, and bind finds the flag or throws with its resource name.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranenor.mobile4.screens.main.vpn.CountryFlagView;

import org.syrario.android.speedtest.china.R;

/**
 * View binding of layout/vpn_server_drawer_finding: the server drawer while connecting.
 */
public final class VpnServerDrawerFindingBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CountryFlagView flagView;

    private VpnServerDrawerFindingBinding(ConstraintLayout rootView, CountryFlagView flagView) {
        this.rootView = rootView;
        this.flagView = flagView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static VpnServerDrawerFindingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so parent's layout params apply; attaching is optional and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.vpn_server_drawer_finding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VpnServerDrawerFindingBinding bind(View rootView) {
        int id;
        missingId: {
            // The same flag_view id is used by the connected and unconnected layouts; searching
            // under this rootView picks this layout's flag.
            id = R.id.flag_view;
            CountryFlagView flagView = ViewBindings.findChildViewById(rootView, id);
            if (flagView == null) {
                break missingId;
            }
            // Needs a ConstraintLayout root; another type throws ClassCastException.
            return new VpnServerDrawerFindingBinding((ConstraintLayout) rootView, flagView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
