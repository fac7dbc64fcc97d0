/*
 * Binds a permissions welcome screen: a title, a subtitle, an optional image, a list container, a
 * text for optional permissions, a continue button, a scroll view, and two nested permission blobs
 * that have their own bindings. bind finds each child by id beneath the given root. For the two
 * blobs it finds the container view and passes it to that blob's own binding class, storing the
 * resulting binding rather than the raw view. Only the image view may be absent; any other missing
 * id ends in an exception naming it.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.views.PillButtonV2;
import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

/** Binding for the permission welcome layout. */
public final class PermissionsWelcomeBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds a nested binding built from the blob container view, not the view itself; the blob's
     * children are reached through its fields.
     */
    @NonNull
    public final LocationPermissionBlobBinding locationPermissionBlob;

    @NonNull
    public final O2TextView optionalPermissionText;

    /**
     * Null when the layout has no permission_image_view; bind looks it up without failing.
     */
    @Nullable
    public final ImageView permissionImageView;

    @NonNull
    public final LinearLayout permissionListView;

    @NonNull
    public final O2TextView welcomeSubTitleTextView;

    @NonNull
    public final O2TextView welcomeTitleTextView;

    @NonNull
    public final PillButtonV2 continueButton;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final PhonePermissionBlobBinding phonePermissionBlob;

    private PermissionsWelcomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull LocationPermissionBlobBinding locationPermissionBlob, @NonNull O2TextView optionalPermissionText,
            @Nullable ImageView permissionImageView, @NonNull LinearLayout permissionListView,
            @NonNull O2TextView welcomeSubTitleTextView, @NonNull O2TextView welcomeTitleTextView,
            @NonNull PillButtonV2 continueButton, @NonNull ScrollView scrollView,
            @NonNull PhonePermissionBlobBinding phonePermissionBlob) {
        this.rootView = rootView;
        this.locationPermissionBlob = locationPermissionBlob;
        this.optionalPermissionText = optionalPermissionText;
        this.permissionImageView = permissionImageView;
        this.permissionListView = permissionListView;
        this.welcomeSubTitleTextView = welcomeSubTitleTextView;
        this.welcomeTitleTextView = welcomeTitleTextView;
        this.continueButton = continueButton;
        this.scrollView = scrollView;
        this.phonePermissionBlob = phonePermissionBlob;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PermissionsWelcomeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.location_permission_blob;
            // Looked up as a plain View, since only the nested binding needs to know the blob's
            // layout.
            View locationPermissionBlob = ViewBindings.findChildViewById(rootView, id);
            if (locationPermissionBlob == null) {
                break missingId;
            }
            // The nested bind runs right after the container is found and before the remaining
            // lookups, so anything it throws comes ahead of every check that follows.
            LocationPermissionBlobBinding binding_locationPermissionBlob = LocationPermissionBlobBinding.bind(locationPermissionBlob);

            id = R.id.optional_permission_text;
            O2TextView optionalPermissionText = ViewBindings.findChildViewById(rootView, id);
            if (optionalPermissionText == null) {
                break missingId;
            }

            // Passes the id directly and leaves id unchanged, so the image view can never be the
            // one named in the error.
            ImageView permissionImageView = ViewBindings.findChildViewById(rootView, R.id.permission_image_view);

            id = R.id.permission_list_view;
            LinearLayout permissionListView = ViewBindings.findChildViewById(rootView, id);
            if (permissionListView == null) {
                break missingId;
            }

            id = R.id.permission_welcome_sub_title_text_view;
            O2TextView welcomeSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (welcomeSubTitleTextView == null) {
                break missingId;
            }

            id = R.id.permission_welcome_title_text_view;
            O2TextView welcomeTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (welcomeTitleTextView == null) {
                break missingId;
            }

            id = R.id.permissions_continue_button;
            PillButtonV2 continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.permissions_scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.phone_permission_blob;
            View phonePermissionBlob = ViewBindings.findChildViewById(rootView, id);
            if (phonePermissionBlob == null) {
                break missingId;
            }
            // The phone blob is bound last, after every other required view here has been found.
            PhonePermissionBlobBinding binding_phonePermissionBlob = PhonePermissionBlobBinding.bind(phonePermissionBlob);

            // The root is cast to ConstraintLayout only here, after all lookups and both nested
            // binds have finished.
            return new PermissionsWelcomeBinding((ConstraintLayout) rootView,
                    binding_locationPermissionBlob, optionalPermissionText, permissionImageView,
                    permissionListView, welcomeSubTitleTextView, welcomeTitleTextView,
                    continueButton, scrollView, binding_phonePermissionBlob);
        }
        // For instance, with the location blob present but optional_permission_text absent, id
        // holds R.id.optional_permission_text and the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
