/*
 * Binds the advanced tracking page's allow and do-not-allow PillButtons from the inflated page
 * into the holder's fields, and clears them again on unbind. Each lookup fails with an exception
 * naming the field if the id is absent or the view is not a PillButton.
 */
package com.dranenor.mobile4.screens.welcome;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranenor.mobile4.views.PillButton;

import org.syrario.android.speedtest.china.R;

public class WelcomeActivity$AdvancedTrackingViewHolder_ViewBinding implements Unbinder {
  private WelcomeActivity.AdvancedTrackingViewHolder target;

  public WelcomeActivity$AdvancedTrackingViewHolder_ViewBinding(
      WelcomeActivity.AdvancedTrackingViewHolder target, View source) {
    this.target = target;

    target.mAllowATrackButton = Utils.findRequiredViewAsType(source, R.id.gdpr_atrack_allow_button, "field 'mAllowATrackButton'", PillButton.class);
    target.mDoNotAllowATrackButton = Utils.findRequiredViewAsType(source, R.id.gdpr_atrack_do_not_allow_button, "field 'mDoNotAllowATrackButton'", PillButton.class);
  }

  @Override
  public void unbind() {
    WelcomeActivity.AdvancedTrackingViewHolder target = this.target;
    // A second unbind throws here; BaseViewHolder.release nulls its Unbinder after one call, so
    // this is reached only once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAllowATrackButton = null;
    target.mDoNotAllowATrackButton = null;
  }
}
