/*
 * Gives typed access to the VPN privacy dialog layout: a ConstraintLayout root with a background
 * view, a LinearLayout dialog body, O2TextView title and text, and cancel and OK pill buttons.
 * inflate builds the tree, and bind resolves the six children in that order, returning a binding
 * that holds them all or throwing on the first id not found.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dranenor.mobile4.views.PillButtonV2;
import com.dranenor.speedtest.view.O2TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

/**
 * View binding of layout/vpn_privacy_dialog: the VPN privacy disclosure with its title, linked text, cancel and OK.
 */
public final class VpnPrivacyDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View vpnPrivacyDialogBackground;
    public final LinearLayout vpnPrivacyDialog;
    public final O2TextView privacyTitle;
    public final O2TextView privacyText;
    public final PillButtonV2 cancelButton;
    public final PillButtonV2 okButton;

    private VpnPrivacyDialogBinding(ConstraintLayout rootView, View vpnPrivacyDialogBackground, LinearLayout vpnPrivacyDialog, O2TextView privacyTitle, O2TextView privacyText, PillButtonV2 cancelButton, PillButtonV2 okButton) {
        this.rootView = rootView;
        this.vpnPrivacyDialogBackground = vpnPrivacyDialogBackground;
        this.vpnPrivacyDialog = vpnPrivacyDialog;
        this.privacyTitle = privacyTitle;
        this.privacyText = privacyText;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static VpnPrivacyDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so it takes parent's layout params; attachToParent true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.vpn_privacy_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VpnPrivacyDialogBinding bind(View rootView) {
        int id;
        // id is assigned before every lookup so the error after a break names the missing child;
        // the six checks run in layout order and stop at the first null.
        missingId: {
            id = R.id.vpn_privacy_dialog_background;
            View vpnPrivacyDialogBackground = ViewBindings.findChildViewById(rootView, id);
            if (vpnPrivacyDialogBackground == null) {
                break missingId;
            }
            id = R.id.vpn_privacy_dialog;
            LinearLayout vpnPrivacyDialog = ViewBindings.findChildViewById(rootView, id);
            if (vpnPrivacyDialog == null) {
                break missingId;
            }
            id = R.id.privacy_title;
            O2TextView privacyTitle = ViewBindings.findChildViewById(rootView, id);
            if (privacyTitle == null) {
                break missingId;
            }
            id = R.id.privacy_text;
            O2TextView privacyText = ViewBindings.findChildViewById(rootView, id);
            if (privacyText == null) {
                break missingId;
            }
            // cancel_button and ok_button are ids also bound by VpnStandardDialogBinding; each
            // bind searches only under its own rootView, so the two layouts' buttons do not clash.
            id = R.id.cancel_button;
            PillButtonV2 cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.ok_button;
            PillButtonV2 okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }
            // Needs a ConstraintLayout root; another type throws ClassCastException.
            return new VpnPrivacyDialogBinding((ConstraintLayout) rootView, vpnPrivacyDialogBackground, vpnPrivacyDialog, privacyTitle, privacyText, cancelButton, okButton);
        }
        // The resource name, not the bare integer, goes into the NullPointerException message, so
        // the missing view can be read in a crash report.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
