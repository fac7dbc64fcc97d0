/*
 * Builds the settings screen's data and carries out its actions by passing calls to preference
 * stores, purchase, VPN, consent, sign-in, navigation and analytics services. userSettings starts
 * from the stored preferences and runs a chain of enrich steps in order; each step reads one more
 * value and sets one field on a UserSettings builder. The other public methods mostly forward to a
 * single collaborator. Preference reads and writes are moved onto the RxJava io scheduler, while
 * VPN, purchase and navigation calls keep whatever threading their collaborators give them.
 */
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

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

class SettingsInteractorImpl implements SettingsInteractor {

    private final UserPrefs mUserPrefs;
    /**
     * Unlike the other dependencies, these three preference sources are package-visible; the
     * enrich lambdas and restorePurchases read them.
     */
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
     * Only stores the injected references, so no stream is subscribed and no preference is read
     * until a caller subscribes to one of the returned Rx types.
     */
    @javax.inject.Inject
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

    private Function<UserSettings.Builder, Single<UserSettings.Builder>> enrichWithBackgroundTesting() {
        // Each enrich method returns a function that userSettings passes to flatMap: it reads one
        // asynchronous value, calls one builder setter and emits what that setter returns, so the
        // next step receives the builder.
        return (UserSettings.Builder builder) ->
                mBGReportManagerUserPrefs.getUserOptIn()
                        .map(builder::backgroundTestingOn);
    }

    private Function<UserSettings.Builder, Single<UserSettings.Builder>> enrichWithAdsSupported() {
        return (UserSettings.Builder builder) ->
                mAdsManagerUserPrefs.isAdsSupported()
                        .map(builder::adsSupported);
    }

    private Function<UserSettings.Builder, Single<UserSettings.Builder>> enrichWithUserRemovedAds() {
        return (UserSettings.Builder builder) ->
                mPurchaseManagerUserPrefs.isPremiumAccount()
                        .map(builder::userRemovedAds);
    }

    private Function<UserSettings.Builder, Single<UserSettings.Builder>> enrichWithPurchaseSupported() {
        return (UserSettings.Builder builder) ->
                mPurchaseManagerUserPrefs.isPurchaseSupported()
                        .map(builder::purchasingSupported);
    }

    // Privacy center is offered only once consent is initialized and no banner is pending
    private Function<UserSettings.Builder, Single<UserSettings.Builder>> enrichWithPrivacyCenterEnabled() {
        // combineLatest emits only after both sources have emitted at least once, and firstOrError
        // keeps the first pair. If consent is still initializing when the banner check answers
        // false, the flag is false even if initialization succeeds later. If either source never
        // emits, userSettings never emits. If a source completes empty, the Single fails with
        // NoSuchElementException.
        return (UserSettings.Builder builder) ->
                Observable.combineLatest(queryShouldShowBanner().toObservable(), mConsentManager.initializationState(),
                        (Boolean showBanner, ConsentManager.InitializationState state)
                                -> state instanceof ConsentManager.InitializationState.InitializationSucceed && !showBanner)
                        .firstOrError()
                        .map(builder::privacyCenterEnabled);
    }

    private Function<UserSettings.Builder, Single<UserSettings.Builder>> enrichWithDeleteAccountEnabled() {
        // Only the first sign-in state counts: SignInSuccess gives true and any other state gives
        // false. If the stream completes without a value, firstOrError fails, and that fails the
        // whole userSettings result.
        return (UserSettings.Builder builder) ->
                accountSignInEvents()
                        .map((state) -> state instanceof SignInState.SignInSuccess)
                        .firstOrError()
                        .map(builder::deleteAccountEnabled);
    }

    private Function<UserSettings.Builder, Single<UserSettings.Builder>> enrichWithVpnSupported() {
        // The feature flag is read synchronously when flatMap applies this function, which is
        // after the earlier steps have emitted, and is then wrapped in Single.just.
        return (UserSettings.Builder builder) ->
                Single.just(mVpnFeaturePolicy.isVpnFeatureEnabled())
                        .map(builder::vpnSupported);
    }

    private Function<UserSettings.Builder, Single<UserSettings.Builder>> enrichWithVpnPurchaseSupported() {
        // Waits for the first emitted VPN account, then decides the purchase flag from that
        // snapshot alone.
        return (UserSettings.Builder builder) ->
                getCurrentVpnAccountState()
                        .map((vpnAccount) -> buildVpnPurchaseSupported(builder, vpnAccount));
    }

    private UserSettings.Builder buildVpnPurchaseSupported(
            UserSettings.Builder builder,
            VpnAccount vpnAccount) throws Exception {
        // Purchase is offered only when the VPN feature is enabled and the account is not paid;
        // for example, enabled plus a free account gives true, and enabled plus a PaidVpnAccount
        // gives false.
        return builder.vpnPurchaseSupported(mVpnFeaturePolicy.isVpnFeatureEnabled()
                && !(vpnAccount instanceof PaidVpnAccount) );
    }

