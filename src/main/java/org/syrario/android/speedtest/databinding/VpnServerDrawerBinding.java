/*
 * Gives typed access to the server drawer layout: a ConstraintLayout root holding three included
 * sub-layouts, one each for the finding, connected and unconnected states. bind finds each
 * included view by id and hands it to that state's own binding class, so the result is a tree of
 * bindings. The first missing id, at either level, ends the call with a NullPointerException.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

/**
 * View binding of layout/vpn_server_drawer: VpnServerDrawerView's three server states.
 */
public final class VpnServerDrawerBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final VpnServerDrawerFindingBinding findingLayout;
    public final VpnServerDrawerConnectedBinding connectedLayout;
    public final VpnServerDrawerUnconnectedBinding unconnectedLayout;

    private VpnServerDrawerBinding(ConstraintLayout rootView, VpnServerDrawerFindingBinding findingLayout, VpnServerDrawerConnectedBinding connectedLayout, VpnServerDrawerUnconnectedBinding unconnectedLayout) {
        this.rootView = rootView;
        this.findingLayout = findingLayout;
        this.connectedLayout = connectedLayout;
        this.unconnectedLayout = unconnectedLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static VpnServerDrawerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the root takes parent's layout params; attachToParent true needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.vpn_server_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VpnServerDrawerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.finding_layout;
            View findingLayout = ViewBindings.findChildViewById(rootView, id);
            if (findingLayout == null) {
                break missingId;
            }
            // Binding the included view at once means a missing child inside it throws from the
            // nested bind, before connected_layout is even looked up.
            VpnServerDrawerFindingBinding binding_findingLayout = VpnServerDrawerFindingBinding.bind(findingLayout);
            id = R.id.connected_layout;
            // All three sub-layouts contain a view with id flag_view; each nested bind searches
            // only under its own included view, so each state gets its own flag.
            View connectedLayout = ViewBindings.findChildViewById(rootView, id);
            if (connectedLayout == null) {
                break missingId;
            }
            VpnServerDrawerConnectedBinding binding_connectedLayout = VpnServerDrawerConnectedBinding.bind(connectedLayout);
            id = R.id.unconnected_layout;
            View unconnectedLayout = ViewBindings.findChildViewById(rootView, id);
            if (unconnectedLayout == null) {
                break missingId;
            }
            VpnServerDrawerUnconnectedBinding binding_unconnectedLayout = VpnServerDrawerUnconnectedBinding.bind(unconnectedLayout);
            // Needs a ConstraintLayout root; another type throws ClassCastException.
            return new VpnServerDrawerBinding((ConstraintLayout) rootView, binding_findingLayout, binding_connectedLayout, binding_unconnectedLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
