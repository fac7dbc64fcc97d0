/*
 * Holds the info button and the line chart found inside an inflated LinearLayout, and bind is the
 * only way to build one since the constructor is private. The button is checked before the chart,
 * and the holder is made only when both are present.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranenor.mobile4.views.graph.DowndetectorLineChart;

import org.syrario.android.speedtest.china.R;

/**
 * The site detail page's reports chart section: the chart and its methodology button.
 */
public final class SiteDetailReportsChartBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageButton infoButton;
    public final DowndetectorLineChart reportsChart;

    private SiteDetailReportsChartBinding(LinearLayout rootView, ImageButton infoButton, DowndetectorLineChart reportsChart) {
        this.rootView = rootView;
        this.infoButton = infoButton;
        this.reportsChart = reportsChart;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Looks each view up by id; the first one missing ends the bind with its name. */
    public static SiteDetailReportsChartBinding bind(View view) {
        int id;
        id = R.id.info_button;
        ImageButton infoButton = ViewBindings.findChildViewById(view, id);
        if (infoButton != null) {
            id = R.id.reports_chart;
            DowndetectorLineChart reportsChart = ViewBindings.findChildViewById(view, id);
            if (reportsChart != null) {
                // Casting the root here means a wrong root type is noticed only after both
                // children were found.
                return new SiteDetailReportsChartBinding((LinearLayout) view, infoButton, reportsChart);
            }
        }
        // With the button present and reports_chart absent, id is the chart's id at this point, so
        // the message names reports_chart.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
