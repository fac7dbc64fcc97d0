/*
 * Builds SettingsInteractorImpl for Dagger from fourteen providers, one for each constructor
 * dependency. create wraps the providers in a factory; get asks every provider for a value and
 * passes the values to newInstance, which calls the constructor. Each get call therefore makes a
 * new interactor, and whether the dependencies are shared depends on how each provider is scoped.
 */
package com.dranenor.mobile4.screens.main.sidemenu.settings;

import com.dranenor.mobile4.app.Navigator;
import com.dranenor.mobile4.app.data.AdsManagerUserPrefs;
import com.dranenor.mobile4.app.data.BGReportManagerUserPrefs;
import com.dranenor.mobile4.app.data.PurchaseManagerUserPrefs;
import com.dranenor.mobile4.app.data.UserPrefs;
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager;
import com.dranenor.mobile4.screens.main.vpn.VpnController;
import com.dranenor.speedtest.app.ConsentManager;
import com.dranenor.speedtest.purchase.PurchaseDataSource;
import com.dranenor.speedtest.purchase.PurchaseManager;
import com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager;
import com.dranenor.speedtest.vpn.VpnAccountManager;
import com.dranenor.speedtest.vpn.VpnConnectionManager;
import com.dranenor.speedtest.vpn.VpnFeaturePolicy;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * The factory stores provider references only, so it can be built before any dependency exists;
 * values are fetched when get is called.
 */
public final class SettingsInteractorImpl_Factory implements Factory<SettingsInteractorImpl> {
  /**
   * One field per constructor parameter, in the same order as the constructor; adding a dependency
   * to SettingsInteractorImpl means adding a field here, a parameter to the constructor, create
   * and newInstance, and a get call in get().
   */
  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<AdsManagerUserPrefs> adsManagerUserPrefsProvider;

  private final Provider<PurchaseManagerUserPrefs> purchaseManagerUserPrefsProvider;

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
   * Keeps the providers without calling them, so building the factory does not create or resolve
   * any dependency.
   */
  public SettingsInteractorImpl_Factory(Provider<UserPrefs> userPrefsProvider,
      Provider<AdsManagerUserPrefs> adsManagerUserPrefsProvider,
      Provider<PurchaseManagerUserPrefs> purchaseManagerUserPrefsProvider,
      Provider<BGReportManagerUserPrefs> bgReportManagerUserPrefsProvider,
      Provider<PurchaseDataSource> purchaseDataSourceProvider,
      Provider<PurchaseManager> purchaseManagerProvider,
      Provider<VpnFeaturePolicy> vpnFeaturePolicyProvider,
      Provider<VpnConnectionManager> vpnConnectionManagerProvider,
      Provider<VpnAccountManager> vpnAccountManagerProvider, Provider<VpnController> vpnControllerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<SideMenuAnalyticsManager> sideMenuAnalyticsManagerProvider,
      Provider<ConsentManager> consentManagerProvider,
      Provider<AccountSignInManager> accountSignInManagerProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.adsManagerUserPrefsProvider = adsManagerUserPrefsProvider;
    this.purchaseManagerUserPrefsProvider = purchaseManagerUserPrefsProvider;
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

  @Override
  public SettingsInteractorImpl get() {
    // Every provider is called again on each get call, in constructor order, so an unscoped
    // provider gives each new interactor its own instance. If a provider throws, no interactor is
    // built and the exception reaches the caller.
    return newInstance(userPrefsProvider.get(), adsManagerUserPrefsProvider.get(),
        purchaseManagerUserPrefsProvider.get(), bgReportManagerUserPrefsProvider.get(),
        purchaseDataSourceProvider.get(), purchaseManagerProvider.get(),
        vpnFeaturePolicyProvider.get(), vpnConnectionManagerProvider.get(),
        vpnAccountManagerProvider.get(), vpnControllerProvider.get(), navigatorProvider.get(),
        sideMenuAnalyticsManagerProvider.get(), consentManagerProvider.get(), accountSignInManagerProvider.get());
  }

  /**
   * Static entry point that only forwards its providers to the constructor; it fetches nothing and
   * builds no interactor.
   */
  public static SettingsInteractorImpl_Factory create(Provider<UserPrefs> userPrefsProvider,
      Provider<AdsManagerUserPrefs> adsManagerUserPrefsProvider,
      Provider<PurchaseManagerUserPrefs> purchaseManagerUserPrefsProvider,
      Provider<BGReportManagerUserPrefs> bgReportManagerUserPrefsProvider,
      Provider<PurchaseDataSource> purchaseDataSourceProvider,
      Provider<PurchaseManager> purchaseManagerProvider,
      Provider<VpnFeaturePolicy> vpnFeaturePolicyProvider,
      Provider<VpnConnectionManager> vpnConnectionManagerProvider,
      Provider<VpnAccountManager> vpnAccountManagerProvider, Provider<VpnController> vpnControllerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<SideMenuAnalyticsManager> sideMenuAnalyticsManagerProvider,
      Provider<ConsentManager> consentManagerProvider,
      Provider<AccountSignInManager> accountSignInManagerProvider) {
    return new SettingsInteractorImpl_Factory(userPrefsProvider, adsManagerUserPrefsProvider,
        purchaseManagerUserPrefsProvider, bgReportManagerUserPrefsProvider,
        purchaseDataSourceProvider, purchaseManagerProvider, vpnFeaturePolicyProvider,
        vpnConnectionManagerProvider, vpnAccountManagerProvider, vpnControllerProvider, navigatorProvider,
        sideMenuAnalyticsManagerProvider, consentManagerProvider, accountSignInManagerProvider);
  }

  /**
   * Builds the interactor straight from ready values with no providers involved. All fourteen
   * parameter types are distinct, so arguments passed in the wrong order fail to compile instead
   * of silently swapping dependencies.
   */
  public static SettingsInteractorImpl newInstance(UserPrefs userPrefs,
      AdsManagerUserPrefs adsManagerUserPrefs, PurchaseManagerUserPrefs purchaseManagerUserPrefs,
      BGReportManagerUserPrefs bgReportManagerUserPrefs, PurchaseDataSource purchaseDataSource,
      PurchaseManager purchaseManager, VpnFeaturePolicy vpnFeaturePolicy,
      VpnConnectionManager vpnConnectionManager, VpnAccountManager vpnAccountManager,
      VpnController vpnController, Navigator navigator,
      SideMenuAnalyticsManager sideMenuAnalyticsManager, ConsentManager consentManager,
      AccountSignInManager accountSignInManager) {
    // Arguments go to the package-private constructor in the order it declares them.
    return new SettingsInteractorImpl(userPrefs, adsManagerUserPrefs, purchaseManagerUserPrefs,
        bgReportManagerUserPrefs, purchaseDataSource, purchaseManager, vpnFeaturePolicy, vpnConnectionManager, vpnAccountManager, vpnController, navigator, sideMenuAnalyticsManager, consentManager, accountSignInManager);
  }
}
