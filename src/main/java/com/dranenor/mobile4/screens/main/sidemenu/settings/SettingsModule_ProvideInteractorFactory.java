/*
 * Supplies SettingsInteractor objects to a Dagger graph by calling SettingsModule.provideSettings.
 * The static create method builds the factory from the module and one Provider per dependency. The
 * instance get method pulls a value from each provider and passes them to the static
 * provideInteractor, which calls the module and rejects a null result. The providers are fixed at
 * construction, and the factory holds no other state.
 */
package com.dranenor.mobile4.screens.main.sidemenu.settings;

import com.dranenor.mobile4.app.Navigator;
import com.dranenor.mobile4.app.data.BGReportManagerUserPrefs;
import com.dranenor.mobile4.app.data.UserPrefs;
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager;
import com.dranenor.mobile4.screens.main.vpn.VpnController;
import com.dranenor.speedtest.ads.AdsManager;
import com.dranenor.speedtest.app.ConsentManager;
import com.dranenor.speedtest.purchase.PurchaseDataSource;
import com.dranenor.speedtest.purchase.PurchaseManager;
import com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager;
import com.dranenor.speedtest.vpn.VpnAccountManager;
import com.dranenor.speedtest.vpn.VpnConnectionManager;
import com.dranenor.speedtest.vpn.VpnFeaturePolicy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Every field is final and set once. Nothing here caches a result, so each get() call reaches the
 * module method again, and whether that yields a new interactor depends on the module and the
 * providers.
 */
public final class SettingsModule_ProvideInteractorFactory implements Factory<SettingsInteractor> {
  /**
   * The module whose provideSettings method builds the interactor. It is passed in rather than
   * created here, so any state it holds is shared by every get() call on this factory.
   */
  private final SettingsModule module;

  /**
   * Each Provider is asked for its value only when get() runs, never at construction, so
   * dependencies are resolved at the moment an interactor is requested.
   */
  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<UserPrefs.PurchaseManagerPrefs> purchaseManagerPrefsProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<BGReportManagerUserPrefs> bgReportManagerUserPrefsProvider;

  private final Provider<PurchaseDataSource> purchaseDataSourceProvider;

  private final Provider<PurchaseManager> purchaseManagerProvider;

  private final Provider<VpnFeaturePolicy> vpnFeaturePolicyProvider;

  private final Provider<VpnConnectionManager> vpnConnectionManagerProvider;

  private final Provider<VpnAccountManager> vpnAccountManagerProvider;

  private final Provider<VpnController> vpnControllerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<SideMenuAnalyticsManager> sideMenuAnalyticsManagerProvider;

  private final Provider<ConsentManager> consentManagerProvider;

  private final Provider<AccountSignInManager> accountSignInManagerProvider;

  /**
   * Stores the module and the providers without calling any of them. No null checks are made here,
   * so a null provider shows up only as a NullPointerException once get() dereferences it.
   */
  public SettingsModule_ProvideInteractorFactory(
      SettingsModule module,
      Provider<UserPrefs> userPrefsProvider,
      Provider<UserPrefs.PurchaseManagerPrefs> purchaseManagerPrefsProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<BGReportManagerUserPrefs> bgReportManagerUserPrefsProvider,
      Provider<PurchaseDataSource> purchaseDataSourceProvider,
      Provider<PurchaseManager> purchaseManagerProvider,
      Provider<VpnFeaturePolicy> vpnFeaturePolicyProvider,
      Provider<VpnConnectionManager> vpnConnectionManagerProvider,
      Provider<VpnAccountManager> vpnAccountManagerProvider,
      Provider<VpnController> vpnControllerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<SideMenuAnalyticsManager> sideMenuAnalyticsManagerProvider,
      Provider<ConsentManager> consentManagerProvider,
      Provider<AccountSignInManager> accountSignInManagerProvider) {
    this.module = module;
    this.userPrefsProvider = userPrefsProvider;
    this.purchaseManagerPrefsProvider = purchaseManagerPrefsProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.bgReportManagerUserPrefsProvider = bgReportManagerUserPrefsProvider;
    this.purchaseDataSourceProvider = purchaseDataSourceProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
    this.vpnFeaturePolicyProvider = vpnFeaturePolicyProvider;
    this.vpnConnectionManagerProvider = vpnConnectionManagerProvider;
    this.vpnAccountManagerProvider = vpnAccountManagerProvider;
    this.vpnControllerProvider = vpnControllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.sideMenuAnalyticsManagerProvider = sideMenuAnalyticsManagerProvider;
    this.consentManagerProvider = consentManagerProvider;
    this.accountSignInManagerProvider = accountSignInManagerProvider;
  }

