/*
 * Gives typed access to the unconnected-state server layout: a ConstraintLayout root with a
 * country flag and a selection label. inflate builds the tree, and bind resolves the flag and then
 * the label, returning a binding or throwing with the name of the first missing id.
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
 * View binding of layout/vpn_server_drawer_unconnected: the server drawer while disconnected.
 */
public final class VpnServerDrawerUnconnectedBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CountryFlagView flagView;
    public final TextView selectionText;

    private VpnServerDrawerUnconnectedBinding(ConstraintLayout rootView, CountryFlagView flagView, TextView selectionText) {
        this.rootView = rootView;
        this.flagView = flagView;
        this.selectionText = selectionText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static VpnServerDrawerUnconnectedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Created unattached so the root takes parent's layout params; attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.vpn_server_drawer_unconnected, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VpnServerDrawerUnconnectedBinding bind(View rootView) {
        int id;
        missingId: {
            // flag_view also appears in the finding and connected layouts; the lookup under this
            // rootView keeps them apart.
            id = R.id.flag_view;
            CountryFlagView flagView = ViewBindings.findChildViewById(rootView, id);
            if (flagView == null) {
                break missingId;
            }
            // Reached only once the flag is found, so when both are missing the error names
            // flag_view.
            id = R.id.selection_text;
            TextView selectionText = ViewBindings.findChildViewById(rootView, id);
            if (selectionText == null) {
                break missingId;
            }
            // Needs a ConstraintLayout root; another type throws ClassCastException.
            return new VpnServerDrawerUnconnectedBinding((ConstraintLayout) rootView, flagView, selectionText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
