/*
 * Gives typed access to the VPN tab's standard dialog layout: a ConstraintLayout root with a
 * background view, a LinearLayout content area, title and message labels, and cancel and OK pill
 * buttons. inflate builds the tree, and bind resolves the six children in that order, returning a
 * binding that holds them all or throwing on the first id not found.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranenor.mobile4.views.PillButtonV2;

import org.syrario.android.speedtest.china.R;

/**
 * View binding of layout/vpn_standard_dialog: the VPN tab's in-tab dialogs: background, content, title, message, cancel and OK.
 */
public final class VpnStandardDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Exposed as a plain View; only View methods are available on it without a cast.
     */
    public final View dialogBackground;
    public final LinearLayout dialogContent;
    public final TextView dialogTitle;
    public final TextView dialogMessage;
    public final PillButtonV2 cancelButton;
    public final PillButtonV2 okButton;

    private VpnStandardDialogBinding(ConstraintLayout rootView, View dialogBackground, LinearLayout dialogContent, TextView dialogTitle, TextView dialogMessage, PillButtonV2 cancelButton, PillButtonV2 okButton) {
        this.rootView = rootView;
        this.dialogBackground = dialogBackground;
        this.dialogContent = dialogContent;
        this.dialogTitle = dialogTitle;
        this.dialogMessage = dialogMessage;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static VpnStandardDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the root takes parent's layout params; attachToParent true with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.vpn_standard_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VpnStandardDialogBinding bind(View rootView) {
        int id;
        // id is written before every lookup, so when a check breaks out, the message names that
        // view; for example, if only ok_button is absent, the five earlier checks pass and the
        // error reports ok_button.
        missingId: {
            id = R.id.dialog_background;
            View dialogBackground = ViewBindings.findChildViewById(rootView, id);
            if (dialogBackground == null) {
                break missingId;
            }
            id = R.id.dialog_content;
            LinearLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
            if (dialogContent == null) {
                break missingId;
            }
            id = R.id.dialog_title;
            TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }
            id = R.id.dialog_message;
            TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
            if (dialogMessage == null) {
                break missingId;
            }
            // cancel_button and ok_button are also ids in the privacy dialog layout; this search
            // covers only this rootView's tree.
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
            return new VpnStandardDialogBinding((ConstraintLayout) rootView, dialogBackground, dialogContent, dialogTitle, dialogMessage, cancelButton, okButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
