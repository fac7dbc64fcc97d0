/*
 * Binds a location row of three views, icon, label and value, found under the root in that order.
 * inflate creates the row without attaching it, adds it to the parent only when asked, and returns
 * bind's result. bind either returns a binding with all three views set or throws from missing at
 * the first absent ID.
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
 * View binding of layout/video_result_details_location_row: icon, label and the location, SSID and addresses.
 */
public final class VideoResultDetailsLocationRowBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView locationIcon;
    public final TextView locationLabel;
    public final TextView locationValue;

    private VideoResultDetailsLocationRowBinding(LinearLayout rootView, ImageView locationIcon, TextView locationLabel, TextView locationValue) {
        this.rootView = rootView;
        this.locationIcon = locationIcon;
        this.locationLabel = locationLabel;
        this.locationValue = locationValue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static VideoResultDetailsLocationRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is inflated detached so that inflate gets back the row, which bind needs as its
        // root, rather than the parent.
        View root = inflater.inflate(R.layout.video_result_details_location_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VideoResultDetailsLocationRowBinding bind(View rootView) {
        int id;
        id = R.id.location_icon;
        ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
        if (locationIcon == null) return missing(rootView, id);
        id = R.id.location_label;
        TextView locationLabel = ViewBindings.findChildViewById(rootView, id);
        if (locationLabel == null) return missing(rootView, id);
        // If icon and label are found but not the value, id holds location_value and the thrown
        // message ends in id/location_value.
        id = R.id.location_value;
        TextView locationValue = ViewBindings.findChildViewById(rootView, id);
        if (locationValue == null) return missing(rootView, id);
        return new VideoResultDetailsLocationRowBinding((LinearLayout) rootView, locationIcon, locationLabel, locationValue);
    }

    /**
     * Never returns normally; its return type only lets each check in bind be a single return
     * statement.
     */
    private static VideoResultDetailsLocationRowBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
