package com.dranenor.mobile4.screens.main.sidemenu.settings;

import com.dranenor.framework.Stable;
import com.dranenor.mobile4.app.Navigator;
import com.dranenor.mobile4.app.data.AdsStore;
import com.dranenor.mobile4.app.data.AppStateStore;
import com.dranenor.mobile4.app.data.ConsentStore;
import com.dranenor.mobile4.app.data.SpeedScaleStore;
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager;
import com.dranenor.mobile4.app.data.accounts.signin.SignInState;
import com.dranenor.rx.RxObservers;
import com.dranenor.speedtest.app.ConsentManager;
import com.dranenor.speedtest.app.ConsentManagerKt;
import com.dranenor.speedtest.purchase.PurchaseDataSource;
import com.dranenor.speedtest.purchase.PurchaseInitiator;
import com.dranenor.speedtest.purchase.PurchaseService;
import com.dranenor.speedtest.sidemenu.SideMenuActions;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Settings interactor built from injected stores and managers. Most methods hand the work to one
 * dependency, and the writes and reads below pass a Schedulers.c() value on.
 */
class SettingsModel implements SettingsInteractor {

    @Stable
    final AdsStore adsStore;

    @Stable
    final ConsentStore consentStore;

    @Stable
    final SpeedScaleStore speedScaleStore;

    private final AppStateStore appState;
    private final PurchaseDataSource purchaseManager;
    private final Navigator navigator;
    private final PurchaseService purchaseService;
    private final SideMenuActions sideMenuActions;
    private final ConsentManager consentManager;
    private final AccountSignInManager accountSignInManager;


