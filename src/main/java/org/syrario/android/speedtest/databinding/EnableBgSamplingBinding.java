/*
 * Gives typed, non-null access to the views of a screen that asks the user to allow or refuse
 * background sampling: two buttons, an image, a scroll view and three text views under a
 * ConstraintLayout root. bind looks up the seven children by id below the given root, in the order
 * the fields are passed to the constructor, and stops at the first one that is absent. Only a
 * complete set produces a binding; otherwise a NullPointerException names the missing id.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.views.PillButtonV2;
import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

/** Binding for the enable background sampling layout. */
public final class EnableBgSamplingBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PillButtonV2 allowButton;

    @NonNull
    public final PillButtonV2 doNotAllowButton;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final O2TextView firstTextView;

    @NonNull
    public final O2TextView secondTextView;

    @NonNull
    public final O2TextView titleTextView;

    private EnableBgSamplingBinding(@NonNull ConstraintLayout rootView,
            @NonNull PillButtonV2 allowButton, @NonNull PillButtonV2 doNotAllowButton,
            @NonNull ImageView imageView, @NonNull ScrollView scrollView,
            @NonNull O2TextView firstTextView, @NonNull O2TextView secondTextView,
            @NonNull O2TextView titleTextView) {
        this.rootView = rootView;
        this.allowButton = allowButton;
        this.doNotAllowButton = doNotAllowButton;
        this.imageView = imageView;
        this.scrollView = scrollView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EnableBgSamplingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // findChildViewById searches only the root's descendants, never the root itself, and
            // returns null when the root is not a ViewGroup, so such a root is reported as missing
            // this first id.
            id = R.id.enable_bg_sampling_allow_button;
            // The result is cast to the declared type, so a view with this id but of another class
            // throws ClassCastException here instead of reaching the missing-view path.
            PillButtonV2 allowButton = ViewBindings.findChildViewById(rootView, id);
            if (allowButton == null) {
                break missingId;
            }

            id = R.id.enable_bg_sampling_do_not_allow_button;
            PillButtonV2 doNotAllowButton = ViewBindings.findChildViewById(rootView, id);
            if (doNotAllowButton == null) {
                break missingId;
            }

            id = R.id.enable_bg_sampling_image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.enable_bg_sampling_scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.enable_bg_sampling_text_1;
            O2TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = R.id.enable_bg_sampling_text_2;
            O2TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            id = R.id.enable_bg_sampling_title_text_view;
            O2TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The root is cast only after all seven lookups succeed, so a ViewGroup root of
            // another class passes every check and then fails with ClassCastException at this
            // point.
            return new EnableBgSamplingBinding((ConstraintLayout) rootView, allowButton,
                    doNotAllowButton, imageView, scrollView, firstTextView, secondTextView,
                    titleTextView);
        }
        // With both buttons present but no image view, id holds
        // R.id.enable_bg_sampling_image_view, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
