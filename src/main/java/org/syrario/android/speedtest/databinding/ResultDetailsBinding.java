/*
 * Binds a result details screen holding a loading text and a Mapbox MapView inside a
 * ConstraintLayout root. bind finds the loading text and then the map view beneath the root, and
 * throws with the first missing id's resource name when either is absent.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.maps.MapView;

import org.syrario.android.speedtest.china.R;

public final class ResultDetailsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView loadingText;

    @NonNull
    public final MapView mapView;

    private ResultDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView loadingText,
            @NonNull MapView mapView) {
        this.rootView = rootView;
        this.loadingText = loadingText;
        this.mapView = mapView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ResultDetailsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.result_detail_loading;
            TextView loadingText = ViewBindings.findChildViewById(rootView, id);
            if (loadingText == null) {
                break missingId;
            }

            id = R.id.result_details_map_view;
            // Typed as Mapbox's MapView, so a view with this id but of another class fails with
            // ClassCastException here.
            MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            return new ResultDetailsBinding((ConstraintLayout) rootView, loadingText, mapView);
        }

        // If neither child exists, only result_detail_loading is named, since it is checked first
        // and the block exits at once.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
