/*
 * Binds a video top bar with a close button and a share button, both TopBarButton, inside a
 * ConstraintLayout root. bind finds close first, then share, beneath the given root, and returns a
 * binding only when both exist; otherwise it throws with the resource name of the first missing
 * id.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.views.TopBarButton;

import org.syrario.android.speedtest.china.R;

public final class VideoTopBarBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TopBarButton closeButton;

    @NonNull
    public final TopBarButton shareButton;

    private VideoTopBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull TopBarButton closeButton, @NonNull TopBarButton shareButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.shareButton = shareButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoTopBarBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.video_close;
            // Both buttons share one type, so only the ids video_close and video_share decide
            // which field gets which view.
            TopBarButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.video_share;
            TopBarButton shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            return new VideoTopBarBinding((ConstraintLayout) rootView, closeButton, shareButton);
        }
        // With close present and share missing, id is R.id.video_share and the message names that
        // entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
