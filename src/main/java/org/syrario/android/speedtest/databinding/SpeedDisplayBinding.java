/*
 * Binds a speed readout made of a mode icon, a reading text and a unit label inside a
 * ConstraintLayout root, and exposes that root as container too. inflate creates the layout and
 * hands it to bind. bind checks the three children in order and throws naming the first one
 * absent.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

public final class SpeedDisplayBinding implements ViewBinding {
    /**
     * The same object as the root returned by getRoot, not a separate child.
     */
    public final ConstraintLayout container;
    public final ImageView displayMode;
    private final ConstraintLayout rootView;
    public final O2TextView speedReading;
    public final O2TextView unitLabel;

    private SpeedDisplayBinding(ConstraintLayout rootView, ImageView displayMode, O2TextView speedReading, ConstraintLayout container, O2TextView unitLabel) {
        this.rootView = rootView;
        this.displayMode = displayMode;
        this.speedReading = speedReading;
        this.container = container;
        this.unitLabel = unitLabel;
    }

    public static SpeedDisplayBinding bind(View view) {
        // missingId advances with each lookup. For example, a layout lacking the reading view
        // throws naming dranenor_speedtest_speed_display_reading.
        int missingId = R.id.dranenor_speedtest_speed_display_mode;
        ImageView displayMode = (ImageView) ViewBindings.findChildViewById(view, R.id.dranenor_speedtest_speed_display_mode);
        if (displayMode != null) {
            missingId = R.id.dranenor_speedtest_speed_display_reading;
            O2TextView speedReading = (O2TextView) ViewBindings.findChildViewById(view, R.id.dranenor_speedtest_speed_display_reading);
            if (speedReading != null) {
                // The root layout also serves as the container view
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                missingId = R.id.dranenor_speedtest_speed_unit_label;
                O2TextView unitLabel = (O2TextView) ViewBindings.findChildViewById(view, R.id.dranenor_speedtest_speed_unit_label);
                if (unitLabel != null) {
                    return new SpeedDisplayBinding(constraintLayout, displayMode, speedReading, constraintLayout, unitLabel);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static SpeedDisplayBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent is passed with attachToRoot false so that it supplies layout parameters
        // without the view being added. Adding happens below, and only when z is true.
        View inflatedView = layoutInflater.inflate(R.layout.dranenor_speeddisplay_layout, viewGroup, false);
        // With z true, viewGroup must be non-null, since addView is called on it.
        if (z) {
            viewGroup.addView(inflatedView);
        }
        // bind runs on the inflated root itself, not on the parent.
        return bind(inflatedView);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
