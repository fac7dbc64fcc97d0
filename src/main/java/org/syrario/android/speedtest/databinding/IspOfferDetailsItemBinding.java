/*
 * Binds one detail row, a title text view and a value text view under a ConstraintLayout root, and
 * can inflate that row itself. inflate builds the view tree from its layout and then calls bind,
 * which finds both children or throws naming the absent one.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

public final class IspOfferDetailsItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final O2TextView titleView;

    @NonNull
    public final O2TextView valueView;

    private IspOfferDetailsItemBinding(@NonNull ConstraintLayout rootView, @NonNull O2TextView titleView, @NonNull O2TextView valueView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.valueView = valueView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IspOfferDetailsItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The title is checked first, so a row missing both children reports
            // offer_detail_title.
            id = R.id.offer_detail_title;
            O2TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.offer_detail_value;
            O2TextView valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            return new IspOfferDetailsItemBinding((ConstraintLayout) rootView, titleView, valueView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IspOfferDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater give the root layout
        // params suited to that parent without adding it; the adding is done separately below.
        View root = inflater.inflate(R.layout.view_isp_offer_details_item, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
