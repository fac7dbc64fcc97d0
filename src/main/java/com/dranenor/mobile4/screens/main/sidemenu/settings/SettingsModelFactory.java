/*
 * Builds SettingsModel instances on request from ten providers, one for each constructor argument.
 * create stores the providers. Each get() call reads every provider once, in constructor order,
 * casts each value to its argument type and passes the values to newInstance, which calls the
 * constructor directly. Nothing is cached here, so every get() yields a new SettingsModel.
 */
package com.dranenor.mobile4.screens.main.sidemenu.settings;

import com.dranenor.mobile4.app.Navigator;
import com.dranenor.mobile4.app.data.AdsManagerUserPrefs;
import com.dranenor.mobile4.app.data.BGReportManagerUserPrefs;
import com.dranenor.mobile4.app.data.PurchaseManagerUserPrefs;
import com.dranenor.mobile4.app.data.UserPrefs;
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager;
import com.dranenor.speedtest.app.ConsentManager;
import com.dranenor.speedtest.purchase.PurchaseDataSource;
import com.dranenor.speedtest.purchase.PurchaseManager;
import com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SettingsModelFactory implements Factory<SettingsModel> {
  /**
   * All the providers are raw, so the type of each value is checked only by the matching cast in
   * get(). A provider that supplies the wrong type fails there with ClassCastException, not when
   * the factory is created.
   */
  private final Provider appStateProvider;

  private final Provider adsStoreProvider;

  private final Provider consentStoreProvider;

  private final Provider speedScaleStoreProvider;

  private final Provider purchaseManagerProvider;

  private final Provider purchaseServiceProvider;

  private final Provider navigatorProvider;

  private final Provider sideMenuActionsProvider;

  private final Provider consentManagerProvider;

  private final Provider accountSignInManagerProvider;

  /**
   * Private, so instances come only from create.
   */
  private SettingsModelFactory(
      Provider appStateProvider,
      Provider adsStoreProvider,
      Provider consentStoreProvider,
      Provider speedScaleStoreProvider,
      Provider purchaseManagerProvider,
      Provider purchaseServiceProvider,
      Provider navigatorProvider,
      Provider sideMenuActionsProvider,
      Provider consentManagerProvider,
      Provider accountSignInManagerProvider) {
    this.appStateProvider = appStateProvider;
    this.adsStoreProvider = adsStoreProvider;
    this.consentStoreProvider = consentStoreProvider;
    this.speedScaleStoreProvider = speedScaleStoreProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
    this.purchaseServiceProvider = purchaseServiceProvider;
    this.navigatorProvider = navigatorProvider;
    this.sideMenuActionsProvider = sideMenuActionsProvider;
    this.consentManagerProvider = consentManagerProvider;
    this.accountSignInManagerProvider = accountSignInManagerProvider;
  }

  /**
   * Arguments are positional and all share one raw type, so swapping two still compiles. For
   * example, passing the navigator provider in the purchaseService slot fails only when get()
   * casts its value to PurchaseManager.
   */
  public static SettingsModelFactory create(
      Provider appStateProvider,
      Provider adsStoreProvider,
      Provider consentStoreProvider,
      Provider speedScaleStoreProvider,
      Provider purchaseManagerProvider,
      Provider purchaseServiceProvider,
      Provider navigatorProvider,
      Provider sideMenuActionsProvider,
      Provider consentManagerProvider,
      Provider accountSignInManagerProvider) {
    return new SettingsModelFactory(
        appStateProvider,
        adsStoreProvider,
        consentStoreProvider,
        speedScaleStoreProvider,
        purchaseManagerProvider,
        purchaseServiceProvider,
        navigatorProvider,
        sideMenuActionsProvider,
        consentManagerProvider,
        accountSignInManagerProvider);
  }

  /** Proxies {@link SettingsModel#SettingsModel}. */
  public static SettingsModel newInstance(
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
    // Takes the dependencies directly, so it can be called without any providers.
    return new SettingsModel(appStateStore, adsStore, consentStore, speedScaleStore, purchaseManager, purchaseService, navigator, sideMenuActions, consentManager, accountSignInManager);
  }

  @Override
  public SettingsModel get() {
    // Values are fetched in the same order as the constructor parameters. Whether a provider
    // returns a new or a shared object on each call depends on that provider.
    return newInstance(
        (UserPrefs) appStateProvider.get(),
        (AdsManagerUserPrefs) adsStoreProvider.get(),
        (PurchaseManagerUserPrefs) consentStoreProvider.get(),
        (BGReportManagerUserPrefs) speedScaleStoreProvider.get(),
        (PurchaseDataSource) purchaseManagerProvider.get(),
        (PurchaseManager) purchaseServiceProvider.get(),
        (Navigator) navigatorProvider.get(),
        (SideMenuAnalyticsManager) sideMenuActionsProvider.get(),
        (ConsentManager) consentManagerProvider.get(),
        (AccountSignInManager) accountSignInManagerProvider.get());
  }
}
