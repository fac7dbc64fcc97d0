package com.dranenor.mobile4.screens.main.sidemenu.settings;

import android.app.Activity;

import com.dranenor.framework.VisibleForInnerAccess;
import com.dranenor.mobile4.app.Navigator;
import com.dranenor.mobile4.app.data.AdsManagerUserPrefs;
import com.dranenor.mobile4.app.data.BGReportManagerUserPrefs;
import com.dranenor.mobile4.app.data.PurchaseManagerUserPrefs;
import com.dranenor.mobile4.app.data.UserPrefs;
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager;
import com.dranenor.mobile4.app.data.accounts.signin.SignInState;
import com.dranenor.mobile4.screens.main.vpn.VpnController;
import com.dranenor.rx.RxTools;
import com.dranenor.speedtest.app.ConsentManager;
import com.dranenor.speedtest.app.ConsentManagerKt;
import com.dranenor.speedtest.purchase.PurchaseDataSource;
import com.dranenor.speedtest.purchase.PurchaseInitiator;
import com.dranenor.speedtest.purchase.PurchaseManager;
import com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager;
import com.dranenor.speedtest.vpn.PaidVpnAccount;
import com.dranenor.speedtest.vpn.VpnAccount;
import com.dranenor.speedtest.vpn.VpnAccountManager;
import com.dranenor.speedtest.vpn.VpnConnectionManager;
import com.dranenor.speedtest.vpn.VpnFeaturePolicy;

import io.reactivex.D;
import io.reactivex.functions.o;
import io.reactivex.u;

/**
 * Backs the settings screen. It stores preferences, builds UserSettings from several separate
 * sources, and passes VPN, purchase, sign-in, analytics and navigation calls on to their managers.
 */
class SettingsInteractorImpl implements SettingsInteractor {

    private final UserPrefs mUserPrefs;
    @VisibleForInnerAccess final AdsManagerUserPrefs mAdsManagerUserPrefs;
    @VisibleForInnerAccess final PurchaseManagerUserPrefs mPurchaseManagerUserPrefs;
    @VisibleForInnerAccess final BGReportManagerUserPrefs mBGReportManagerUserPrefs;
    private final PurchaseDataSource mPurchaseDataSource;
    private final PurchaseManager mPurchaseManager;
    private final VpnFeaturePolicy mVpnFeaturePolicy;
    private final VpnConnectionManager mVpnConnectionManager;
    private final VpnAccountManager mVpnAccountManager;
    private final VpnController mVpnController;
    private final Navigator mNavigator;
    private final SideMenuAnalyticsManager mSideMenuAnalyticsManager;
    private final ConsentManager mConsentManager;
    private final AccountSignInManager mAccountSignInManager;

    /**
     * Package-private, so only this package, including SettingsInteractorImpl_Factory, can
     * construct it.
     */
    @javax.inject.a
    SettingsInteractorImpl(
            UserPrefs userPrefs,
            AdsManagerUserPrefs adsManagerUserPrefs,
            PurchaseManagerUserPrefs purchaseManagerUserPrefs,
            BGReportManagerUserPrefs bgReportManagerUserPrefs,
            PurchaseDataSource purchaseDataSource,
            PurchaseManager purchaseManager,
            VpnFeaturePolicy vpnFeaturePolicy,
            VpnConnectionManager vpnConnectionManager,
            VpnAccountManager vpnAccountManager,
            VpnController vpnController,
            Navigator navigator,
            SideMenuAnalyticsManager sideMenuAnalyticsManager,
            ConsentManager consentManager,
            AccountSignInManager accountSignInManager) {
        mUserPrefs = userPrefs;
        mAdsManagerUserPrefs = adsManagerUserPrefs;
        mPurchaseManagerUserPrefs = purchaseManagerUserPrefs;
        mBGReportManagerUserPrefs = bgReportManagerUserPrefs;
        mPurchaseDataSource = purchaseDataSource;
        mPurchaseManager = purchaseManager;
        mVpnFeaturePolicy = vpnFeaturePolicy;
        mVpnConnectionManager = vpnConnectionManager;
        mVpnAccountManager = vpnAccountManager;
        mVpnController = vpnController;
        mNavigator = navigator;
        mSideMenuAnalyticsManager = sideMenuAnalyticsManager;
        mConsentManager = consentManager;
        mAccountSignInManager = accountSignInManager;
    }

