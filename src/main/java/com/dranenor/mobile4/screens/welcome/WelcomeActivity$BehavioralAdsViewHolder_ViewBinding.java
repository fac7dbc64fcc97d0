/*
 * Wires the behavioral ads page's views into BehavioralAdsViewHolder: three PillButtons and the
 * purchase container, each found by id in the inflated page before the holder's bind sets
 * listeners and visibility on them. unbind nulls the same four fields and drops the target, so the
 * holder no longer refers to views of a destroyed page.
 */
package com.dranenor.mobile4.screens.welcome;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranenor.mobile4.views.PillButton;

import org.syrario.android.speedtest.china.R;

public class WelcomeActivity$BehavioralAdsViewHolder_ViewBinding implements Unbinder {
  private WelcomeActivity.BehavioralAdsViewHolder target;

  public WelcomeActivity$BehavioralAdsViewHolder_ViewBinding(
      WelcomeActivity.BehavioralAdsViewHolder target, View source) {
    this.target = target;

    target.mAllowATrackButton = Utils.findRequiredViewAsType(source, R.id.gdpr_oba_allow_button, "field 'mAllowATrackButton'", PillButton.class);
    target.mDoNotAllowATrackButton = Utils.findRequiredViewAsType(source, R.id.gdpr_oba_do_not_allow_button, "field 'mDoNotAllowATrackButton'", PillButton.class);
    target.mPurchaseAdsFreeButton = Utils.findRequiredViewAsType(source, R.id.gdpr_oba_purchase_button, "field 'mPurchaseAdsFreeButton'", PillButton.class);
    // Typed as ViewGroup, so any container subclass under this id satisfies the lookup.
    target.mPurchaseContainer = Utils.findRequiredViewAsType(source, R.id.gdpr_ota_purchase_container, "field 'mPurchaseContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    WelcomeActivity.BehavioralAdsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any repeated call fail at the check above instead of
    // clearing fields again.
    this.target = null;

    target.mAllowATrackButton = null;
    target.mDoNotAllowATrackButton = null;
    target.mPurchaseAdsFreeButton = null;
    target.mPurchaseContainer = null;
  }
}
