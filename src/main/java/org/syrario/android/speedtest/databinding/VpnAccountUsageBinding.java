/*
 * Gives typed access to the account-usage layout: a FrameLayout root holding a ConstraintLayout
 * and two labels, one for used quota and one for the account's end date. inflate builds the view
 * tree and passes its root to bind, which resolves each child by id and returns a binding, or
 * throws naming the first id it could not find.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

/**
 * View binding of layout/vpn_account_usage: a free user's used quota and its end date.
 */
public final class VpnAccountUsageBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ConstraintLayout constraintLayout;
    public final TextView vpnUsageLabelUsedQuota;
    public final TextView vpnUsageLabelAccountExpiration;

    private VpnAccountUsageBinding(FrameLayout rootView, ConstraintLayout constraintLayout, TextView vpnUsageLabelUsedQuota, TextView vpnUsageLabelAccountExpiration) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.vpnUsageLabelUsedQuota = vpnUsageLabelUsedQuota;
        this.vpnUsageLabelAccountExpiration = vpnUsageLabelAccountExpiration;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static VpnAccountUsageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root take its layout params from
        // parent; when attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.vpn_account_usage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VpnAccountUsageBinding bind(View rootView) {
        int id;
        // Each step stores its id in id before the lookup, so a break leaves id holding the view
        // that was missing; lookups run in layout order and stop at the first gap.
        missingId: {
            id = R.id.constraint_layout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }
            id = R.id.vpn_usage_label_used_quota;
            TextView vpnUsageLabelUsedQuota = ViewBindings.findChildViewById(rootView, id);
            if (vpnUsageLabelUsedQuota == null) {
                break missingId;
            }
            id = R.id.vpn_usage_label_account_expiration;
            TextView vpnUsageLabelAccountExpiration = ViewBindings.findChildViewById(rootView, id);
            if (vpnUsageLabelAccountExpiration == null) {
                break missingId;
            }
            // The cast needs a FrameLayout root; any other root type throws ClassCastException
            // here.
            return new VpnAccountUsageBinding((FrameLayout) rootView, constraintLayout, vpnUsageLabelUsedQuota, vpnUsageLabelAccountExpiration);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