    private Single<Boolean> queryShouldShowBanner() {
        return ConsentManagerKt.shouldShowBannerSingle(mConsentManager);
    }

    @Override
    public Completable restorePurchases() {
        // subscribeOn moves the purchase-history check off the caller's thread; any error is
        // passed on to the subscriber.
        return mPurchaseManagerUserPrefs.checkPurchaseHistory()
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<Integer> unitSelections() {
        return mUserPrefs.getSpeedUnits().subscribeOn(Schedulers.io());
    }

    @Override
    public Single<UserSettings> userSettings() {
        // The steps run one after another, each starting when the previous one emits. Any failing
        // read fails the whole Single, with no default value. subscribeOn puts the initial
        // preference read on io; later steps emit on whatever thread their own sources use.
        return mUserPrefs.getAll()
                .map(UserSettings::toBuilder)
                .flatMap(enrichWithBackgroundTesting())
                .flatMap(enrichWithAdsSupported())
                .flatMap(enrichWithUserRemovedAds())
                .flatMap(enrichWithPurchaseSupported())
                .flatMap(enrichWithVpnSupported())
                .flatMap(enrichWithVpnPurchaseSupported())
                .flatMap(enrichWithPrivacyCenterEnabled())
                .flatMap(enrichWithDeleteAccountEnabled())
                .map(UserSettings.Builder::build)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Takes one value from the live account stream; if the stream completes without emitting, the
     * Single fails with NoSuchElementException.
     */
    public Single<VpnAccount> getCurrentVpnAccountState() {
        return mVpnAccountManager
                .observeVpnAccount()
                .firstOrError();
    }

    public Single<String> getVpnPrice() {
        // No subscribeOn is applied here or in the other VPN and purchase forwards below, so
        // threading is left to those managers.
        return mPurchaseManager.getVpnPrice();
    }

    public Single<Boolean> isVpnConnectedOrConnecting() {
        return mVpnConnectionManager.isConnectedOrConnecting();
    }

    @Override
    public void acknowledgeNotice() {
        // Acknowledging only records an analytics event that settings were opened; no preference
        // is changed.
        mSideMenuAnalyticsManager.openSettings();
    }

    public void logVpnLearnMoreScreen() {
        mSideMenuAnalyticsManager.openVpnLearnMore();
    }

    @Override
    public Observable<SignInState> accountSignInEvents() {
        return mAccountSignInManager.observeSignInState();
    }

    public Observable<VpnAccount> observeVpnAccount() {
        return mVpnAccountManager.observeVpnAccount();
    }

    @Override
    public Single<PurchaseInitiator> purchaseInitiator() {
        return mPurchaseDataSource.preparePurchase();
    }

    public void startVpnPremiumPurchaseFlow(Activity activity) {
        // The activity is passed straight to the purchase manager, which starts the VPN premium
        // purchase from it.
        mPurchaseManager.purchaseVpnPremium(activity);
    }

    @Override
    public Observable<Boolean> accountChanges() {
        // Relays the ads-purchase stream unchanged; subscribers get every value it emits, not only
        // the first one.
        return mPurchaseDataSource.adsPurchaseObservable();
    }

    @Override
    public Completable setUnitPreference(int units) {
        // The units value is stored as given, with no range check here.
        return mUserPrefs.storeSpeedUnits(units)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable setSecondaryUnit(int scale) {
        // The secondary setter stores the kilobytes gauge scale; the primary and tertiary setters
        // below store the megabits and megabytes scales.
        return mUserPrefs.storeKilobytesGaugeScale(scale)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable setPrimaryUnit(int scale) {
        return mUserPrefs.storeMegabitsGaugeScale(scale)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable setTertiaryUnit(int scale) {
        return mUserPrefs.storeMegabytesGaugeScale(scale)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable setBackgroundTesting(boolean enabled) {
        return mBGReportManagerUserPrefs.setUserOptIn(enabled)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<String> requestBackNav() {
        // Pops the current screen; the String the Single emits comes from the navigator.
        return mNavigator.popScreenSingle();
    }

    @Override
    public Completable pushAndRegisterBackNavInterest(String destination, boolean removeOnEnd) {
        // Navigation starts right away when this method is called, not when the returned
        // Completable is subscribed, and the outcome of that navigation is not observed.
        mNavigator.navigateTo(destination).subscribe();
        // Completes after the first screen emission equal to destination. doOnDispose runs only
        // when the subscriber disposes, not on completion or error, so with removeOnEnd the
        // destination is dismissed only on disposal.
        return mNavigator.observeScreens()
                .filter(RxTools.equalsFilter(destination))
                .firstOrError()
                .flatMapCompletable(RxTools.flatMapComplete())
                .doOnDispose(removeOnEnd ? () -> mNavigator.dismissScreen(destination).subscribe() : RxTools.nothing());
    }

    public Completable stopVpn() {
        // Returns the controller's Completable as is; the VPN stops only when a caller subscribes.
        return mVpnController.stopSpeedtestVpn();
    }
}