    private o<UserSettings.Builder, D<UserSettings.Builder>> enrichWithBackgroundTesting() {
        return (UserSettings.Builder builder) ->
                mBGReportManagerUserPrefs.getUserOptIn()
                        .x(builder::backgroundTestingOn);
    }

    private o<UserSettings.Builder, D<UserSettings.Builder>> enrichWithAdsSupported() {
        return (UserSettings.Builder builder) ->
                mAdsManagerUserPrefs.isAdsSupported()
                        .x(builder::adsSupported);
    }

    private o<UserSettings.Builder, D<UserSettings.Builder>> enrichWithUserRemovedAds() {
        return (UserSettings.Builder builder) ->
                mPurchaseManagerUserPrefs.isPremiumAccount()
                        .x(builder::userRemovedAds);
    }

    private o<UserSettings.Builder, D<UserSettings.Builder>> enrichWithPurchaseSupported() {
        return (UserSettings.Builder builder) ->
                mPurchaseManagerUserPrefs.isPurchaseSupported()
                        .x(builder::purchasingSupported);
    }

    // Privacy center is offered only once consent is initialized and no banner is pending
    private o<UserSettings.Builder, D<UserSettings.Builder>> enrichWithPrivacyCenterEnabled() {
        // combineLatest emits only once both the banner query and the initialization state have
        // produced a value, and firstOrError keeps just that first pair. If initialization first
        // reports anything other than InitializationSucceed, the setting stays false for this
        // fetch even if initialization later succeeds. If either source completes without a value,
        // the step fails instead.
        return (UserSettings.Builder builder) ->
                u.combineLatest(queryShouldShowBanner().R(), mConsentManager.initializationState(),
                        (Boolean showBanner, ConsentManager.InitializationState state)
                                -> state instanceof ConsentManager.InitializationState.InitializationSucceed && !showBanner)
                        .firstOrError()
                        .x(builder::privacyCenterEnabled);
    }

    private o<UserSettings.Builder, D<UserSettings.Builder>> enrichWithDeleteAccountEnabled() {
        // Only the first emitted sign-in state counts, so a later sign-in shows up only on the
        // next fetch. If the stream completes without a value, this step fails.
        return (UserSettings.Builder builder) ->
                observeSignInState()
                        .map((state) -> state instanceof SignInState.SignInSuccess)
                        .firstOrError()
                        .x(builder::deleteAccountEnabled);
    }

    private o<UserSettings.Builder, D<UserSettings.Builder>> enrichWithVpnSupported() {
        // The policy is read when this step runs for a fetch, not when the chain is built.
        return (UserSettings.Builder builder) ->
                D.w(mVpnFeaturePolicy.isVpnFeatureEnabled())
                        .x(builder::vpnSupported);
    }

    private o<UserSettings.Builder, D<UserSettings.Builder>> enrichWithVpnPurchaseSupported() {
        // Uses only the first account from the account stream, through getCurrentVpnAccountState.
        return (UserSettings.Builder builder) ->
                getCurrentVpnAccountState()
                        .x((vpnAccount) -> buildVpnPurchaseSupported(builder, vpnAccount));
    }

    /**
     * True only when the VPN feature is enabled and the account is not a PaidVpnAccount. Any paid
     * account gives false regardless of the policy.
     */
    private UserSettings.Builder buildVpnPurchaseSupported(
            UserSettings.Builder builder,
            VpnAccount vpnAccount) throws Exception {
        return builder.vpnPurchaseSupported(mVpnFeaturePolicy.isVpnFeatureEnabled()
                && !(vpnAccount instanceof PaidVpnAccount) );
    }

    private D<Boolean> queryShouldShowBanner() {
        return ConsentManagerKt.shouldShowBannerSingle(mConsentManager);
    }

    @Override
    public io.reactivex.b checkPurchaseHistory() {
        return mPurchaseManagerUserPrefs.checkPurchaseHistory()
                .subscribeOn(io.reactivex.schedulers.a.c());
    }

    @Override
    public D<Integer> fetchSpeedUnits() {
        return mUserPrefs.getSpeedUnits().N(io.reactivex.schedulers.a.c());
    }

