/*
 * Gathers the four required children of packet_loss_detail from an already inflated root whose
 * type must be ConstraintLayout: an icon and three O2TextView texts. bind tries the ids in a fixed
 * order and builds the holder only when all four are found; otherwise it reports the first missing
 * id. The class has no inflate, so callers inflate or include the layout themselves and pass its
 * root here.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

/**
 * Holder for packet_loss_detail (generated form): the packet-loss row's icon, title, value and unit.
 */
public final class PacketLossDetailBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView iconView;
    public final O2TextView titleText;
    public final O2TextView valueText;
    public final O2TextView unitText;

    private PacketLossDetailBinding(ConstraintLayout rootView, ImageView iconView, O2TextView titleText,
            O2TextView valueText, O2TextView unitText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.valueText = valueText;
        this.unitText = unitText;
    }

    public static PacketLossDetailBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so after a break it names exactly the child that
        // was not found.
        int id;
        missingId: {
            id = R.id.dranenor_view_result_details_blob_icon;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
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
            id = R.id.dranenor_view_result_details_blob_metric;
            O2TextView unitText = ViewBindings.findChildViewById(rootView, id);
            if (unitText == null) {
                break missingId;
            }
            return new PacketLossDetailBinding((ConstraintLayout) rootView, iconView, titleText, valueText, unitText);
        }
        // Reaching this line means one of the four lookups returned null. getResourceName turns
        // that numeric id into its package-qualified name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
