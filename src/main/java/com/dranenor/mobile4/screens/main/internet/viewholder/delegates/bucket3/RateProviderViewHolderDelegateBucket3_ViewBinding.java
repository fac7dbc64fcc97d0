/*
 * Fills the two view fields of RateProviderViewHolderDelegateBucket3 by ID from a source view and
 * clears them again on unbind. A binding can be unbound only once.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder.delegates.bucket3;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranenor.mobile4.views.RingImageView;
import com.dranenor.mobile4.views.rating.StarRatingView;

import org.syrario.android.speedtest.china.R;

public class RateProviderViewHolderDelegateBucket3_ViewBinding implements Unbinder {
  private RateProviderViewHolderDelegateBucket3 target;

  public RateProviderViewHolderDelegateBucket3_ViewBinding(
      RateProviderViewHolderDelegateBucket3 target, View source) {
    this.target = target;

    // Looks up the view by ID and casts it; the quoted field name goes into the exception thrown
    // when the view is missing or has another type.
    target.mRatingView = Utils.findRequiredViewAsType(source, R.id.speedtest_completed_rating_bar, "field 'mRatingView'", StarRatingView.class);
    target.mWifiRingImageView = Utils.findRequiredViewAsType(source, R.id.wifi_ring_image_view, "field 'mWifiRingImageView'", RingImageView.class);
  }

  @Override
  public void unbind() {
    RateProviderViewHolderDelegateBucket3 target = this.target;
    // A second unbind throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRatingView = null;
    target.mWifiRingImageView = null;
  }
}
