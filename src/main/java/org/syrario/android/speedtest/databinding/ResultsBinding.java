/*
 * Binds the results screen. inflate inflates R.layout.view_results directly into a parent supplied
 * by the caller and then binds that parent, so the binding's root is the parent itself rather than
 * a view created here. bind resolves seventeen entries by ID in a fixed order. These are a nested
 * filter-and-charts binding, four guidelines, the download and upload unit labels and icons, the
 * list, the app bar with its collapsing layout, and the table header views. It throws a
 * NullPointerException naming the first ID it cannot find. Unlike the other bindings here, the
 * root is held as a plain View and is never cast.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

public final class ResultsBinding implements ViewBinding {
    /**
     * This field is a plain View, not a ConstraintLayout. Because bind never casts it, any root
     * type is accepted and stored as given.
     */
    private final View rootView;

    /**
     * This field holds the binding built from the view at R.id.filter_and_charts_section, not the
     * raw container view.
     */
    public final FilterAndChartsBinding filterAndChartsSection;

    public final Guideline dateGuideline;

    public final Guideline downloadGuideline;

    /**
     * This layout has four guidelines, while ResultItemBinding has three; guideline_type is the
     * extra one, and it is looked up after date and download.
     */
    public final Guideline typeGuideline;

    public final Guideline uploadGuideline;

    /**
     * The unit labels and icons are bound from long resource IDs that do not match these field
     * names. When editing the layout, search by the R constants used in bind.
     */
    public final O2TextView downloadUnitsLabel;

    public final O2TextView uploadUnitsLabel;

    public final ImageView downloadUnitsIcon;

    public final ImageView uploadUnitsIcon;

    /**
     * This field is bound from the generic ID R.id.recyclerView. No adapter or layout manager is
     * set here, so callers configure the list after binding.
     */
    public final RecyclerView recyclerView;

    public final AppBarLayout resultsAppBar;

    /**
     * This field is bound from R.id.results_collapsing_layout and looked up only after
     * resultsAppBar has been found.
     */
    public final CollapsingToolbarLayout collapsingLayout;

    public final ConstraintLayout tableHeaderContainer;

    public final O2TextView tableHeaderDate;

    /**
     * The download and upload headers are typed as LinearLayout containers, unlike the date and
     * type headers, which are O2TextView. A text call on these two fields needs a child view.
     */
    public final LinearLayout tableHeaderDownload;

    public final O2TextView tableHeaderType;

    public final LinearLayout tableHeaderUpload;

    /**
     * The constructor is private, so instances come only from bind. It receives the nested
     * FilterAndChartsBinding rather than its container view.
     */
    private ResultsBinding(View rootView, FilterAndChartsBinding filterAndChartsSection,
            Guideline dateGuideline, Guideline downloadGuideline, Guideline typeGuideline,
            Guideline uploadGuideline, O2TextView downloadUnitsLabel, O2TextView uploadUnitsLabel,
            ImageView downloadUnitsIcon, ImageView uploadUnitsIcon, RecyclerView recyclerView,
            AppBarLayout resultsAppBar, CollapsingToolbarLayout collapsingLayout,
            ConstraintLayout tableHeaderContainer, O2TextView tableHeaderDate,
            LinearLayout tableHeaderDownload, O2TextView tableHeaderType,
            LinearLayout tableHeaderUpload) {
        this.rootView = rootView;
        this.filterAndChartsSection = filterAndChartsSection;
        this.dateGuideline = dateGuideline;
        this.downloadGuideline = downloadGuideline;
        this.typeGuideline = typeGuideline;
        this.uploadGuideline = uploadGuideline;
        this.downloadUnitsLabel = downloadUnitsLabel;
        this.uploadUnitsLabel = uploadUnitsLabel;
        this.downloadUnitsIcon = downloadUnitsIcon;
        this.uploadUnitsIcon = uploadUnitsIcon;
        this.recyclerView = recyclerView;
        this.resultsAppBar = resultsAppBar;
        this.collapsingLayout = collapsingLayout;
        this.tableHeaderContainer = tableHeaderContainer;
        this.tableHeaderDate = tableHeaderDate;
        this.tableHeaderDownload = tableHeaderDownload;
        this.tableHeaderType = tableHeaderType;
        this.tableHeaderUpload = tableHeaderUpload;
    }

    /**
     * The nested binding is built first, before any other lookup. For example, if recyclerView is
     * missing, FilterAndChartsBinding has already been created, and id equals R.id.recyclerView
     * when the nesting falls through. The app bar and all header views are then never searched
     * for.
     */
    public static ResultsBinding bind(View rootView) {
        int id = R.id.filter_and_charts_section;
                View filterAndChartsSection = ViewBindings.findChildViewById(rootView, id);
                if (filterAndChartsSection != null) {
                    // The nested bind runs immediately after its container is found, so its work
                    // always precedes the guideline lookups.
                    FilterAndChartsBinding filterAndChartsBinding = FilterAndChartsBinding.bind(filterAndChartsSection);

                    id = R.id.guideline_date;
                    // findChildViewById returns null when no view with this ID exists below
                    // rootView. Its result is cast to the variable's declared type, so a view of
                    // another class fails with ClassCastException.
                    Guideline dateGuideline = ViewBindings.findChildViewById(rootView, id);
                    if (dateGuideline != null) {
                        id = R.id.guideline_download;
                        Guideline downloadGuideline = ViewBindings.findChildViewById(rootView, id);
                        if (downloadGuideline != null) {
                            id = R.id.guideline_type;
                            Guideline typeGuideline = ViewBindings.findChildViewById(rootView, id);
                            if (typeGuideline != null) {
                                id = R.id.guideline_upload;
                                Guideline uploadGuideline = ViewBindings.findChildViewById(rootView, id);
                                if (uploadGuideline != null) {
                                    id = R.id.dranenor_speedtes_results_history_header_download_units_label;
                                    O2TextView downloadUnitsLabel = ViewBindings.findChildViewById(rootView, id);
                                    if (downloadUnitsLabel != null) {
                                        id = R.id.dranenor_speedtes_results_history_header_upload_units_label;
                                        O2TextView uploadUnitsLabel = ViewBindings.findChildViewById(rootView, id);
                                        if (uploadUnitsLabel != null) {
                                            id = R.id.dranenor_sppedtest_results_history_header_download_units_icon;
                                            ImageView downloadUnitsIcon = ViewBindings.findChildViewById(rootView, id);
                                            if (downloadUnitsIcon != null) {
                                                id = R.id.dranenor_sppedtest_results_history_header_upload_units_icon;
                                                ImageView uploadUnitsIcon = ViewBindings.findChildViewById(rootView, id);
                                                if (uploadUnitsIcon != null) {
                                                    id = R.id.recyclerView;
                                                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                                    if (recyclerView != null) {
                                                        id = R.id.results_app_bar;
                                                        AppBarLayout resultsAppBar = ViewBindings.findChildViewById(rootView, id);
                                                        if (resultsAppBar != null) {
                                                            id = R.id.results_collapsing_layout;
                                                            CollapsingToolbarLayout collapsingLayout = ViewBindings.findChildViewById(rootView, id);
                                                            if (collapsingLayout != null) {
                                                                id = R.id.table_header_container;
                                                                ConstraintLayout tableHeaderContainer = ViewBindings.findChildViewById(rootView, id);
                                                                if (tableHeaderContainer != null) {
                                                                    id = R.id.table_header_date;
                                                                    O2TextView tableHeaderDate = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tableHeaderDate != null) {
                                                                        id = R.id.table_header_download;
                                                                        LinearLayout tableHeaderDownload = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tableHeaderDownload != null) {
                                                                            id = R.id.table_header_type;
                                                                            O2TextView tableHeaderType = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tableHeaderType != null) {
                                                                                id = R.id.table_header_upload;
                                                                                LinearLayout tableHeaderUpload = ViewBindings.findChildViewById(rootView, id);
                                                                                if (tableHeaderUpload != null) {
                                                                                    // rootView is passed through without a cast, so the
                                                                                    // stored root is exactly the view that bind
                                                                                    // received.
                                                                                    return new ResultsBinding(rootView, filterAndChartsBinding, dateGuideline,
                                                                                            downloadGuideline, typeGuideline, uploadGuideline, downloadUnitsLabel,
                                                                                            uploadUnitsLabel, downloadUnitsIcon, uploadUnitsIcon, recyclerView,
                                                                                            resultsAppBar, collapsingLayout, tableHeaderContainer, tableHeaderDate,
                                                                                            tableHeaderDownload, tableHeaderType, tableHeaderUpload);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            // id still holds the ID of the lookup that returned null. getResourceName turns it
            // into a full resource name for the exception message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

    /**
     * root must be the view that will receive the layout's contents. The explicit check throws a
     * NullPointerException with the message "parent" before any inflation happens.
     */
    public static ResultsBinding inflate(LayoutInflater inflater, ViewGroup root) {
        if (root == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated hierarchy to root because root is
        // non-null, so every looked-up view ends up under root. The view that inflate returns is
        // not kept.
        inflater.inflate(R.layout.view_results, root);
        // bind is given root, not the inflate result, so getRoot later returns the caller's
        // parent.
        return bind(root);
    }

    /**
     * The return type is a plain View because the root is whatever view was passed in, with no
     * type requirement.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
