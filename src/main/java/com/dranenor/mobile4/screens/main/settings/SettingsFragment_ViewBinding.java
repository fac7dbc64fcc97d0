/*
 * Wires the settings screen's views to a SettingsFragment and later tears that wiring down. The
 * constructor looks up each view by id in the given root, stores the typed ones in the fragment's
 * fields, and attaches a debounced click listener that forwards taps to the matching fragment
 * handler. Several label-and-icon pairs share one handler. Clickable views are also kept in
 * private fields here, because unbind needs them to detach the listeners, even for views the
 * fragment never receives. unbind may run once after construction; a second call throws.
 */
package com.dranenor.mobile4.screens.main.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranenor.mobile4.views.O2TabLayout;
import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

public class SettingsFragment_ViewBinding implements Unbinder {

  /**
   * Fragment receiving the bindings; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private SettingsFragment target;

  /**
   * Each private View below holds one clickable view found in the constructor. It is kept only so
   * unbind can remove that view's click listener, and nothing else in this class reads it.
   */
  private View removeAdsView;

  private View restorePurchasesView;

  private View adChoicesClickableView;

  private View vpnGoPremiumLabelView;

  private View vpnLearnMoreLabelView;

  private View getSupportLabelView;

  private View getSupportIconView;

  /**
   * The analytics, about, privacy policy, terms, feedback, help and learn-more icon views have no
   * field in the fragment, so these fields are the only references to them held here.
   */
  private View analyticsIconView;

  private View analyticsLabelView;

  private View aboutLabelView;

  private View aboutIconView;

  private View privacyPolicyLabelView;

  private View privacyPolicyIconView;

  private View termsOfUseLabelView;

  private View termsOfUseIconView;

  private View feedbackLabelView;

  private View feedbackIconView;

  private View vpnHelpLabelView;

  private View vpnHelpIconView;

  private View vpnLearnMoreIconView;

