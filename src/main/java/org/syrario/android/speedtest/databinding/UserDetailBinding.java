/*
 * Collects an icon, three text views and a nested link binding from a ConstraintLayout root. bind
 * looks up five ids in order; the last one, the map link container, is found as a plain View and
 * wrapped with ResultMapLinkBinding.bind, so callers reach the link's own fields through
 * mapContainer. There is no inflate method, so bind works on a view created elsewhere.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.views.VpnRingImageView;
import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

/**
 * Holder for user_detail (generated form): the user row (location, SSID and addresses) and the
 * included link to the result's map.
 */
public final class UserDetailBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final VpnRingImageView iconView;
    public final O2TextView titleText;
    public final O2TextView valueText;
    public final O2TextView unitText;
    /**
     * A binding, not a view: it is created in bind from the container view found there.
     */
    public final ResultMapLinkBinding mapContainer;

    private UserDetailBinding(ConstraintLayout rootView, VpnRingImageView iconView, O2TextView titleText,
            O2TextView valueText, O2TextView unitText, ResultMapLinkBinding mapContainer) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.mapContainer = mapContainer;
    }

    public static UserDetailBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.dranenor_view_result_details_blob_icon;
            VpnRingImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.dranenor_view_result_details_blob_label;
            O2TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.dranenor_view_result_details_blob_value;
            O2TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }
            id = R.id.dranenor_view_result_details_blob_sublabel;
            O2TextView unitText = ViewBindings.findChildViewById(rootView, id);
            if (unitText == null) {
                break missingId;
            }
            id = R.id.dranenor_view_result_detail_map_link_container;
            // Looked up as a plain View because only ResultMapLinkBinding needs its concrete type;
            // a null here breaks out like the other four.
            View mapLink = ViewBindings.findChildViewById(rootView, id);
            if (mapLink == null) {
                break missingId;
            }
            // The nested bind runs only after all five lookups succeed and after the root is cast,
            // so a root of the wrong type fails before it.
            return new UserDetailBinding((ConstraintLayout) rootView, iconView, titleText, valueText, unitText,
                    ResultMapLinkBinding.bind(mapLink));
        }
        // id names the first missing view, e.g. the sublabel id when icon, label and value exist.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
