/*
 * Inflates or binds a buffering row and keeps its four child views in final fields. inflate
 * creates the row, optionally adds it to the parent and passes it to bind. bind looks up icon,
 * label, value and unit in that order and, at the first one not found, throws through missing
 * instead of returning.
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
 * View binding of layout/video_result_details_buffering_row: icon, label, buffering share and its unit.
 */
public final class VideoResultDetailsBufferingRowBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView bufferingIcon;
    public final TextView bufferingLabel;
    public final TextView bufferingValue;
    public final TextView bufferingUnit;

    private VideoResultDetailsBufferingRowBinding(LinearLayout rootView, ImageView bufferingIcon, TextView bufferingLabel, TextView bufferingValue, TextView bufferingUnit) {
        this.rootView = rootView;
        this.bufferingIcon = bufferingIcon;
        this.bufferingLabel = bufferingLabel;
        this.bufferingValue = bufferingValue;
        this.bufferingUnit = bufferingUnit;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static VideoResultDetailsBufferingRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the row itself rather than the parent, and
        // bind receives the row; a non-null parent still supplies its layout params.
        View root = inflater.inflate(R.layout.video_result_details_buffering_row, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static VideoResultDetailsBufferingRowBinding bind(View rootView) {
        int id;
        id = R.id.buffering_icon;
        ImageView bufferingIcon = ViewBindings.findChildViewById(rootView, id);
        if (bufferingIcon == null) return missing(rootView, id);
        id = R.id.buffering_label;
        TextView bufferingLabel = ViewBindings.findChildViewById(rootView, id);
        // For example, with the icon found but not the label, id now holds buffering_label and the
        // exception message ends in id/buffering_label.
        if (bufferingLabel == null) return missing(rootView, id);
        id = R.id.buffering_value;
        TextView bufferingValue = ViewBindings.findChildViewById(rootView, id);
        if (bufferingValue == null) return missing(rootView, id);
        id = R.id.buffering_unit;
        TextView bufferingUnit = ViewBindings.findChildViewById(rootView, id);
        if (bufferingUnit == null) return missing(rootView, id);
        return new VideoResultDetailsBufferingRowBinding((LinearLayout) rootView, bufferingIcon, bufferingLabel, bufferingValue, bufferingUnit);
    }

    /**
     * Returns the binding type only so bind can write return missing(...); it always throws a
     * NullPointerException naming the missing ID.
     */
    private static VideoResultDetailsBufferingRowBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
