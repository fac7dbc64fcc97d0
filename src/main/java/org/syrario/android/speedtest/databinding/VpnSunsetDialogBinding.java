/*
 * Builds a typed handle onto the views of the vpn_sunset_dialog layout. inflate inflates the
 * layout and then passes the result to bind. bind looks up each required child by id in a fixed
 * order. The first lookup that comes back null ends the labeled block early, and the method throws
 * a NullPointerException that names that view's resource. If every view is found, the root is cast
 * to ConstraintLayout and stored with the five children.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dranenor.mobile4.views.PillButtonV2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

/**
 * View binding of layout/vpn_sunset_dialog: the notice that the VPN is ending, with a download button for another VPN app, cancel and OK.
 */
public final class VpnSunsetDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View dialogBackground;
    public final LinearLayout dialogContent;
    public final PillButtonV2 downloadIpVanishButton;
    public final PillButtonV2 cancelButton;
    public final PillButtonV2 okButton;

    private VpnSunsetDialogBinding(ConstraintLayout rootView, View dialogBackground, LinearLayout dialogContent, PillButtonV2 downloadIpVanishButton, PillButtonV2 cancelButton, PillButtonV2 okButton) {
        this.rootView = rootView;
        this.dialogBackground = dialogBackground;
        this.dialogContent = dialogContent;
        this.downloadIpVanishButton = downloadIpVanishButton;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is always inflated with attachToParent false, so inflate returns the layout's own
     * root rather than the parent. That root is added to the parent by hand only when asked. So
     * parent must be non-null whenever attachToParent is true.
     */
    public static VpnSunsetDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.vpn_sunset_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the layout's ConstraintLayout. Any other root view type fails with a
     * ClassCastException at the constructor call, even when all the children are found.
     */
    public static VpnSunsetDialogBinding bind(View rootView) {
        int id;
        // Before each lookup, id is set to the view being searched for. A break therefore leaves
        // id naming the child that was missing.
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
            id = R.id.download_ip_vanish_button;
            PillButtonV2 downloadIpVanishButton = ViewBindings.findChildViewById(rootView, id);
            if (downloadIpVanishButton == null) {
                break missingId;
            }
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
            return new VpnSunsetDialogBinding((ConstraintLayout) rootView, dialogBackground, dialogContent, downloadIpVanishButton, cancelButton, okButton);
        }
        // The message carries the full resource name in the package:type/entry form that
        // getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
