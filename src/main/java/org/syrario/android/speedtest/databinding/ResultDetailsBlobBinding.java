package org.syrario.android.speedtest.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.views.VpnRingImageView;
import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

/**
 * Holder for one details row with an icon, a label and a sublabel. ResultDetailBinding binds four
 * of these: connections, device, network and sponsor. It has no inflate and only binds to views
 * that already exist.
 */
public final class ResultDetailsBlobBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final VpnRingImageView blobIcon;

  public final O2TextView blobLabel;

  public final O2TextView blobSublabel;

  private ResultDetailsBlobBinding(ConstraintLayout rootView,
      VpnRingImageView blobIcon, O2TextView blobLabel, O2TextView blobSublabel) {
    this.rootView = rootView;
    this.blobIcon = blobIcon;
    this.blobLabel = blobLabel;
    this.blobSublabel = blobSublabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Ids are searched only under this row's root, so the four rows in the result detail can reuse
   * the same ids. The first missing child is reported.
   */
  public static ResultDetailsBlobBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.dranenor_view_result_details_blob_icon;
      VpnRingImageView blobIcon = ViewBindings.findChildViewById(rootView, id);
      if (blobIcon == null) {
        break missingId;
      }

      id = R.id.dranenor_view_result_details_blob_label;
      O2TextView blobLabel = ViewBindings.findChildViewById(rootView, id);
      if (blobLabel == null) {
        break missingId;
      }

      id = R.id.dranenor_view_result_details_blob_sublabel;
      O2TextView blobSublabel = ViewBindings.findChildViewById(rootView, id);
      if (blobSublabel == null) {
        break missingId;
      }

      return new ResultDetailsBlobBinding((ConstraintLayout) rootView, blobIcon, blobLabel,
          blobSublabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
