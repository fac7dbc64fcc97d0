/*
 * Binds one speed result item: an icon, a value and a unit label under a ConstraintLayout root.
 * inflate builds it from view_isp_speed_result_item and passes the root to bind. bind fetches the
 * three children in the order icon, value, unit, and throws if any is absent, naming the first.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

public final class IspSpeedResultItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView resultIcon;

    @NonNull
    public final O2TextView resultValue;

    @NonNull
    public final O2TextView unitLabel;

    private IspSpeedResultItemBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView resultIcon, @NonNull O2TextView resultValue,
        @NonNull O2TextView unitLabel) {
        this.rootView = rootView;
        this.resultIcon = resultIcon;
        this.resultValue = resultValue;
        this.unitLabel = unitLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IspSpeedResultItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.result_icon;
            ImageView resultIcon = ViewBindings.findChildViewById(rootView, id);
            if (resultIcon == null) {
                break missingId;
            }

            id = R.id.result_value;
            O2TextView resultValue = ViewBindings.findChildViewById(rootView, id);
            if (resultValue == null) {
                break missingId;
            }

            // The unit label's id is user_result_unit_label, unlike the result_ prefix of the
            // other two, so the layout must use that exact id.
            id = R.id.user_result_unit_label;
            O2TextView unitLabel = ViewBindings.findChildViewById(rootView, id);
            if (unitLabel == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only here, after all three lookups have
            // succeeded.
            return new IspSpeedResultItemBinding((ConstraintLayout) rootView, resultIcon,
                    resultValue, unitLabel);
        }
        // For a root holding the icon and value but no unit label, id is
        // R.id.user_result_unit_label, which becomes the named entry in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IspSpeedResultItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still uses parent to build the root's layout params;
        // attaching is left to the flag below.
        View root = inflater.inflate(R.layout.view_isp_speed_result_item, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