  /**
   * Every lookup goes through ButterKnife's Utils, which throws IllegalStateException naming the
   * quoted field or method when the id is absent from source or the view has the wrong type. A
   * layout missing any of these views therefore fails here instead of leaving a null field. Views
   * are searched only in source; target just receives them.
   */
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    target.mTopBarText = Utils.findRequiredViewAsType(source, R.id.dranenor_top_bar_logo_text, "field 'mTopBarText'", O2TextView.class);
    target.mContentView = Utils.findRequiredView(source, R.id.settings_content_view, "field 'mContentView'");
    // Reused for every view that also gets a click listener; each value is copied to a private
    // field before the variable is overwritten.
    View view;
    view = Utils.findRequiredView(source, R.id.settings_remove_ads_button, "field 'mRemoveAdsButton' and method 'onRemoveAdsClicked'");
    target.mRemoveAdsButton = view;
    removeAdsView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click's
    // re-enable post has run, so a fast double tap calls the handler once. The flag is shared by
    // all such listeners, so a near-simultaneous tap on another bound view is dropped too. This
    // handler and onRestorePurchasesClicked take no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveAdsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_restore_purchases_button, "field 'mRestorePurchasesButton' and method 'onRestorePurchasesClicked'");
    target.mRestorePurchasesButton = view;
    restorePurchasesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRestorePurchasesClicked();
      }
    });
    target.mSpeedUnitsTabs = Utils.findRequiredViewAsType(source, R.id.settings_speed_units_tabs, "field 'mSpeedUnitsTabs'", O2TabLayout.class);
    target.mGaugeScaleTabs = Utils.findRequiredViewAsType(source, R.id.settings_gauge_scale_tabs, "field 'mGaugeScaleTabs'", O2TabLayout.class);
    target.mBackgroundTestingSummaryText = Utils.findRequiredViewAsType(source, R.id.settings_background_testing_summary, "field 'mBackgroundTestingSummaryText'", TextView.class);
    target.mBackgroundTestingSwitch = Utils.findRequiredViewAsType(source, R.id.settings_background_testing_switch, "field 'mBackgroundTestingSwitch'", Switch.class);
    target.mSettingsAdChoicesLabel = Utils.findRequiredViewAsType(source, R.id.settings_ad_choices_label, "field 'mSettingsAdChoicesLabel'", TextView.class);
    target.mSettingsAdChoicesImage = Utils.findRequiredViewAsType(source, R.id.settings_ad_choices_image, "field 'mSettingsAdChoicesImage'", ImageView.class);
    target.mSettingsAdChoicesIcon = Utils.findRequiredViewAsType(source, R.id.settings_ad_choices_icon, "field 'mSettingsAdChoicesIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ad_choices_clickable_area, "field 'mAdChoicesClickableArea' and method 'onAdChoicesClicked'");
    target.mAdChoicesClickableArea = view;
    adChoicesClickableView = view;
    // From here on every handler receives the tapped view p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdChoicesClicked(p0);
      }
    });
    target.mAdChoicesDivider = Utils.findRequiredView(source, R.id.settings_vpn_ads_divider, "field 'mAdChoicesDivider'");
    // A ConstraintLayout Group: setting its visibility applies to every view it references.
    target.mVpnSectionGroup = Utils.findRequiredViewAsType(source, R.id.group_vpn_section, "field 'mVpnSectionGroup'", Group.class);
    view = Utils.findRequiredView(source, R.id.settings_vpn_go_premium_label, "field 'mVpnPurchaseLabel' and method 'onVpnGoPremiumClicked'");
    // The raw View stays untyped in vpnGoPremiumLabelView for listener removal. castView then
    // checks that it is an O2TextView before the fragment's typed field gets it, and throws
    // IllegalStateException if it is not.
    target.mVpnPurchaseLabel = Utils.castView(view, R.id.settings_vpn_go_premium_label, "field 'mVpnPurchaseLabel'", O2TextView.class);
    vpnGoPremiumLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVpnGoPremiumClicked(p0);
      }
    });
    // This label and the icon bound at the end of the constructor both call onVpnLearnMoreClicked.
    view = Utils.findRequiredView(source, R.id.settings_vpn_learn_more_label, "field 'mVpnLearnMoreLabel' and method 'onVpnLearnMoreClicked'");
    target.mVpnLearnMoreLabel = Utils.castView(view, R.id.settings_vpn_learn_more_label, "field 'mVpnLearnMoreLabel'", O2TextView.class);
    vpnLearnMoreLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVpnLearnMoreClicked(p0);
      }
    });
    // The support label and icon both route to onGetSupportClicked. The handler gets whichever of
    // the two was tapped.
    view = Utils.findRequiredView(source, R.id.get_support_label, "field 'mGetSupportLabel' and method 'onGetSupportClicked'");
    target.mGetSupportLabel = Utils.castView(view, R.id.get_support_label, "field 'mGetSupportLabel'", O2TextView.class);
    getSupportLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetSupportClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_support_icon, "field 'mGetSupportIcon' and method 'onGetSupportClicked'");
    target.mGetSupportIcon = Utils.castView(view, R.id.get_support_icon, "field 'mGetSupportIcon'", ImageView.class);
    getSupportIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetSupportClicked(p0);
      }
    });
    // From here on, views are bound only for clicks: the description names a method but no field,
    // and the fragment gets no reference to them.
    view = Utils.findRequiredView(source, R.id.settings_analytics_speedtest_icon, "method 'onAnalyticsClicked'");
    analyticsIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnalyticsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_analytics_speedtest_label, "method 'onAnalyticsClicked'");
    analyticsLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnalyticsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_about_speedtest_label, "method 'onAboutClicked'");
    aboutLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_about_speedtest_icon, "method 'onAboutClicked'");
    aboutIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_privacy_policy_label, "method 'onPrivacyPolicyClicked'");
    privacyPolicyLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyPolicyClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_privacy_policy_icon, "method 'onPrivacyPolicyClicked'");
    privacyPolicyIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyPolicyClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_terms_of_use_label, "method 'onTermsOfUseClicked'");
    termsOfUseLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsOfUseClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_terms_of_use_icon, "method 'onTermsOfUseClicked'");
    termsOfUseIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsOfUseClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_feedback_label, "method 'onFeedbackClicked'");
    feedbackLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedbackClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_feedback_icon, "method 'onFeedbackClicked'");
    feedbackIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedbackClicked(p0);
      }
    });
    // The help label and icon share onVpnHelpClicked.
    view = Utils.findRequiredView(source, R.id.speedtest_help_label, "method 'onVpnHelpClicked'");
    vpnHelpLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVpnHelpClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_icon, "method 'onVpnHelpClicked'");
    vpnHelpIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVpnHelpClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vpn_learn_more_icon, "method 'onVpnLearnMoreClicked'");
    vpnLearnMoreIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVpnLearnMoreClicked(p0);
      }
    });
  }

  /**
   * Reads target before clearing it, so a second call finds null and throws instead of touching
   * cleared state. The views stored here are dereferenced without null checks. That holds because
   * a binding exists only if its constructor finished, and the constructor throws on any missing
   * view, so every field is set.
   */
  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fragment fields that the constructor assigned are cleared. Views bound purely for
    // clicks were never stored in the fragment.
    target.mTopBarText = null;
    target.mContentView = null;
    target.mRemoveAdsButton = null;
    target.mRestorePurchasesButton = null;
    target.mSpeedUnitsTabs = null;
    target.mGaugeScaleTabs = null;
    target.mBackgroundTestingSummaryText = null;
    target.mBackgroundTestingSwitch = null;
    target.mSettingsAdChoicesLabel = null;
    target.mSettingsAdChoicesImage = null;
    target.mSettingsAdChoicesIcon = null;
    target.mAdChoicesClickableArea = null;
    target.mAdChoicesDivider = null;
    target.mVpnSectionGroup = null;
    target.mVpnPurchaseLabel = null;
    target.mVpnLearnMoreLabel = null;
    target.mGetSupportLabel = null;
    target.mGetSupportIcon = null;

    // Removing each listener drops the anonymous class's captured reference to the fragment, so a
    // view that outlives this binding no longer calls into it.
    removeAdsView.setOnClickListener(null);
    removeAdsView = null;
    restorePurchasesView.setOnClickListener(null);
    restorePurchasesView = null;
    adChoicesClickableView.setOnClickListener(null);
    adChoicesClickableView = null;
    vpnGoPremiumLabelView.setOnClickListener(null);
    vpnGoPremiumLabelView = null;
    vpnLearnMoreLabelView.setOnClickListener(null);
    vpnLearnMoreLabelView = null;
    getSupportLabelView.setOnClickListener(null);
    getSupportLabelView = null;
    getSupportIconView.setOnClickListener(null);
    getSupportIconView = null;
    analyticsIconView.setOnClickListener(null);
    analyticsIconView = null;
    analyticsLabelView.setOnClickListener(null);
    analyticsLabelView = null;
    aboutLabelView.setOnClickListener(null);
    aboutLabelView = null;
    aboutIconView.setOnClickListener(null);
    aboutIconView = null;
    privacyPolicyLabelView.setOnClickListener(null);
    privacyPolicyLabelView = null;
    privacyPolicyIconView.setOnClickListener(null);
    privacyPolicyIconView = null;
    termsOfUseLabelView.setOnClickListener(null);
    termsOfUseLabelView = null;
    termsOfUseIconView.setOnClickListener(null);
    termsOfUseIconView = null;
    feedbackLabelView.setOnClickListener(null);
    feedbackLabelView = null;
    feedbackIconView.setOnClickListener(null);
    feedbackIconView = null;
    vpnHelpLabelView.setOnClickListener(null);
    vpnHelpLabelView = null;
    vpnHelpIconView.setOnClickListener(null);
    vpnHelpIconView = null;
    vpnLearnMoreIconView.setOnClickListener(null);
    vpnLearnMoreIconView = null;
  }
}
