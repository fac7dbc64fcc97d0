/*
 * Gives typed access to a load-time row. inflate creates it detached, attaches it to the parent on
 * request and hands it to bind, which finds the icon, label, value and unit under the root in that
 * order. Any of the four not found stops the bind at that point with a NullPointerException from
 * missing, so a returned binding holds all four views.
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
 * View binding of layout/video_result_details_load_time_row: icon, label, load time and its unit.
 */
public final class VideoResultDetailsLoadTimeRowBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView loadTimeIcon;
    public final TextView loadTimeLabel;
    public final TextView loadTimeValue;
    public final TextView loadTimeUnit;

    private VideoResultDetailsLoadTimeRowBinding(LinearLayout rootView, ImageView loadTimeIcon, TextView loadTimeLabel, TextView loadTimeValue, TextView loadTimeUnit) {
        this.rootView = rootView;
        this.loadTimeIcon = loadTimeIcon;
        this.loadTimeLabel = loadTimeLabel;
        this.loadTimeValue = loadTimeValue;
        this.loadTimeUnit = loadTimeUnit;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static VideoResultDetailsLoadTimeRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps attaching under the caller's control; the parent, when given,
        // only shapes the layout params of the row.
        View root = inflater.inflate(R.layout.video_result_details_load_time_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup reuses id, so it names the view currently being searched for when missing is
     * called.
     */
    public static VideoResultDetailsLoadTimeRowBinding bind(View rootView) {
        int id;
        id = R.id.load_time_icon;
        ImageView loadTimeIcon = ViewBindings.findChildViewById(rootView, id);
        if (loadTimeIcon == null) return missing(rootView, id);
        id = R.id.load_time_label;
        TextView loadTimeLabel = ViewBindings.findChildViewById(rootView, id);
        if (loadTimeLabel == null) return missing(rootView, id);
        id = R.id.load_time_value;
        TextView loadTimeValue = ViewBindings.findChildViewById(rootView, id);
        if (loadTimeValue == null) return missing(rootView, id);
        id = R.id.load_time_unit;
        TextView loadTimeUnit = ViewBindings.findChildViewById(rootView, id);
        if (loadTimeUnit == null) return missing(rootView, id);
        // The cast needs a LinearLayout root; a row of another type throws ClassCastException here
        // after all four lookups have passed.
        return new VideoResultDetailsLoadTimeRowBinding((LinearLayout) rootView, loadTimeIcon, loadTimeLabel, loadTimeValue, loadTimeUnit);
    }

    private static VideoResultDetailsLoadTimeRowBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
