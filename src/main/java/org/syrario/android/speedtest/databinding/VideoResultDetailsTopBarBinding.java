/*
 * Binds the top bar of the video result details. bind finds a TextView and the delete and share
 * ImageButtons under the root, in that order, and keeps them as final fields with the root
 * LinearLayout. inflate builds the bar detached, adds it to the parent on request and then calls
 * bind. The first ID not found ends with a NullPointerException from missing.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.syrario.android.speedtest.china.R;

/**
 * View binding of layout/video_result_details_top_bar: the date of the video test, delete and share buttons.
 */
public final class VideoResultDetailsTopBarBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView dranenorResultTopBarLogoText;
    public final ImageButton deleteButton;
    public final ImageButton shareButton;

    private VideoResultDetailsTopBarBinding(LinearLayout rootView, TextView dranenorResultTopBarLogoText, ImageButton deleteButton, ImageButton shareButton) {
        this.rootView = rootView;
        this.dranenorResultTopBarLogoText = dranenorResultTopBarLogoText;
        this.deleteButton = deleteButton;
        this.shareButton = shareButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static VideoResultDetailsTopBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_result_details_top_bar, parent, false);
        if (attachToParent) {
            // parent is only touched here, so a null parent is fine as long as attachToParent is
            // false.
            parent.addView(root);
        }
        return bind(root);
    }

    public static VideoResultDetailsTopBarBinding bind(View rootView) {
        int id;
        id = R.id.dranenor_result_top_bar_logo_text;
        TextView dranenorResultTopBarLogoText = ViewBindings.findChildViewById(rootView, id);
        if (dranenorResultTopBarLogoText == null) return missing(rootView, id);
        id = R.id.delete_button;
        ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
        if (deleteButton == null) return missing(rootView, id);
        // Checked last; when only the share button is absent, the message ends in id/share_button.
        id = R.id.share_button;
        ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
        if (shareButton == null) return missing(rootView, id);
        // The root cast needs a LinearLayout; other root types throw ClassCastException after
        // every lookup has passed.
        return new VideoResultDetailsTopBarBinding((LinearLayout) rootView, dranenorResultTopBarLogoText, deleteButton, shareButton);
    }

    /**
     * Always throws, so bind's return missing(...) never yields a value.
     */
    private static VideoResultDetailsTopBarBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
