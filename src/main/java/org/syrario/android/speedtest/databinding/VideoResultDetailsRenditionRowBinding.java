/*
 * Gives typed access to a rendition row of four views: icon, label, the value view and the view
 * kept in videoDetailsRenditionP. inflate creates the row, attaches it to the parent only when
 * asked, and passes it to bind, which finds the four under the root in that order. A binding is
 * returned only when all four are found; otherwise missing throws at the first absent one.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.syrario.android.speedtest.china.R;

/**
 * View binding of layout/video_result_details_rendition_row: icon, label, resolution and its "p" suffix.
 */
public final class VideoResultDetailsRenditionRowBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView resolutionIcon;
    public final TextView resolutionLabel;
    public final TextView renditionValue;
    public final TextView videoDetailsRenditionP;

    private VideoResultDetailsRenditionRowBinding(LinearLayout rootView, ImageView resolutionIcon, TextView resolutionLabel, TextView renditionValue, TextView videoDetailsRenditionP) {
        this.rootView = rootView;
        this.resolutionIcon = resolutionIcon;
        this.resolutionLabel = resolutionLabel;
        this.renditionValue = renditionValue;
        this.videoDetailsRenditionP = videoDetailsRenditionP;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static VideoResultDetailsRenditionRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the call returns the row itself; with true it would
        // return the parent, and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.video_result_details_rendition_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VideoResultDetailsRenditionRowBinding bind(View rootView) {
        int id;
        id = R.id.resolution_icon;
        ImageView resolutionIcon = ViewBindings.findChildViewById(rootView, id);
        if (resolutionIcon == null) return missing(rootView, id);
        id = R.id.resolution_label;
        TextView resolutionLabel = ViewBindings.findChildViewById(rootView, id);
        if (resolutionLabel == null) return missing(rootView, id);
        id = R.id.rendition_value;
        TextView renditionValue = ViewBindings.findChildViewById(rootView, id);
        if (renditionValue == null) return missing(rootView, id);
        // Last lookup: if only this view is absent, the message ends in
        // id/video_details_rendition_p.
        id = R.id.video_details_rendition_p;
        TextView videoDetailsRenditionP = ViewBindings.findChildViewById(rootView, id);
        if (videoDetailsRenditionP == null) return missing(rootView, id);
        // rootView must be a LinearLayout for this cast to succeed.
        return new VideoResultDetailsRenditionRowBinding((LinearLayout) rootView, resolutionIcon, resolutionLabel, renditionValue, videoDetailsRenditionP);
    }

    /**
     * Throws instead of returning; the return type exists for bind's return missing(...) form.
     */
    private static VideoResultDetailsRenditionRowBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
