package com.dranenor.mobile4.screens.main.settings;

import android.app.Activity;

import io.reactivex.Observable;

/**
 * The presenter of the settings page's VPN-era generation (SettingsFragment in this package), as
 * the fragment calls it: its states and remove-ads lock while started, and what the user taps.
 */
public interface SettingsPresenter {

    /** The page's states to render, one whole snapshot each. */
    Observable<SettingsState> observeState();

    /** True while a purchase runs: the remove-ads button and the background switch take no taps. */
    Observable<Boolean> observeRemoveAds();

    void onStart();

    void onResume();

    void onStop();

    void setBackgroundTestingEnabled(boolean enabled);

    void onGaugeScaleSelected(int gaugeScaleIndex);

    void onSpeedUnitSelected(int speedUnitId);

    void onAboutClicked();

    void onAdChoicesClicked();

    void onAnalyticsClicked();

    void onFeedbackClicked();

    void onGetSupportClicked(Activity activity);

    void onPrivacyPolicyClicked();

    void onTermsOfUseClicked();

    void onRemoveAdsClicked();

    void onRestorePurchasesClicked();

    void onStandardVpnOk(Activity activity);

    void onConnectedVpnOk(Activity activity);

    void onVpnDismissed();

    void onVpnInfoDismissed();

    void onVpnGoPremiumClicked();

    void onVpnHelpClicked(Activity activity);

    void onVpnLearnMoreClicked();
}
