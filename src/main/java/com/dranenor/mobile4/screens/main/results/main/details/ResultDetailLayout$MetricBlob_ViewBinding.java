/*
 * Binds the icon, label, value and metric text views of a ResultDetailLayout.MetricBlob to the
 * views with matching ids under one container, and nulls them again on unbind. Lookup starts at
 * the given container. Because of that, each metric row (ping, jitter, packet loss) gets its own
 * views even though every row uses the same ids.
 */
package com.dranenor.mobile4.screens.main.results.main.details;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

public class ResultDetailLayout$MetricBlob_ViewBinding implements Unbinder {
    private ResultDetailLayout.MetricBlob target;

    public ResultDetailLayout$MetricBlob_ViewBinding(ResultDetailLayout.MetricBlob target, View source) {
        this.target = target;
        target.mLabelText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dranenor_view_result_details_blob_label, "field 'mLabelText'", O2TextView.class);
        target.mIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dranenor_view_result_details_blob_icon, "field 'mIcon'", ImageView.class);
        target.mValueText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dranenor_view_result_details_blob_value, "field 'mValueText'", O2TextView.class);
        target.mMetricText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dranenor_view_result_details_blob_metric, "field 'mMetricText'", O2TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ResultDetailLayout.MetricBlob target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is cleared before its fields, so any later unbind call hits the
        // guard above and throws instead of clearing twice.
        this.target = null;
        target.mLabelText = null;
        target.mIcon = null;
        target.mValueText = null;
        target.mMetricText = null;
    }
}
