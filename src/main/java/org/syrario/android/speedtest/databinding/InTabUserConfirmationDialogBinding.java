/*
 * Binds a view tree built from in_tab_user_confirmation_dialog to five required children held as
 * final fields. inflate produces the tree and passes it to bind. bind checks the children one
 * after another and constructs the binding only once all five are found. The first absent child
 * ends the search with an exception that names its resource.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.views.PillButtonV2;

import org.syrario.android.speedtest.china.R;

/**
 * View binding of layout/in_tab_user_confirmation_dialog: a dimmed background and the dialog card
 * with title, body and one primary button.
 */
public final class InTabUserConfirmationDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View dialogBackground;
    public final AppCompatTextView dialogBody;
    public final ConstraintLayout dialogContent;
    public final PillButtonV2 dialogPrimaryCta;
    public final AppCompatTextView dialogTitle;

    private InTabUserConfirmationDialogBinding(ConstraintLayout rootView, View dialogBackground,
            AppCompatTextView dialogBody, ConstraintLayout dialogContent,
            PillButtonV2 dialogPrimaryCta, AppCompatTextView dialogTitle) {
        this.rootView = rootView;
        this.dialogBackground = dialogBackground;
        this.dialogBody = dialogBody;
        this.dialogContent = dialogContent;
        this.dialogPrimaryCta = dialogPrimaryCta;
        this.dialogTitle = dialogTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent only supplies layout parameters for the inflated root. The root is attached
     * afterwards, and only when attachToParent is true, so a null parent with true throws from
     * addView.
     */
    public static InTabUserConfirmationDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.in_tab_user_confirmation_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InTabUserConfirmationDialogBinding bind(View rootView) {
        // The lookups run in the order background, body, content, primary button, title, each
        // nested inside the previous success. id always holds the last id tried, which is the
        // missing one when control falls through to the throw.
        int id = R.id.dialog_background;
        View dialogBackground = ViewBindings.findChildViewById(rootView, id);
        if (dialogBackground != null) {
            id = R.id.dialog_body;
            AppCompatTextView dialogBody = ViewBindings.findChildViewById(rootView, id);
            if (dialogBody != null) {
                id = R.id.dialog_content;
                ConstraintLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
                if (dialogContent != null) {
                    id = R.id.dialog_primary_cta;
                    PillButtonV2 dialogPrimaryCta = ViewBindings.findChildViewById(rootView, id);
                    if (dialogPrimaryCta != null) {
                        id = R.id.dialog_title;
                        AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
                        if (dialogTitle != null) {
                            // Reached only when all five lookups succeeded; the cast requires the
                            // root to be a ConstraintLayout or it throws ClassCastException.
                            return new InTabUserConfirmationDialogBinding((ConstraintLayout) rootView,
                                    dialogBackground, dialogBody, dialogContent, dialogPrimaryCta,
                                    dialogTitle);
                        }
                    }
                }
            }
        }
        // Only reached after a failed lookup; the resource name of the id left in id becomes the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
