/*
 * Binds the notification permission dialog: inflate creates it from
 * notification_permission_request_dialog and bind finds the cancel button, checkbox, background,
 * content card and ok button by id, wrapping them with the ConstraintLayout root. Lookups run in a
 * fixed nested order, and the first that returns null ends the search with a NullPointerException
 * naming that id; otherwise every public field is non-null.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

/**
 * View binding of layout/notification_permission_request_dialog: a dimmed background and the
 * dialog card with the "don't ask again" checkbox and the cancel and ok buttons.
 */
public final class NotificationPermissionRequestDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatButton cancelButton;
    public final AppCompatCheckBox checkbox;
    public final View dialogBackground;
    public final ConstraintLayout dialogContent;
    public final AppCompatButton okButton;

    private NotificationPermissionRequestDialogBinding(ConstraintLayout rootView,
            AppCompatButton cancelButton, AppCompatCheckBox checkbox, View dialogBackground,
            ConstraintLayout dialogContent, AppCompatButton okButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.checkbox = checkbox;
        this.dialogBackground = dialogBackground;
        this.dialogContent = dialogContent;
        this.okButton = okButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static NotificationPermissionRequestDialogBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater derive layout params from the parent without
        // attaching; the attach is done by addView below only when asked, and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.notification_permission_request_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NotificationPermissionRequestDialogBinding bind(View rootView) {
        // Before each lookup id is set to the view being searched, so when a null result skips the
        // remaining ifs, id still holds that view's id: with checkbox absent the message names
        // checkbox, and dialog_background, dialog_content and ok_button are never looked up.
        int id = R.id.cancel_button;
        AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
        if (cancelButton != null) {
            id = R.id.checkbox;
            AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox != null) {
                id = R.id.dialog_background;
                View dialogBackground = ViewBindings.findChildViewById(rootView, id);
                if (dialogBackground != null) {
                    id = R.id.dialog_content;
                    ConstraintLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
                    if (dialogContent != null) {
                        id = R.id.ok_button;
                        AppCompatButton okButton = ViewBindings.findChildViewById(rootView, id);
                        if (okButton != null) {
                            // The cast requires the layout root to be a ConstraintLayout,
                            // otherwise ClassCastException.
                            return new NotificationPermissionRequestDialogBinding(
                                    (ConstraintLayout) rootView, cancelButton, checkbox,
                                    dialogBackground, dialogContent, okButton);
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form and throws Resources.NotFoundException
        // for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
