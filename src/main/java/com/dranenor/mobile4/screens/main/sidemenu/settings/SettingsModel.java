/*
 * Serves the settings screen's reads and writes. The setters each store one value and return a
 * lazy Completable. The navigation methods drive the Navigator. userSettings loads the stored
 * settings and then passes a builder through six asynchronous steps, each reading one more flag
 * from a store, the sign-in stream or the consent stream. Every dependency is fixed at
 * construction in a final field, so no state changes between calls.
 */
package com.dranenor.mobile4.screens.main.sidemenu.settings;

import com.dranenor.framework.Stable;
import com.dranenor.mobile4.app.Navigator;
import com.dranenor.mobile4.app.data.AdsManagerUserPrefs;
import com.dranenor.mobile4.app.data.BGReportManagerUserPrefs;
import com.dranenor.mobile4.app.data.PurchaseManagerUserPrefs;
import com.dranenor.mobile4.app.data.UserPrefs;
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager;
import com.dranenor.mobile4.app.data.accounts.signin.SignInState;
import com.dranenor.rx.RxTools;
import com.dranenor.speedtest.app.ConsentManager;
import com.dranenor.speedtest.app.ConsentManagerKt;
import com.dranenor.speedtest.purchase.PurchaseDataSource;
import com.dranenor.speedtest.purchase.PurchaseInitiator;
import com.dranenor.speedtest.purchase.PurchaseManager;
import com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Settings interactor built from injected stores and managers. Most methods hand the work to one
 * dependency, and the writes and reads below run on Schedulers.io().
 */
class SettingsModel implements SettingsInteractor {

    /**
     * Only userSettings reads it, for the adsSupported flag.
     */
    @Stable
    final AdsManagerUserPrefs adsStore;

    /**
     * Supplies purchasingSupported and userRemovedAds to userSettings, and restorePurchases asks
     * it to check purchase history.
     */
    @Stable
    final PurchaseManagerUserPrefs consentStore;

    /**
     * Holds the background-testing opt-in: userSettings reads it and setBackgroundTesting writes
     * it.
     */
    @Stable
    final BGReportManagerUserPrefs speedScaleStore;

    /**
     * Supplies the base settings for userSettings, plus the speed unit and gauge scale reads and
     * writes.
     */
    private final UserPrefs appState;
    /**
     * Backs purchaseInitiator and the accountChanges stream.
     */
    private final PurchaseDataSource purchaseManager;
    private final Navigator navigator;
    private final PurchaseManager purchaseService;
    /**
     * acknowledgeNotice calls openSettings on it.
     */
    private final SideMenuAnalyticsManager sideMenuActions;
    /**
     * Supplies the consent-state stream and the targeting-consent read that together decide
     * privacyCenterEnabled.
     */
    private final ConsentManager consentManager;
    /**
     * Its sign-in state stream backs accountSignInEvents and the deleteAccountEnabled flag.
     */
    private final AccountSignInManager accountSignInManager;


    @Inject
    SettingsModel(
            UserPrefs appStateStore,
            AdsManagerUserPrefs adsStore,
            PurchaseManagerUserPrefs consentStore,
            BGReportManagerUserPrefs speedScaleStore,
            PurchaseDataSource purchaseManager,
            PurchaseManager purchaseService,
            Navigator navigator,
            SideMenuAnalyticsManager sideMenuActions,
            ConsentManager consentManager,
            AccountSignInManager accountSignInManager) {
        this.appState = appStateStore;
        this.adsStore = adsStore;
        this.consentStore = consentStore;
        this.speedScaleStore = speedScaleStore;
        this.purchaseManager = purchaseManager;
        this.purchaseService = purchaseService;
        this.navigator = navigator;
        this.sideMenuActions = sideMenuActions;
        this.consentManager = consentManager;
        this.accountSignInManager = accountSignInManager;
    }

    /**
     * Each of the six mapper methods returns a reference to one apply step, and the body decides
     * which step that is; this one leads to applyAdsSupported, which sets adsSupported.
     */
    private Function<UserSettings.Builder, Single<UserSettings.Builder>> privacyCenterMapper() {
        return this::applyAdsSupported;
    }

    private Function<UserSettings.Builder, Single<UserSettings.Builder>> backgroundTestingMapper() {
        return this::applyPurchasing;
    }

    private Function<UserSettings.Builder, Single<UserSettings.Builder>> userRemovedAdsMapper() {
        return this::applyPrivacyCenter;
    }

    private Function<UserSettings.Builder, Single<UserSettings.Builder>> speedUnitsMapper() {
        return this::applyDeleteAccount;
    }

    private Function<UserSettings.Builder, Single<UserSettings.Builder>> uiIdMapper() {
        return this::applyUserRemovedAds;
    }

    private Function<UserSettings.Builder, Single<UserSettings.Builder>> adsSupportedMapper() {
        return this::applyUiId;
    }

    /**
     * Sets adsSupported from adsStore.isAdsSupported().
     */
    private Single<UserSettings.Builder> applyAdsSupported(UserSettings.Builder i) throws Exception {
        return adsStore.isAdsSupported().map(i::adsSupported);
    }

    /**
     * Sets backgroundTestingOn from the stored opt-in in speedScaleStore.
     */
    private Single<UserSettings.Builder> applyPurchasing(UserSettings.Builder i) throws Exception {
        return speedScaleStore.getUserOptIn().map(i::backgroundTestingOn);
    }