    @Override
    public D<UserSettings> fetchUserSettings() {
        // Each step receives the builder returned by the step before it, so every source is read
        // once per fetch, in this order. Stored preferences seed the builder first, and the later
        // steps overwrite only their own fields. A failing step, including a firstOrError source
        // that completes empty, fails the whole fetch rather than giving partial settings.
        return mUserPrefs.getAll()
                .x(UserSettings::toBuilder)
                .r(enrichWithBackgroundTesting())
                .r(enrichWithAdsSupported())
                .r(enrichWithUserRemovedAds())
                .r(enrichWithPurchaseSupported())
                .r(enrichWithVpnSupported())
                .r(enrichWithVpnPurchaseSupported())
                .r(enrichWithPrivacyCenterEnabled())
                .r(enrichWithDeleteAccountEnabled())
                .x(UserSettings.Builder::build)
                .N(io.reactivex.schedulers.a.c());
    }

    @Override
    public D<VpnAccount> getCurrentVpnAccountState() {
        // Takes the account current at subscription and stops listening. It errors if the stream
        // completes without emitting.
        return mVpnAccountManager
                .observeVpnAccount()
                .firstOrError();
    }

    @Override
    public D<String> getVpnPrice() {
        return mPurchaseManager.getVpnPrice();
    }

    @Override
    public D<Boolean> isVpnConnectedOrConnecting() {
        return mVpnConnectionManager.isConnectedOrConnecting();
    }

    @Override
    public void logSettingsScreen() {
        mSideMenuAnalyticsManager.openSettings();
    }

    @Override
    public void logVpnLearnMoreScreen() {
        mSideMenuAnalyticsManager.openVpnLearnMore();
    }

    @Override
    public u<SignInState> observeSignInState() {
        return mAccountSignInManager.observeSignInState();
    }

    @Override
    public u<VpnAccount> observeVpnAccount() {
        return mVpnAccountManager.observeVpnAccount();
    }

    @Override
    public D<PurchaseInitiator> startPurchaseFlow() {
        return mPurchaseDataSource.preparePurchase();
    }

    @Override
    public void startVpnPremiumPurchaseFlow(Activity activity) {
        mPurchaseManager.purchaseVpnPremium(activity);
    }

    @Override
    public u<Boolean> purchaseStateChangeObservable() {
        return mPurchaseDataSource.adsPurchaseObservable();
    }

    @Override
    public io.reactivex.b storeSpeedUnits(int units) {
        return mUserPrefs.storeSpeedUnits(units)
                .subscribeOn(io.reactivex.schedulers.a.c());
    }

    @Override
    public io.reactivex.b storeKilobytesGaugeScale(int scale) {
        return mUserPrefs.storeKilobytesGaugeScale(scale)
                .subscribeOn(io.reactivex.schedulers.a.c());
    }

    @Override
    public io.reactivex.b storeMegabitsGaugeScale(int scale) {
        return mUserPrefs.storeMegabitsGaugeScale(scale)
                .subscribeOn(io.reactivex.schedulers.a.c());
    }

    @Override
    public io.reactivex.b storeMegabytesGaugeScale(int scale) {
        return mUserPrefs.storeMegabytesGaugeScale(scale)
                .subscribeOn(io.reactivex.schedulers.a.c());
    }

    @Override
    public io.reactivex.b storeBackgroundTesting(boolean enabled) {
        return mBGReportManagerUserPrefs.setUserOptIn(enabled)
                .subscribeOn(io.reactivex.schedulers.a.c());
    }

    @Override
    public D<String> requestBackNav() {
        return mNavigator.pop();
    }

    @Override
    public io.reactivex.b pushAndRegisterBackNavInterest(String destination, boolean removeOnEnd) {
        // The push starts as soon as this method is called, before anyone subscribes to the
        // returned completable, and its result is not awaited.
        mNavigator.push(destination).subscribe();
        // Completes on the first back event naming this destination; back events for other
        // destinations are filtered out. Removing the destination is tied to the dispose hook, and
        // only when removeOnEnd is true. Otherwise the hook does nothing.
        return mNavigator.backEventObservable()
                .filter(RxTools.equalsFilter(destination))
                .firstOrError()
                .s(RxTools.flatMapComplete())
                .doOnDispose(removeOnEnd ? () -> mNavigator.removeIfPresent(destination).subscribe() : RxTools.nothing());
    }

    @Override
    public io.reactivex.b stopVpn() {
        return mVpnController.stopSpeedtestVpn();
    }
}
