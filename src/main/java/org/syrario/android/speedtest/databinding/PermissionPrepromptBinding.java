/*
 * Binds the permission pre-prompt dialog layout. inflate builds the view tree from
 * R.layout.permission_preprompt_dialog, attaches it to a parent if asked, and hands the new root
 * to bind. bind resolves nine required child views by ID in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The root is stored twice, as rootView
 * and as rootContainer, and both fields refer to the same ConstraintLayout.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.views.PillButtonV2;
import com.dranenor.speedtest.view.O2TextView;
import com.dranenor.view.O2ImageView;

import org.syrario.android.speedtest.china.R;

public final class PermissionPrepromptBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final PillButtonV2 continueButton;

    /**
     * This field is typed as a plain View, so only View-level calls are available on it without a
     * cast.
     */
    public final View dialogBackground;

    public final ConstraintLayout dialogContent;

    /**
     * This field is bound from R.id.illustration_guage_image; the field name differs from the ID,
     * so search by the ID when editing the layout.
     */
    public final O2ImageView illustrationImage;

    public final O2TextView locationPermissionText;

    public final PillButtonV2 notNowButton;

    public final O2TextView phonePermissionText;

    /**
     * This field is not looked up by ID. It is the root view cast to ConstraintLayout, the same
     * object as rootView.
     */
    public final ConstraintLayout rootContainer;

    public final O2TextView revisitPermissionText;

    public final O2TextView welcomeBackText;

    /**
     * The constructor is private, so instances come only from bind, after every lookup has
     * succeeded.
     */
    private PermissionPrepromptBinding(ConstraintLayout rootView, PillButtonV2 continueButton,
            View dialogBackground, ConstraintLayout dialogContent, O2ImageView illustrationImage,
            O2TextView locationPermissionText, PillButtonV2 notNowButton, O2TextView phonePermissionText,
            ConstraintLayout rootContainer, O2TextView revisitPermissionText, O2TextView welcomeBackText) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.dialogBackground = dialogBackground;
        this.dialogContent = dialogContent;
        this.illustrationImage = illustrationImage;
        this.locationPermissionText = locationPermissionText;
        this.notNowButton = notNowButton;
        this.phonePermissionText = phonePermissionText;
        this.rootContainer = rootContainer;
        this.revisitPermissionText = revisitPermissionText;
        this.welcomeBackText = welcomeBackText;
    }

    /**
     * id is reassigned before each lookup, so it names the failed view when the nesting falls
     * through. For example, if notNowButton is missing, id equals R.id.not_now_button when the
     * chain stops. The phone, revisit and welcome texts are then never searched for.
     */
    public static PermissionPrepromptBinding bind(View rootView) {
        int id = R.id.continue_button;
                // findChildViewById returns null when no descendant matches. Its result is cast to
                // the variable's declared type, so a view of a different class in the layout fails
                // with ClassCastException.
                PillButtonV2 continueButton = ViewBindings.findChildViewById(rootView, id);
                if (continueButton != null) {
                    id = R.id.dialog_background;
                    View dialogBackground = ViewBindings.findChildViewById(rootView, id);
                    if (dialogBackground != null) {
                        id = R.id.dialog_content;
                        ConstraintLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
                        if (dialogContent != null) {
                            id = R.id.illustration_guage_image;
                            O2ImageView illustrationImage = ViewBindings.findChildViewById(rootView, id);
                            if (illustrationImage != null) {
                                id = R.id.location_permission_text;
                                O2TextView locationPermissionText = ViewBindings.findChildViewById(rootView, id);
                                if (locationPermissionText != null) {
                                    id = R.id.not_now_button;
                                    PillButtonV2 notNowButton = ViewBindings.findChildViewById(rootView, id);
                                    if (notNowButton != null) {
                                        id = R.id.phone_permission_text;
                                        O2TextView phonePermissionText = ViewBindings.findChildViewById(rootView, id);
                                        if (phonePermissionText != null) {
                                            // This cast runs midway through the chain, after
                                            // phone_permission_text is found. A root that is not a
                                            // ConstraintLayout throws ClassCastException here,
                                            // before the last two lookups, instead of the
                                            // missing-view exception.
                                            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

                                            id = R.id.revisit_permission_text;
                                            O2TextView revisitPermissionText = ViewBindings.findChildViewById(rootView, id);
                                            if (revisitPermissionText != null) {
                                                id = R.id.welcome_back_text;
                                                O2TextView welcomeBackText = ViewBindings.findChildViewById(rootView, id);
                                                if (welcomeBackText != null) {
                                                    // rootView is cast again for the first argument,
                                                    // which yields the same object already held in
                                                    // rootContainer.
                                                    return new PermissionPrepromptBinding((ConstraintLayout) rootView, continueButton,
                                                            dialogBackground, dialogContent, illustrationImage, locationPermissionText,
                                                            notNowButton, phonePermissionText, rootContainer, revisitPermissionText,
                                                            welcomeBackText);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            // This point is reached only when some lookup returned null. getResourceName converts
            // that ID to its full resource name for the message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

    /**
     * The layout is inflated with attachToRoot false but with parent passed in, so its root gets
     * layout params generated from parent. Attaching is done separately with addView, and parent
     * must be non-null whenever attachToParent is true.
     */
    public static PermissionPrepromptBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {

        View root = inflater.inflate(R.layout.permission_preprompt_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a missing view throws only after the root has already
        // been added to parent.
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
