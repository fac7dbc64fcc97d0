/*
 * Binds a ConstraintLayout holding a map panel: close and expand buttons, a heatmap view, a title,
 * and a nested layout wrapped in its own DowndetectorDialogTextBinding. inflate builds
 * R.layout.incl_site_detail_report_map, attaches it to the parent if asked, and calls bind. bind
 * finds each child by id in order. For the nested layout it finds that layout's root view and
 * hands it to DowndetectorDialogTextBinding.bind, so the nested binding's own checks run in the
 * middle of this one.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.screens.main.downdetector.sitedetail.DowndetectorHeatmapView;
import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

public final class SiteDetailReportMapBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageButton mapCloseButton;
    public final ImageButton mapExpandButton;
    /**
     * Holds a binding rather than a view; the nested layout's children are reached through this
     * object.
     */
    public final DowndetectorDialogTextBinding noReportsDialogBox;
    public final DowndetectorHeatmapView siteDetailMap;
    public final O2TextView siteDetailMapTitle;

    private SiteDetailReportMapBinding(ConstraintLayout rootView, ImageButton mapCloseButton, ImageButton mapExpandButton, DowndetectorDialogTextBinding noReportsDialogBox, DowndetectorHeatmapView siteDetailMap, O2TextView siteDetailMapTitle) {
        this.rootView = rootView;
        this.mapCloseButton = mapCloseButton;
        this.mapExpandButton = mapExpandButton;
        this.noReportsDialogBox = noReportsDialogBox;
        this.siteDetailMap = siteDetailMap;
        this.siteDetailMapTitle = siteDetailMapTitle;
    }

    public static SiteDetailReportMapBinding bind(View view) {
        int id = R.id.map_close_button;
        ImageButton mapCloseButton = (ImageButton)ViewBindings.findChildViewById(view, R.id.map_close_button);
        if(mapCloseButton != null) {
            id = R.id.map_expand_button;
            ImageButton mapExpandButton = (ImageButton)ViewBindings.findChildViewById(view, R.id.map_expand_button);
            if(mapExpandButton != null) {
                id = R.id.no_reports_dialog_box;
                // Only the presence of the nested layout's root is checked here; checking its
                // children is left to the nested bind.
                View noReportsDialogBoxView = ViewBindings.findChildViewById(view, R.id.no_reports_dialog_box);
                if(noReportsDialogBoxView != null) {
                    // Runs before site_detail_map is looked up. Any exception from it propagates
                    // out of this bind unchanged, and the throw below is not reached.
                    DowndetectorDialogTextBinding noReportsDialogBox = DowndetectorDialogTextBinding.bind(noReportsDialogBoxView);
                    id = R.id.site_detail_map;
                    DowndetectorHeatmapView siteDetailMap = (DowndetectorHeatmapView)ViewBindings.findChildViewById(view, R.id.site_detail_map);
                    if(siteDetailMap != null) {
                        id = R.id.site_detail_map_title;
                        O2TextView siteDetailMapTitle = (O2TextView)ViewBindings.findChildViewById(view, R.id.site_detail_map_title);
                        if(siteDetailMapTitle != null) {
                            // The root is cast to ConstraintLayout only after all five children
                            // were resolved.
                            return new SiteDetailReportMapBinding(((ConstraintLayout)view), mapCloseButton, mapExpandButton, noReportsDialogBox, siteDetailMap, siteDetailMapTitle);
                        }
                    }
                }
            }
        }
        // Reached only when one of the four direct lookups returned null; id names that child.
        throw new NullPointerException(("Missing required view with ID: " + view.getResources().getResourceName(id)));
    }

    public static SiteDetailReportMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The last argument is false so the new view is returned and parent only supplies layout
        // params.
        View view = inflater.inflate(R.layout.incl_site_detail_report_map, parent, false);
        if(attachToParent) {
            // Attaching happens before bind, so a failed bind leaves the view already inside
            // parent.
            parent.addView(view);
        }
        return SiteDetailReportMapBinding.bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
