/*
 * Binds a result details panel made of ten required children: icon, label and value for the main
 * blob, icon, label and value for jitter, and label/value pairs for high and low. bind looks them
 * up in that order, each lookup only after the previous one succeeded, and throws naming the first
 * id not found. The blob icon, label and value use the same ids as ResultBlobBinding. This
 * binding, however, neither requires nor exposes the container, metric, size or trophy views.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

public final class ResultDetailsBinding2 implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; all ten public fields are descendants of
     * it.
     */
    private final ConstraintLayout rootView;
    public final ImageView blobIcon;
    public final O2TextView blobLabel;
    public final O2TextView blobValue;
    public final O2TextView highLabel;
    public final O2TextView highValue;
    public final ImageView jitterIcon;
    public final O2TextView jitterLabel;
    public final O2TextView jitterValue;
    public final O2TextView lowLabel;
    public final O2TextView lowValue;

    private ResultDetailsBinding2(ConstraintLayout rootView, ImageView blobIcon, O2TextView blobLabel, O2TextView blobValue, O2TextView highLabel, O2TextView highValue, ImageView jitterIcon, O2TextView jitterLabel, O2TextView jitterValue, O2TextView lowLabel, O2TextView lowValue) {
        this.rootView = rootView;
        this.blobIcon = blobIcon;
        this.blobLabel = blobLabel;
        this.blobValue = blobValue;
        this.highLabel = highLabel;
        this.highValue = highValue;
        this.jitterIcon = jitterIcon;
        this.jitterLabel = jitterLabel;
        this.jitterValue = jitterValue;
        this.lowLabel = lowLabel;
        this.lowValue = lowValue;
    }

    public static ResultDetailsBinding2 bind(View view) {
        // missingId moves forward with each lookup. For example, if the blob views and high label
        // are present but the high value is not, the message names
        // dranenor_view_result_details_high_value, whether or not later views exist.
        int missingId = R.id.dranenor_view_result_details_blob_icon;
        ImageView blobIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.dranenor_view_result_details_blob_icon);
        if (blobIcon != null) {
            missingId = R.id.dranenor_view_result_details_blob_label;
            O2TextView blobLabel = (O2TextView) ViewBindings.findChildViewById(view, R.id.dranenor_view_result_details_blob_label);
            if (blobLabel != null) {
                missingId = R.id.dranenor_view_result_details_blob_value;
                O2TextView blobValue = (O2TextView) ViewBindings.findChildViewById(view, R.id.dranenor_view_result_details_blob_value);
                if (blobValue != null) {
                    missingId = R.id.dranenor_view_result_details_high_label;
                    O2TextView highLabel = (O2TextView) ViewBindings.findChildViewById(view, R.id.dranenor_view_result_details_high_label);
                    if (highLabel != null) {
                        missingId = R.id.dranenor_view_result_details_high_value;
                        O2TextView highValue = (O2TextView) ViewBindings.findChildViewById(view, R.id.dranenor_view_result_details_high_value);
                        if (highValue != null) {
                            // From here on the jitter views are checked, icon first, so a layout
                            // without any jitter views reports the jitter icon.
                            missingId = R.id.dranenor_view_result_details_jitter_icon;
                            ImageView jitterIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.dranenor_view_result_details_jitter_icon);
                            if (jitterIcon != null) {
                                missingId = R.id.dranenor_view_result_details_jitter_label;
                                O2TextView jitterLabel = (O2TextView) ViewBindings.findChildViewById(view, R.id.dranenor_view_result_details_jitter_label);
                                if (jitterLabel != null) {
                                    missingId = R.id.dranenor_view_result_details_jitter_value;
                                    O2TextView jitterValue = (O2TextView) ViewBindings.findChildViewById(view, R.id.dranenor_view_result_details_jitter_value);
                                    if (jitterValue != null) {
                                        // The low pair is checked last, so its absence is reported
                                        // only when every earlier view was found.
                                        missingId = R.id.dranenor_view_result_details_low_label;
                                        O2TextView lowLabel = (O2TextView) ViewBindings.findChildViewById(view, R.id.dranenor_view_result_details_low_label);
                                        if (lowLabel != null) {
                                            missingId = R.id.dranenor_view_result_details_low_value;
                                            O2TextView lowValue = (O2TextView) ViewBindings.findChildViewById(view, R.id.dranenor_view_result_details_low_value);
                                            if (lowValue != null) {
                                                // Arguments go in the same order as the
                                                // constructor's parameters and the field
                                                // declarations. Keep all three aligned when adding a
                                                // view: several share the O2TextView type, so a swap
                                                // would still compile.
                                                return new ResultDetailsBinding2((ConstraintLayout) view, blobIcon, blobLabel, blobValue, highLabel, highValue, jitterIcon, jitterLabel, jitterValue, lowLabel, lowValue);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // One throw serves all ten checks. The message ends with the resource name of missingId,
        // as resolved by the view's Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Returns the root view given to bind, not any of the child views.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
