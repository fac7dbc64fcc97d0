/*
 * Fills the four view fields of a RateProviderViewHolderDelegateImpl from a source view and nulls
 * them again in unbind. It is the Unbinder that ButterKnife.bind(this, view) hands back to the
 * impl in prepareScene, so the impl's fields are usable from that call until onDestroy.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder.delegates;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranenor.mobile4.views.rating.StarRatingView;
import com.dranenor.mobile4.views.survey.SurveyView;

import org.syrario.android.speedtest.china.R;

public class RateProviderViewHolderDelegate$RateProviderViewHolderDelegateImpl_ViewBinding implements Unbinder {
  private RateProviderViewHolderDelegate.RateProviderViewHolderDelegateImpl target;

  public RateProviderViewHolderDelegate$RateProviderViewHolderDelegateImpl_ViewBinding(
      RateProviderViewHolderDelegate.RateProviderViewHolderDelegateImpl target, View source) {
    this.target = target;

    // Each required lookup fails at bind time if the id is absent from the layout or the view has
    // another type, so the three fields below it are never left null after construction.
    target.mCarrierTextView = Utils.findRequiredViewAsType(source, R.id.speedtest_completed_carrier_text_view, "field 'mCarrierTextView'", TextView.class);
    target.mRateYourCarrierTextView = Utils.findRequiredViewAsType(source, R.id.rate_your_carrier_text_view, "field 'mRateYourCarrierTextView'", TextView.class);
    target.mRatingView = Utils.findRequiredViewAsType(source, R.id.speedtest_completed_rating_bar, "field 'mRatingView'", StarRatingView.class);
    // The survey view is optional: a layout without it leaves mSurvey null, which is why
    // prepareScene checks it before hiding it.
    target.mSurvey = Utils.findOptionalViewAsType(source, R.id.speedtestCompletedSurvey, "field 'mSurvey'", SurveyView.class);
  }

  @Override
  public void unbind() {
    RateProviderViewHolderDelegate.RateProviderViewHolderDelegateImpl target = this.target;
    // A second unbind throws instead of being ignored, so the owner must unbind at most once per
    // bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCarrierTextView = null;
    target.mRateYourCarrierTextView = null;
    target.mRatingView = null;
    target.mSurvey = null;
  }
}