    /**
     * Uses only the first sign-in state the stream emits: SignInState.SignInSuccess gives true and
     * any other state gives false. If the stream completes without emitting, firstOrError fails
     * with NoSuchElementException. If it never emits, userSettings never finishes.
     */
    private Single<UserSettings.Builder> applyPrivacyCenter(UserSettings.Builder i) throws Exception {
        return accountSignInEvents()
                .map(signInState -> signInState instanceof SignInState.SignInSuccess)
                .firstOrError()
                .map(i::deleteAccountEnabled);
    }

    /**
     * combineLatest waits until both the targeting-consent read and the consent-state stream have
     * produced a value, and only that first pair is used. The result is true only for
     * ConsentStateAccepted with a false targeting value: accepted with false gives true, accepted
     * with true gives false, and any other state gives false.
     */
    private Single<UserSettings.Builder> applyDeleteAccount(UserSettings.Builder i) throws Exception {
        return Observable.combineLatest(
                targetingConsent().toObservable(),
                consentManager.getConsentStateStream(),
                (isOptedOut, state) -> (state instanceof ConsentManager.ConsentState.ConsentStateAccepted) && !isOptedOut)
                .firstOrError()
                .map(i::privacyCenterEnabled);
    }

    /**
     * Sets purchasingSupported from consentStore.isPurchaseSupported().
     */
    private Single<UserSettings.Builder> applyUserRemovedAds(UserSettings.Builder i) throws Exception {
        return consentStore.isPurchaseSupported().map(i::purchasingSupported);
    }

    /**
     * Sets userRemovedAds from consentStore.isPremiumAccount().
     */
    private Single<UserSettings.Builder> applyUiId(UserSettings.Builder i) throws Exception {
        return consentStore.isPremiumAccount().map(i::userRemovedAds);
    }

    /**
     * Starts the dismissal and returns without waiting for it to finish.
     */
    private void dismissScreen(String data) throws Exception {
        navigator.dismissScreen(data)
                .subscribe();
    }

    /**
     * The value feeds applyDeleteAccount, where a true result turns privacyCenterEnabled off.
     */
    private Single<Boolean> targetingConsent() {
        return ConsentManagerKt.targetingConsentOnIo(consentManager);
    }

    @Override
    public Completable pushAndRegisterBackNavInterest(String data, boolean consumeNavigation) {
        // Navigation starts as soon as this method is called, not when the returned Completable is
        // subscribed.
        navigator.navigateTo(data).subscribe();

        // The returned Completable waits for the first screen from observeScreens that passes
        // RxTools.equalsFilter(data); if that stream ends first, firstOrError makes it fail.
        // Completion also dismisses that screen through dismissScreen, but only when
        // consumeNavigation is true.
        return navigator.observeScreens()
                .filter(RxTools.equalsFilter(data))
                .firstOrError()
                .flatMapCompletable(RxTools.flatMapComplete())
                .doOnComplete(
                        consumeNavigation ? () -> dismissScreen(data) : RxTools.nothing()
                );
    }

    @Override
    public Single<String> requestBackNav() {
        return navigator.popScreenSingle();
    }

    @Override
    public Completable setBackgroundTesting(boolean on) {
        // Lazy: nothing is written until the caller subscribes, and the write then starts on
        // Schedulers.io().
        return speedScaleStore.setUserOptIn(on)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<SignInState> accountSignInEvents() {
        return accountSignInManager.observeSignInState();
    }

    @Override
    public Completable restorePurchases() {
        // The history check goes through consentStore, not through purchaseManager or
        // purchaseService.
        return consentStore.checkPurchaseHistory()
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable setUnitPreference(int unit) {
        return appState.storeSpeedUnits(unit)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable setSecondaryUnit(int unit) {
        // Secondary maps to the kilobytes gauge scale, tertiary to megabytes and primary to
        // megabits. The int is handed to the store with no range check here.
        return appState.storeKilobytesGaugeScale(unit)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable setTertiaryUnit(int unit) {
        return appState.storeMegabytesGaugeScale(unit)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable setPrimaryUnit(int unit) {
        return appState.storeMegabitsGaugeScale(unit)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<Integer> unitSelections() {
        return appState
                .getSpeedUnits()
                .subscribeOn(Schedulers.io());
    }


    // Starts from the stored settings and fills in each derived value in turn.
    @Override
    public Single<UserSettings> userSettings() {
        // The steps set, in order, backgroundTestingOn, adsSupported, userRemovedAds,
        // purchasingSupported, privacyCenterEnabled and deleteAccountEnabled. Each step is
        // subscribed only after the previous one emits, so an error in any step ends the chain and
        // reaches the subscriber. subscribeOn places the getAll subscription on Schedulers.io().
        return appState
                .getAll()
                .map(UserSettings::toBuilder)
                .flatMap(backgroundTestingMapper())
                .flatMap(privacyCenterMapper())
                .flatMap(adsSupportedMapper())
                .flatMap(uiIdMapper())
                .flatMap(speedUnitsMapper())
                .flatMap(userRemovedAdsMapper())
                .map(UserSettings.Builder::build)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<PurchaseInitiator> purchaseInitiator() {
        return purchaseManager.preparePurchase();
    }

    @Override
    public void acknowledgeNotice() {
        // Reports through the side-menu analytics manager by calling openSettings; nothing is
        // returned.
        sideMenuActions.openSettings();
    }

    @Override
    public Observable<Boolean> accountChanges() {
        // Passes through purchaseManager.adsPurchaseObservable() unchanged.
        return purchaseManager.adsPurchaseObservable();
    }
}
