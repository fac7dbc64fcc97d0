/*
 * Binds a result blob layout of seven required children: an inner container, an icon, four text
 * views for label, metric, size and value, and a trophy image. bind checks them one at a time in a
 * fixed nesting. It either returns a binding with all of them set or throws naming the first one
 * not found. The inner container is a different ConstraintLayout from the root returned by
 * getRoot.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

public final class ResultBlobBinding implements ViewBinding {
    /**
     * A child ConstraintLayout found by id, distinct from rootView.
     */
    public final ConstraintLayout blobContainer;
    public final ImageView blobIcon;
    public final O2TextView blobLabel;
    public final O2TextView blobMetric;
    public final O2TextView blobSize;
    public final O2TextView blobValue;
    /**
     * Required like the other views, so a layout without the trophy id fails to bind instead of
     * leaving this field null.
     */
    public final ImageView personalBestTrophy;
    private final ConstraintLayout rootView;

    private ResultBlobBinding(ConstraintLayout rootView, ConstraintLayout blobContainer, ImageView blobIcon, O2TextView blobLabel, O2TextView blobMetric, O2TextView blobSize, O2TextView blobValue, ImageView personalBestTrophy) {
        this.rootView = rootView;
        this.blobContainer = blobContainer;
        this.blobIcon = blobIcon;
        this.blobLabel = blobLabel;
        this.blobMetric = blobMetric;
        this.blobSize = blobSize;
        this.blobValue = blobValue;
        this.personalBestTrophy = personalBestTrophy;
    }

    public static ResultBlobBinding bind(View view) {
        // Each later step overwrites missingId just before its lookup, so the message reflects how
        // far the chain got. For example, if container, icon and label are found but the metric is
        // absent, the message names the metric id.
        int missingId = R.id.dranenor_view_result_details_blob_container;
        ConstraintLayout blobContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.dranenor_view_result_details_blob_container);
        if (blobContainer != null) {
            missingId = R.id.dranenor_view_result_details_blob_icon;
            ImageView blobIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.dranenor_view_result_details_blob_icon);
            if (blobIcon != null) {
                missingId = R.id.dranenor_view_result_details_blob_label;
                O2TextView blobLabel = (O2TextView) ViewBindings.findChildViewById(view, R.id.dranenor_view_result_details_blob_label);
                if (blobLabel != null) {
                    missingId = R.id.dranenor_view_result_details_blob_metric;
                    O2TextView blobMetric = (O2TextView) ViewBindings.findChildViewById(view, R.id.dranenor_view_result_details_blob_metric);
                    if (blobMetric != null) {
                        missingId = R.id.dranenor_view_result_details_blob_size;
                        O2TextView blobSize = (O2TextView) ViewBindings.findChildViewById(view, R.id.dranenor_view_result_details_blob_size);
                        if (blobSize != null) {
                            missingId = R.id.dranenor_view_result_details_blob_value;
                            O2TextView blobValue = (O2TextView) ViewBindings.findChildViewById(view, R.id.dranenor_view_result_details_blob_value);
                            if (blobValue != null) {
                                missingId = R.id.dranenor_view_results_details_blob_personal_best_trophy;
                                ImageView personalBestTrophy = (ImageView) ViewBindings.findChildViewById(view, R.id.dranenor_view_results_details_blob_personal_best_trophy);
                                if (personalBestTrophy != null) {
                                    // The root is cast to ConstraintLayout only here, after every
                                    // lookup has succeeded.
                                    return new ResultBlobBinding((ConstraintLayout) view, blobContainer, blobIcon, blobLabel, blobMetric, blobSize, blobValue, personalBestTrophy);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check. getResourceName turns the int id into its full
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