    @Inject
    SettingsModel(
            AppStateStore appStateStore,
            AdsStore adsStore,
            ConsentStore consentStore,
            SpeedScaleStore speedScaleStore,
            PurchaseDataSource purchaseManager,
            PurchaseService purchaseService,
            Navigator navigator,
            SideMenuActions sideMenuActions,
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
     * The method reference decides which builder field each mapper fills, not the mapper's name.
     * For example, privacyCenterMapper sets adsSupported and backgroundTestingMapper sets
     * backgroundTestingOn.
     */
    private Function<NetworkSettings.UserSettingsBuilder, Single<NetworkSettings.UserSettingsBuilder>> privacyCenterMapper() {
        return this::applyAdsSupported;
    }

    private Function<NetworkSettings.UserSettingsBuilder, Single<NetworkSettings.UserSettingsBuilder>> backgroundTestingMapper() {
        return this::applyPurchasing;
    }

    private Function<NetworkSettings.UserSettingsBuilder, Single<NetworkSettings.UserSettingsBuilder>> userRemovedAdsMapper() {
        return this::applyPrivacyCenter;
    }

    private Function<NetworkSettings.UserSettingsBuilder, Single<NetworkSettings.UserSettingsBuilder>> speedUnitsMapper() {
        return this::applyDeleteAccount;
    }

    private Function<NetworkSettings.UserSettingsBuilder, Single<NetworkSettings.UserSettingsBuilder>> uiIdMapper() {
        return this::applyUserRemovedAds;
    }

    private Function<NetworkSettings.UserSettingsBuilder, Single<NetworkSettings.UserSettingsBuilder>> adsSupportedMapper() {
        return this::applyUiId;
    }

    /**
     * Pairs adsStore.isAdsSupported() with the builder's setAdsSupported.
     */
    private Single<NetworkSettings.UserSettingsBuilder> applyAdsSupported(NetworkSettings.UserSettingsBuilder i) throws Exception {
        return adsStore.isAdsSupported().y(i::setAdsSupported);
    }

    /**
     * Pairs speedScaleStore.isBackgroundTestingOn() with setBackgroundTestingOn.
     */
    private Single<NetworkSettings.UserSettingsBuilder> applyPurchasing(NetworkSettings.UserSettingsBuilder i) throws Exception {
        return speedScaleStore.isBackgroundTestingOn().y(i::setBackgroundTestingOn);
    }

    /**
     * Takes only the first sign-in state. The flag is true only for SignInSuccess, and
     * firstOrError gives an error if the stream completes without a state. It fills
     * deleteAccountEnabled.
     */
    private Single<NetworkSettings.UserSettingsBuilder> applyPrivacyCenter(NetworkSettings.UserSettingsBuilder i) throws Exception {
        return accountSignInEvents()
                .map(signInState -> signInState instanceof SignInState.SignInSuccess)
                .firstOrError()
                .y(i::setDeleteAccountEnabled);
    }

    /**
     * combineLatest emits nothing until both the targeting value and the consent stream have
     * produced a value. Only the first pair is kept. The result is true only when the state is
     * ConsentStateAccepted and the targeting flag is false. It fills privacyCenterEnabled.
     */
    private Single<NetworkSettings.UserSettingsBuilder> applyDeleteAccount(NetworkSettings.UserSettingsBuilder i) throws Exception {
        return Observable.combineLatest(
                targetingConsent().R(),
                consentManager.getConsentStateStream(),
                (isOptedOut, state) -> (state instanceof ConsentManager.ConsentState.ConsentStateAccepted) && !isOptedOut)
                .firstOrError()
                .y(i::setPrivacyCenterEnabled);
    }

    /**
     * Fills purchasingSupported from consentStore.isPurchasingSupported().
     */
    private Single<NetworkSettings.UserSettingsBuilder> applyUserRemovedAds(NetworkSettings.UserSettingsBuilder i) throws Exception {
        return consentStore.isPurchasingSupported().y(i::setPurchasingSupported);
    }

    /**
     * Fills userRemovedAds from consentStore.hasUserRemovedAds().
     */
    private Single<NetworkSettings.UserSettingsBuilder> applyUiId(NetworkSettings.UserSettingsBuilder i) throws Exception {
        return consentStore.hasUserRemovedAds().y(i::setUserRemovedAds);
    }

    private void dismissScreen(String data) throws Exception {
        navigator.dismissScreen(data)
                .E0();
    }

    private Single<Boolean> targetingConsent() {
        return ConsentManagerKt.targetingConsentOnIo(consentManager);
    }

    @Override
    public Completable linkAccount(String data, boolean consumeNavigation) {
        // Navigation starts as soon as linkAccount is called, not when the returned Completable is
        // subscribed.
        navigator.navigateTo(data).E0();

        // Waits for the first screen equal to data. If the screen stream ends first, firstOrError
        // turns that into an error.
        return navigator.observeScreens()
                .filter(RxObservers.equalsAny(data))
                .firstOrError()
                .s(RxObservers.toCompletable())
                .I(
                        consumeNavigation ? () -> dismissScreen(data) : RxObservers.noOpAction()
                );
    }

    @Override
    public Single<String> getAccountId() {
        return navigator.popScreenSingle();
    }

    @Override
    public Completable setBackgroundTesting(boolean on) {
        return speedScaleStore.setBackgroundTestingOn(on)
                .I0(Schedulers.c());
    }

    @Override
    public Observable<SignInState> accountSignInEvents() {
        return accountSignInManager.observeSignInState();
    }

    @Override
    public Completable restorePurchases() {
        return consentStore.restorePurchases()
                .I0(Schedulers.c());
    }

    /**
     * The unit setters pass unit unchanged to four different appState calls: clearFlag, setFlag,
     * removeItem and addItem.
     */
    @Override
    public Completable setUnitPreference(int unit) {
        return appState.clearFlag(unit)
                .I0(Schedulers.c());
    }

    @Override
    public Completable setSecondaryUnit(int unit) {
        return appState.setFlag(unit)
                .I0(Schedulers.c());
    }

    @Override
    public Completable setTertiaryUnit(int unit) {
        return appState.removeItem(unit)
                .I0(Schedulers.c());
    }

    @Override
    public Completable setPrimaryUnit(int unit) {
        return appState.addItem(unit)
                .I0(Schedulers.c());
    }

    @Override
    public Single<Integer> unitSelections() {
        return appState
                .getCount()
                .N(Schedulers.c());
    }


    // Starts from the stored settings and fills in each derived value in turn.
    @Override
    public Single<NetworkSettings> userSettings() {
        // Stored settings become a builder, then six steps run in this order. They fill
        // backgroundTestingOn, adsSupported, userRemovedAds, purchasingSupported,
        // privacyCenterEnabled and deleteAccountEnabled. build throws IllegalStateException if a
        // required field is still unset.
        return appState
                .getAll()
                .y(NetworkSettings::toBuilder)
                .r(backgroundTestingMapper())
                .r(privacyCenterMapper())
                .r(adsSupportedMapper())
                .r(uiIdMapper())
                .r(speedUnitsMapper())
                .r(userRemovedAdsMapper())
                .y(NetworkSettings.UserSettingsBuilder::build)
                .N(Schedulers.c());
    }

    @Override
    public Single<PurchaseInitiator> purchaseInitiator() {
        return purchaseManager.purchaseInitiator();
    }

    @Override
    public void acknowledgeNotice() {
        sideMenuActions.acknowledgeNotice();
    }

    @Override
    public Observable<Boolean> accountChanges() {
        return purchaseManager.accountChanges();
    }
}
