/*
 * Gives typed access to the VPN header layout, a LinearLayout root with a single title text view.
 * inflate builds the tree, and bind finds the title by id or throws.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

/**
 * View binding of layout/vpn_header: the VPN tab's title bar.
 */
public final class VpnHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView vpnHeaderTitle;

    private VpnHeaderBinding(LinearLayout rootView, TextView vpnHeaderTitle) {
        this.rootView = rootView;
        this.vpnHeaderTitle = vpnHeaderTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static VpnHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is created unattached so it can still take parent's layout params; addView
        // attaches it only on request.
        View root = inflater.inflate(R.layout.vpn_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VpnHeaderBinding bind(View rootView) {
        int id;
        // With one required child, the block either returns the binding or falls through with id
        // set to the title's id for the error message.
        missingId: {
            id = R.id.vpn_header_title;
            TextView vpnHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (vpnHeaderTitle == null) {
                break missingId;
            }
            return new VpnHeaderBinding((LinearLayout) rootView, vpnHeaderTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
