/*
 * Binds SettingsFragment's fields to views found by id in a source view and attaches debounced
 * click listeners that forward taps to methods on the fragment. For nine clickable views the
 * binding keeps its own reference so unbind can detach the listener; some of these also fill a
 * fragment field, while the go-premium button, learn-more icon, both delete-account views and
 * manage-subscriptions view are kept only here. unbind first nulls the fragment's fields, then
 * clears each listener, and throws if called a second time. Only a constructor taking an explicit
 * source view exists, so the caller must supply the root to search.
 */
package com.dranenor.mobile4.screens.main.sidemenu.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null value is how a repeated unbind is
   * detected.
   */
  private SettingsFragment target;

  /**
   * This and the following View fields each hold one clickable view so unbind can remove its
   * listener; all are set by the constructor and stay non-null until unbind.
   */
  private View removeAdsButtonView;

  private View restorePurchasesButtonView;

  private View privacyCenterLabelView;

  private View vpnLearnMoreLabelView;

  private View vpnGoPremiumButtonView;

  private View vpnLearnMoreIconView;

  private View deleteAccountLabelView;

  private View deleteAccountIconView;

  private View manageSubscriptionsView;

  /**
   * Lookups run in order, and the first missing id throws, leaving later fields unset and any
   * listeners already attached still in place.
   */
  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    target.mContentView = Utils.findRequiredView(source, R.id.settings_content_view, "field 'mContentView'");
    // view is reused for each clickable lookup; it goes into the binding's own field and, where
    // the fragment has one, into the fragment field too.
    View view;
    view = Utils.findRequiredView(source, R.id.settings_remove_ads_button, "field 'mRemoveAdsButton' and method 'onRemoveAdsClicked'");
    target.mRemoveAdsButton = view;
    removeAdsButtonView = view;
    // The listener is debounced: a tap that arrives before the previous debounced click has been
    // released on the main thread is dropped, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Forwards to the fragment's purchaseAdFree; the tapped view is not passed on.
        target.purchaseAdFree();
      }
    });
    target.mRemoveAdsButtonLayout = Utils.findRequiredView(source, R.id.settings_remove_ads_button_layout, "field 'mRemoveAdsButtonLayout'");
    target.mAdsHeaderLabel = Utils.findRequiredViewAsType(source, R.id.ads_header, "field 'mAdsHeaderLabel'", TextView.class);
    // Same pattern as the remove-ads button: one lookup fills the fragment field and the binding
    // field and gets a listener.
    view = Utils.findRequiredView(source, R.id.settings_restore_purchases_button, "field 'mRestorePurchasesButton' and method 'onRestorePurchasesClicked'");
    target.mRestorePurchasesButton = view;
    restorePurchasesButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls restorePurchases on the fragment without the tapped view.
        target.restorePurchases();
      }
    });
    target.mRestorePurchaseTitle = Utils.findRequiredView(source, R.id.restore_purchase_title, "field 'mRestorePurchaseTitle'");
    target.mRestorePurchaseButtonLayout = Utils.findRequiredView(source, R.id.settings_restore_purchases_button_layout, "field 'mRestorePurchaseButtonLayout'");
    target.mBackgroundTestingSummaryText = Utils.findRequiredViewAsType(source, R.id.settings_background_testing_summary, "field 'mBackgroundTestingSummaryText'", TextView.class);
    target.mBackgroundTestingSwitch = Utils.findRequiredViewAsType(source, R.id.settings_background_testing_switch, "field 'mBackgroundTestingSwitch'", Switch.class);
    target.mAdChoicesDivider = Utils.findRequiredView(source, R.id.settings_vpn_ads_divider, "field 'mAdChoicesDivider'");
    target.mRestorePurchaseDivider = Utils.findRequiredView(source, R.id.settings_ads_restore_divider, "field 'mRestorePurchaseDivider'");
    target.mVpnSectionGroup = Utils.findRequiredViewAsType(source, R.id.group_vpn_section, "field 'mVpnSectionGroup'", Group.class);
    target.mVpnPurchaseButtonLayout = Utils.findRequiredView(source, R.id.settings_go_premium_button_layout, "field 'mVpnPurchaseButtonLayout'");
    target.mPrivacyCenterDivider = Utils.findRequiredView(source, R.id.settings_ads_privacy_center_divider, "field 'mPrivacyCenterDivider'");
    view = Utils.findRequiredView(source, R.id.settings_privacy_center_speedtest_label, "field 'mPrivacyCenterLabel' and method 'onPrivacyCenterClicked'");
    // The untyped view is kept for the listener, while castView checks and casts the same view to
    // O2TextView for the fragment field; any other class throws here.
    target.mPrivacyCenterLabel = Utils.castView(view, R.id.settings_privacy_center_speedtest_label, "field 'mPrivacyCenterLabel'", O2TextView.class);
    privacyCenterLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view to onAdFreeInfoClicked.
        target.onAdFreeInfoClicked(v);
      }
    });
    target.mPrivacyCenterIcon = Utils.findRequiredViewAsType(source, R.id.settings_ad_choices_image, "field 'mPrivacyCenterIcon'", ImageView.class);
    target.mPrivacyCenterLayout = Utils.findRequiredView(source, R.id.settings_privacy_center_speedtest_layout, "field 'mPrivacyCenterLayout'");
    view = Utils.findRequiredView(source, R.id.settings_vpn_learn_more_label, "field 'mVpnLearnMoreLabel' and method 'onVpnLearnMoreClicked'");
    // Cast to O2TextView for the field, as with the label above.
    target.mVpnLearnMoreLabel = Utils.castView(view, R.id.settings_vpn_learn_more_label, "field 'mVpnLearnMoreLabel'", O2TextView.class);
    vpnLearnMoreLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The learn-more label and the learn-more icon below both call onPrimaryUnitClicked, so
        // the two views act as one tap target.
        target.onPrimaryUnitClicked(v);
      }
    });
    target.mDeleteAccountSectionGroup = Utils.findRequiredViewAsType(source, R.id.group_delete_account_section, "field 'mDeleteAccountSectionGroup'", Group.class);
    // Looked up only to attach its listener; the fragment gets no field for this view.
    view = Utils.findRequiredView(source, R.id.settings_vpn_go_premium_button, "method 'onVpnGoPremiumClicked'");
    vpnGoPremiumButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVpnGoPremiumClicked(v);
      }
    });
    // Also listener-only, and it forwards to the same handler as the learn-more label.
    view = Utils.findRequiredView(source, R.id.vpn_learn_more_icon, "method 'onVpnLearnMoreClicked'");
    vpnLearnMoreIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrimaryUnitClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_delete_account_label, "method 'onDeleteAccountClicked'");
    deleteAccountLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The delete-account label and icon both call onDeleteAccountClicked with whichever view
        // was tapped.
        target.onDeleteAccountClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_account_icon, "method 'onDeleteAccountClicked'");
    deleteAccountIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteAccountClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_vpn_manage_subscription, "method 'onManageSubscriptionsClicked'");
    manageSubscriptionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view to onSubscriptionsClicked.
        target.onSubscriptionsClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local before nulling the field so the resets below still reach the
    // fragment.
    SettingsFragment target = this.target;
    // A second unbind finds the target null and throws here, before touching any views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment fields are nulled first, including those for clickable views; their listeners
    // stay attached until the block below.
    target.mContentView = null;
    target.mRemoveAdsButton = null;
    target.mRemoveAdsButtonLayout = null;
    target.mAdsHeaderLabel = null;
    target.mRestorePurchasesButton = null;
    target.mRestorePurchaseTitle = null;
    target.mRestorePurchaseButtonLayout = null;
    target.mBackgroundTestingSummaryText = null;
    target.mBackgroundTestingSwitch = null;
    target.mAdChoicesDivider = null;
    target.mRestorePurchaseDivider = null;
    target.mVpnSectionGroup = null;
    target.mVpnPurchaseButtonLayout = null;
    target.mPrivacyCenterDivider = null;
    target.mPrivacyCenterLabel = null;
    target.mPrivacyCenterIcon = null;
    target.mPrivacyCenterLayout = null;
    target.mVpnLearnMoreLabel = null;
    target.mDeleteAccountSectionGroup = null;

    // Removing each listener drops the inner class that captures the fragment, so the views no
    // longer hold the fragment through it; the binding's own reference is cleared right after.
    removeAdsButtonView.setOnClickListener(null);
    removeAdsButtonView = null;
    restorePurchasesButtonView.setOnClickListener(null);
    restorePurchasesButtonView = null;
    privacyCenterLabelView.setOnClickListener(null);
    privacyCenterLabelView = null;
    vpnLearnMoreLabelView.setOnClickListener(null);
    vpnLearnMoreLabelView = null;
    vpnGoPremiumButtonView.setOnClickListener(null);
    vpnGoPremiumButtonView = null;
    vpnLearnMoreIconView.setOnClickListener(null);
    vpnLearnMoreIconView = null;
    deleteAccountLabelView.setOnClickListener(null);
    deleteAccountLabelView = null;
    deleteAccountIconView.setOnClickListener(null);
    deleteAccountIconView = null;
    manageSubscriptionsView.setOnClickListener(null);
    manageSubscriptionsView = null;
  }
}
