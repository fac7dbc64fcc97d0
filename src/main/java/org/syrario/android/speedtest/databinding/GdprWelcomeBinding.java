/*
 * Binds a welcome screen made of an image, a title, a subtitle and a next button inside a
 * ConstraintLayout root. bind finds each of the four children by id beneath the given root, builds
 * the binding only when all are present, and otherwise throws with the resource name of the first
 * one that is absent.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.views.PillButtonV2;
import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

/** Binding for the GDPR welcome layout. */
public final class GdprWelcomeBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final O2TextView welcomeSubTitleTextView;

    @NonNull
    public final O2TextView welcomeTitleTextView;

    @NonNull
    public final PillButtonV2 nextButton;

    private GdprWelcomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView,
            @NonNull O2TextView welcomeSubTitleTextView,
            @NonNull O2TextView welcomeTitleTextView,
            @NonNull PillButtonV2 nextButton) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.welcomeSubTitleTextView = welcomeSubTitleTextView;
        this.welcomeTitleTextView = welcomeTitleTextView;
        this.nextButton = nextButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GdprWelcomeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run image, subtitle, title, button; when several are missing, only the
            // earliest in this order is reported.
            id = R.id.gdpr_welcome_image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.gdpr_welcome_sub_title_text_view;
            O2TextView welcomeSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (welcomeSubTitleTextView == null) {
                break missingId;
            }

            id = R.id.gdpr_welcome_title_text_view;
            O2TextView welcomeTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (welcomeTitleTextView == null) {
                break missingId;
            }

            // The button's id uses a different prefix from the other three, so the layout must
            // define welcome_message_next_button, not a gdpr_welcome id, for this lookup to
            // succeed.
            id = R.id.welcome_message_next_button;
            PillButtonV2 nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null, which is why every public
            // field can be used without a null check.
            return new GdprWelcomeBinding(
                    (ConstraintLayout) rootView, imageView, welcomeSubTitleTextView,
                    welcomeTitleTextView, nextButton);
        }
        // getResourceName resolves the numeric id to its package:type/entry name for a readable
        // message; a missing subtitle, for example, gives the entry
        // gdpr_welcome_sub_title_text_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
