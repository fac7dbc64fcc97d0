/*
 * Binds the result-item layout R.layout.view_result_item. inflate builds the view tree and
 * optionally attaches it to a parent, then bind resolves three guidelines and seven cell views by
 * ID in a fixed order. A missing ID ends the chain with a NullPointerException naming it. The root
 * is kept as both rootView and rootLayout, which are the same ConstraintLayout.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.views.VpnRingImageView;
import com.dranenor.speedtest.view.O2TextView;
import com.dranenor.view.GradientImageView;

import org.syrario.android.speedtest.china.R;

public final class ResultItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * The three Guideline fields are resolved before any cell view. If one is absent, the lookups
     * stop before any table cell is searched for.
     */
    public final Guideline dateGuideline;

    public final Guideline downloadGuideline;

    public final Guideline uploadGuideline;

    /**
     * This field is not looked up by ID. It is the root view cast to ConstraintLayout, identical
     * to rootView.
     */
    public final ConstraintLayout rootLayout;

    public final O2TextView tableCellDate;

    /**
     * Each cell field has the exact type its lookup result is cast to. A view of a different class
     * under that ID, such as a plain ImageView where AppCompatImageView is expected, fails with
     * ClassCastException during bind.
     */
    public final ImageView tableCellDetailIcon;

    public final GradientImageView tableCellDeviceType;

    public final O2TextView tableCellDownload;

    public final AppCompatImageView tableCellNote;

    public final VpnRingImageView tableCellType;

    public final O2TextView tableCellUpload;

    /**
     * The constructor is private, so instances come only from bind, once all lookups have returned
     * non-null views.
     */
    private ResultItemBinding(ConstraintLayout rootView, Guideline dateGuideline, Guideline downloadGuideline,
            Guideline uploadGuideline, ConstraintLayout rootLayout, O2TextView tableCellDate,
            ImageView tableCellDetailIcon, GradientImageView tableCellDeviceType, O2TextView tableCellDownload,
            AppCompatImageView tableCellNote, VpnRingImageView tableCellType, O2TextView tableCellUpload) {
        this.rootView = rootView;
        this.dateGuideline = dateGuideline;
        this.downloadGuideline = downloadGuideline;
        this.uploadGuideline = uploadGuideline;
        this.rootLayout = rootLayout;
        this.tableCellDate = tableCellDate;
        this.tableCellDetailIcon = tableCellDetailIcon;
        this.tableCellDeviceType = tableCellDeviceType;
        this.tableCellDownload = tableCellDownload;
        this.tableCellNote = tableCellNote;
        this.tableCellType = tableCellType;
        this.tableCellUpload = tableCellUpload;
    }

    /**
     * id is reassigned before each lookup, so it names the first view that was not found. For
     * example, if table_cell_note is absent, the chain stops with id equal to
     * R.id.table_cell_note. The type and upload cells are then never searched for.
     */
    public static ResultItemBinding bind(View rootView) {
        int id = R.id.guideline_date;
                // findChildViewById searches below rootView and returns null on no match rather
                // than throwing.
                Guideline dateGuideline = ViewBindings.findChildViewById(rootView, id);
                if (dateGuideline != null) {
                    id = R.id.guideline_download;
                    Guideline downloadGuideline = ViewBindings.findChildViewById(rootView, id);
                    if (downloadGuideline != null) {
                        id = R.id.guideline_upload;
                        Guideline uploadGuideline = ViewBindings.findChildViewById(rootView, id);
                        if (uploadGuideline != null) {
                            // This cast runs after the guidelines but before the cells. A root
                            // that is not a ConstraintLayout throws ClassCastException here, so no
                            // cell lookup runs.
                            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

                            id = R.id.table_cell_date;
                            O2TextView tableCellDate = ViewBindings.findChildViewById(rootView, id);
                            if (tableCellDate != null) {
                                id = R.id.table_cell_detail_icon;
                                ImageView tableCellDetailIcon = ViewBindings.findChildViewById(rootView, id);
                                if (tableCellDetailIcon != null) {
                                    id = R.id.table_cell_device_type;
                                    GradientImageView tableCellDeviceType = ViewBindings.findChildViewById(rootView, id);
                                    if (tableCellDeviceType != null) {
                                        id = R.id.table_cell_download;
                                        O2TextView tableCellDownload = ViewBindings.findChildViewById(rootView, id);
                                        if (tableCellDownload != null) {
                                            id = R.id.table_cell_note;
                                            AppCompatImageView tableCellNote = ViewBindings.findChildViewById(rootView, id);
                                            if (tableCellNote != null) {
                                                id = R.id.table_cell_type;
                                                VpnRingImageView tableCellType = ViewBindings.findChildViewById(rootView, id);
                                                if (tableCellType != null) {
                                                    id = R.id.table_cell_upload;
                                                    O2TextView tableCellUpload = ViewBindings.findChildViewById(rootView, id);
                                                    if (tableCellUpload != null) {
                                                        // rootView is cast a second time for the first
                                                        // argument, which gives the same object already held
                                                        // in rootLayout.
                                                        return new ResultItemBinding((ConstraintLayout) rootView, dateGuideline, downloadGuideline,
                                                                uploadGuideline, rootLayout, tableCellDate, tableCellDetailIcon, tableCellDeviceType,
                                                                tableCellDownload, tableCellNote, tableCellType, tableCellUpload);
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
            // This point is reached only when some lookup returned null. The resolved resource
            // name goes into the exception message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

    /**
     * parent may be null only when attachToParent is false, because addView is called on it
     * otherwise.
     */
    public static ResultItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {

        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view. Attaching is then a separate, optional step.
        View root = inflater.inflate(R.layout.view_result_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a missing view throws only after the row has
        // been attached to parent.
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
