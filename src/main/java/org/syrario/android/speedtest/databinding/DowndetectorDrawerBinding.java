/*
 * Wraps an inflated drawer view and its five required children in typed fields: two divider views,
 * a preview component, a RecyclerView list and a cancel button. bind looks the children up by id
 * in nested order and either returns the binding or throws a NullPointerException naming the first
 * id it could not find. Unlike most bindings in this package, the root is stored as a plain View
 * with no cast, so bind accepts a root of any view type.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.screens.main.downdetector.bottomsheetviewholder.DowndetectorDrawerPreview;
import com.dranenor.mobile4.views.PillButtonV2;

import org.syrario.android.speedtest.china.R;

public final class DowndetectorDrawerBinding implements ViewBinding {
    /**
     * Typed as plain View, so getRoot gives no layout-specific type.
     */
    private final View rootView;
    public final View cancelDivider;
    public final DowndetectorDrawerPreview downdetectorDrawerPreview;
    public final RecyclerView indicatorsList;
    public final View previewDivider;
    public final PillButtonV2 reportAProblemCancelButton;

    private DowndetectorDrawerBinding(View rootView, View cancelDivider, DowndetectorDrawerPreview downdetectorDrawerPreview, RecyclerView indicatorsList, View previewDivider, PillButtonV2 reportAProblemCancelButton) {
        this.rootView = rootView;
        this.cancelDivider = cancelDivider;
        this.downdetectorDrawerPreview = downdetectorDrawerPreview;
        this.indicatorsList = indicatorsList;
        this.previewDivider = previewDivider;
        this.reportAProblemCancelButton = reportAProblemCancelButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no inflate method, so the caller supplies an already inflated view. Only the
     * presence and cast type of each child are checked.
     */
    public static DowndetectorDrawerBinding bind(View view) {
        int id = R.id.cancel_divider;
        // Looked up as a plain View with no cast, so any view under this id passes.
        View cancelDivider = ViewBindings.findChildViewById(view, R.id.cancel_divider);
        if(cancelDivider != null) {
            id = R.id.downdetector_drawer_preview;
            DowndetectorDrawerPreview downdetectorDrawerPreview = (DowndetectorDrawerPreview)ViewBindings.findChildViewById(view, R.id.downdetector_drawer_preview);
            if(downdetectorDrawerPreview != null) {
                id = R.id.indicators_list;
                RecyclerView indicatorsList = (RecyclerView)ViewBindings.findChildViewById(view, R.id.indicators_list);
                if(indicatorsList != null) {
                    id = R.id.preview_divider;
                    // Also uncast; like cancel_divider, only its presence is required.
                    View previewDivider = ViewBindings.findChildViewById(view, R.id.preview_divider);
                    if(previewDivider != null) {
                        id = R.id.report_a_problem_cancel_button;
                        PillButtonV2 reportAProblemCancelButton = (PillButtonV2)ViewBindings.findChildViewById(view, R.id.report_a_problem_cancel_button);
                        if(reportAProblemCancelButton != null) {
                            // Passes view itself as the root without a cast, so the
                            // ClassCastException that the other bindings can throw for the root
                            // cannot happen here.
                            return new DowndetectorDrawerBinding(view, cancelDivider, downdetectorDrawerPreview, indicatorsList, previewDivider, reportAProblemCancelButton);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id names the first child not found.
        throw new NullPointerException(("Missing required view with ID: " + view.getResources().getResourceName(id)));
    }
}
