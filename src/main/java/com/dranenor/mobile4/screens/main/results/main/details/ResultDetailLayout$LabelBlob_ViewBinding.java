/*
 * Fills the three view fields of a ResultDetailLayout.LabelBlob from a given root view, and clears
 * them again on unbind. The constructor looks up each field by id under that root, so a blob reads
 * its own copy of the shared ids. A missing view, or a view of the wrong class, fails at once
 * instead of leaving a null field.
 */
package com.dranenor.mobile4.screens.main.results.main.details;

import android.view.View;

import butterknife.Unbinder;

import com.dranenor.mobile4.views.VpnRingImageView;
import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

public class ResultDetailLayout$LabelBlob_ViewBinding implements Unbinder {
    private ResultDetailLayout.LabelBlob target;

    public ResultDetailLayout$LabelBlob_ViewBinding(ResultDetailLayout.LabelBlob target, View source) {
        this.target = target;
        target.mLabelText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dranenor_view_result_details_blob_label, "field 'mLabelText'", O2TextView.class);
        target.mRingIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dranenor_view_result_details_blob_icon, "field 'mRingIcon'", VpnRingImageView.class);
        target.mSubLabelText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dranenor_view_result_details_blob_sublabel, "field 'mSubLabelText'", O2TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ResultDetailLayout.LabelBlob target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is forgotten before its fields are cleared, so a second unbind call hits the
        // guard above and throws.
        this.target = null;
        target.mLabelText = null;
        target.mRingIcon = null;
        target.mSubLabelText = null;
    }
}
