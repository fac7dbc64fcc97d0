/*
 * Connects the five text and icon fields of a ResultDetailLayout.XLoadBlob, the row type used for
 * download and upload, to views found by id under the container it is given, and releases them on
 * unbind. It matches the metric row binding plus a size text field. The row's container must
 * therefore also hold a view with the size id, or construction throws.
 */
package com.dranenor.mobile4.screens.main.results.main.details;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

public class ResultDetailLayout$XLoadBlob_ViewBinding implements Unbinder {
    private ResultDetailLayout.XLoadBlob target;

    public ResultDetailLayout$XLoadBlob_ViewBinding(ResultDetailLayout.XLoadBlob target, View source) {
        this.target = target;
        target.mLabelText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dranenor_view_result_details_blob_label, "field 'mLabelText'", O2TextView.class);
        target.mIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dranenor_view_result_details_blob_icon, "field 'mIcon'", ImageView.class);
        target.mValueText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dranenor_view_result_details_blob_value, "field 'mValueText'", O2TextView.class);
        target.mMetricText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dranenor_view_result_details_blob_metric, "field 'mMetricText'", O2TextView.class);
        // Size text is the one field the other blob bindings lack; the layout later fills it from
        // getDownloadSize or getUploadSize.
        target.mSizeText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dranenor_view_result_details_blob_size, "field 'mSizeText'", O2TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ResultDetailLayout.XLoadBlob target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mLabelText = null;
        target.mIcon = null;
        target.mValueText = null;
        target.mMetricText = null;
        target.mSizeText = null;
    }
}
