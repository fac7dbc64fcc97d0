/*
 * Wraps an already inflated error screen whose root is a ConstraintLayout holding a title, a body,
 * a content container and a retry button, and gives callers typed, non-null fields in place of
 * repeated id lookups. The static bind method is the only way to build it: it casts the root,
 * searches below it for each required child in a fixed order, and either builds the binding or
 * throws naming the first id it could not find.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.views.PillButtonV2;
import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

/** Binding for the error layout with a try again button. */
public final class DataDownloadErrorBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final O2TextView errorBody;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final O2TextView errorTitle;

    @NonNull
    public final PillButtonV2 tryAgainButton;

    /**
     * Refers to the same root object as rootView, since bind passes the cast root for both
     * arguments.
     */
    @NonNull
    public final ConstraintLayout rootContainer;

    private DataDownloadErrorBinding(@NonNull ConstraintLayout rootView,
            @NonNull O2TextView errorBody,
            @NonNull ConstraintLayout contentContainer,
            @NonNull O2TextView errorTitle,
            @NonNull PillButtonV2 tryAgainButton,
            @NonNull ConstraintLayout rootContainer) {
        this.rootView = rootView;
        this.errorBody = errorBody;
        this.contentContainer = contentContainer;
        this.errorTitle = errorTitle;
        this.tryAgainButton = tryAgainButton;
        this.rootContainer = rootContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DataDownloadErrorBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException rather than with the missing-view message.
        ConstraintLayout rootContainer = (ConstraintLayout) rootView;

        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.dd_error_body;
            O2TextView errorBody = ViewBindings.findChildViewById(rootView, id);
            if (errorBody == null) {
                break missingId;
            }

            id = R.id.dd_error_content_container;
            ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.dd_error_title;
            O2TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
            if (errorTitle == null) {
                break missingId;
            }

            id = R.id.dd_error_try_again_button;
            PillButtonV2 tryAgainButton = ViewBindings.findChildViewById(rootView, id);
            if (tryAgainButton == null) {
                break missingId;
            }

            return new DataDownloadErrorBinding((ConstraintLayout) rootView, errorBody,
                    contentContainer, errorTitle, tryAgainButton, rootContainer);
        }
        // For example, if body and container are found but the title is not, id still holds
        // R.id.dd_error_title here, and getResourceName turns it into a name of the form
        // package:id/dd_error_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