  /**
   * Equivalent to calling the constructor. All arguments are positional and copied straight
   * through, so callers must pass the providers in exactly this order.
   */
  public static SettingsModule_ProvideInteractorFactory create(
      SettingsModule module,
      Provider<UserPrefs> userPrefsProvider,
      Provider<UserPrefs.PurchaseManagerPrefs> purchaseManagerPrefsProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<BGReportManagerUserPrefs> bgReportManagerUserPrefsProvider,
      Provider<PurchaseDataSource> purchaseDataSourceProvider,
      Provider<PurchaseManager> purchaseManagerProvider,
      Provider<VpnFeaturePolicy> vpnFeaturePolicyProvider,
      Provider<VpnConnectionManager> vpnConnectionManagerProvider,
      Provider<VpnAccountManager> vpnAccountManagerProvider,
      Provider<VpnController> vpnControllerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<SideMenuAnalyticsManager> sideMenuAnalyticsManagerProvider,
      Provider<ConsentManager> consentManagerProvider,
      Provider<AccountSignInManager> accountSignInManagerProvider) {
    return new SettingsModule_ProvideInteractorFactory(module, userPrefsProvider,
        purchaseManagerPrefsProvider, adsManagerProvider, bgReportManagerUserPrefsProvider,
        purchaseDataSourceProvider, purchaseManagerProvider, vpnFeaturePolicyProvider,
        vpnConnectionManagerProvider, vpnAccountManagerProvider, vpnControllerProvider, navigatorProvider,
        sideMenuAnalyticsManagerProvider, consentManagerProvider, accountSignInManagerProvider);
  }

  /**
   * Lets a caller that already holds resolved dependency values build the interactor without a
   * factory instance. Arguments reach provideSettings by position, so reordering the parameters of
   * either method needs this call updated to match.
   */
  public static SettingsInteractor provideInteractor(SettingsModule instance,
      UserPrefs userPrefs, UserPrefs.PurchaseManagerPrefs purchaseManagerPrefs,
      AdsManager adsManager, BGReportManagerUserPrefs bgreportManagerPrefs,
      PurchaseDataSource purchaseDataSource, PurchaseManager purchaseManager,
      VpnFeaturePolicy vpnFeaturePolicy, VpnConnectionManager vpnConnectionManager,
      VpnAccountManager vpnAccountManager, VpnController vpnController, Navigator navigator,
      SideMenuAnalyticsManager analyticsManager, ConsentManager consentManager,
      AccountSignInManager accountSignInManager) {
    // checkNotNullFromProvides returns a non-null value unchanged and throws NullPointerException
    // for null, so get() never hands out a null interactor.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSettings(userPrefs, purchaseManagerPrefs, adsManager, bgreportManagerPrefs,
            purchaseDataSource, purchaseManager, navigator, analyticsManager, consentManager, accountSignInManager));
  }

  /**
   * Resolves the providers left to right in field order at call time and passes the results on. If
   * one provider throws, the remaining providers and the module method are never reached.
   */
  @Override
  public SettingsInteractor get() {
    return provideInteractor(module, userPrefsProvider.get(), purchaseManagerPrefsProvider.get(),
        adsManagerProvider.get(), bgReportManagerUserPrefsProvider.get(),
        purchaseDataSourceProvider.get(), purchaseManagerProvider.get(), vpnFeaturePolicyProvider.get(),
        vpnConnectionManagerProvider.get(), vpnAccountManagerProvider.get(), vpnControllerProvider.get(),
        navigatorProvider.get(), sideMenuAnalyticsManagerProvider.get(), consentManagerProvider.get(),
        accountSignInManagerProvider.get());
  }
}
