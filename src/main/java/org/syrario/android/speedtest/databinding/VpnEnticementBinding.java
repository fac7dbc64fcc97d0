/*
 * Gives typed access to the enticement layout: a FrameLayout root with a LinearLayout body and a
 * learn-more text view. inflate builds the tree and defers to bind, which finds both children by
 * id and returns a binding, or throws naming the first missing id.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

/**
 * View binding of layout/vpn_enticement: the enticement shown until the VPN is first connected, with its learn-more link.
 */
public final class VpnEnticementBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final LinearLayout vpnEnticementLayout;
    public final TextView fragmentVpnLearnMoreDialogTv;

    private VpnEnticementBinding(FrameLayout rootView, LinearLayout vpnEnticementLayout, TextView fragmentVpnLearnMoreDialogTv) {
        this.rootView = rootView;
        this.vpnEnticementLayout = vpnEnticementLayout;
        this.fragmentVpnLearnMoreDialogTv = fragmentVpnLearnMoreDialogTv;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static VpnEnticementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false sizes the root from parent's layout params; attaching
        // is done separately and needs a non-null parent.
        View root = inflater.inflate(R.layout.vpn_enticement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VpnEnticementBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so a break out of this block reports the exact child that
        // was absent.
        missingId: {
            id = R.id.vpn_enticement_layout;
            LinearLayout vpnEnticementLayout = ViewBindings.findChildViewById(rootView, id);
            if (vpnEnticementLayout == null) {
                break missingId;
            }
            id = R.id.fragment_vpn_learn_more_dialog_tv;
            TextView fragmentVpnLearnMoreDialogTv = ViewBindings.findChildViewById(rootView, id);
            if (fragmentVpnLearnMoreDialogTv == null) {
                break missingId;
            }
            // Needs a FrameLayout root; other root types fail with ClassCastException.
            return new VpnEnticementBinding((FrameLayout) rootView, vpnEnticementLayout, fragmentVpnLearnMoreDialogTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
