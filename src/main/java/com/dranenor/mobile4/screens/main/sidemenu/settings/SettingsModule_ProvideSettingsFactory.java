/*
 * Produces the SettingsInteractor through SettingsModule.provideSettings. The factory keeps the
 * module and ten providers. Each get() call reads every provider once, in the order
 * provideSettings declares its parameters, casts each value and hands them to the module; a null
 * result is rejected. The AdsManager itself is among the inputs, because provideSettings does the
 * wrapping into an AdsManagerPrefs.
 */
package com.dranenor.mobile4.screens.main.sidemenu.settings;

import com.dranenor.mobile4.app.Navigator;
import com.dranenor.mobile4.app.data.BGReportManagerUserPrefs;
import com.dranenor.mobile4.app.data.UserPrefs;
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager;
import com.dranenor.speedtest.ads.AdsManager;
import com.dranenor.speedtest.app.ConsentManager;
import com.dranenor.speedtest.purchase.PurchaseDataSource;
import com.dranenor.speedtest.purchase.PurchaseManager;
import com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SettingsModule_ProvideSettingsFactory implements Factory<SettingsInteractor> {
  /**
   * The module instance whose provideSettings method every get() call invokes.
   */
  private final SettingsModule module;

  /**
   * The providers are raw, so the type of each value is checked only by its cast in get(). A
   * mismatch shows up as ClassCastException at that call.
   */
  private final Provider appStateProvider;

  private final Provider purchaseSourceProvider;

  private final Provider adControllerProvider;

  private final Provider speedScaleStoreProvider;

  private final Provider purchaseManagerProvider;

  private final Provider purchaseServiceProvider;

  private final Provider navigatorProvider;

  private final Provider sideMenuActionsProvider;

  private final Provider consentManagerProvider;

  private final Provider accountSignInManagerProvider;

  private SettingsModule_ProvideSettingsFactory(
      SettingsModule module,
      Provider appStateProvider,
      Provider purchaseSourceProvider,
      Provider adControllerProvider,
      Provider speedScaleStoreProvider,
      Provider purchaseManagerProvider,
      Provider purchaseServiceProvider,
      Provider navigatorProvider,
      Provider sideMenuActionsProvider,
      Provider consentManagerProvider,
      Provider accountSignInManagerProvider) {
    this.module = module;
    this.appStateProvider = appStateProvider;
    this.purchaseSourceProvider = purchaseSourceProvider;
    this.adControllerProvider = adControllerProvider;
    this.speedScaleStoreProvider = speedScaleStoreProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
    this.purchaseServiceProvider = purchaseServiceProvider;
    this.navigatorProvider = navigatorProvider;
    this.sideMenuActionsProvider = sideMenuActionsProvider;
    this.consentManagerProvider = consentManagerProvider;
    this.accountSignInManagerProvider = accountSignInManagerProvider;
  }

  /**
   * The module comes first, then the providers in provideSettings parameter order. Swapping
   * purchaseSourceProvider and adControllerProvider, for example, still compiles, but get() then
   * fails at the cast.
   */
  public static SettingsModule_ProvideSettingsFactory create(
      SettingsModule module,
      Provider appStateProvider,
      Provider purchaseSourceProvider,
      Provider adControllerProvider,
      Provider speedScaleStoreProvider,
      Provider purchaseManagerProvider,
      Provider purchaseServiceProvider,
      Provider navigatorProvider,
      Provider sideMenuActionsProvider,
      Provider consentManagerProvider,
      Provider accountSignInManagerProvider) {
    return new SettingsModule_ProvideSettingsFactory(module, appStateProvider, purchaseSourceProvider, adControllerProvider, speedScaleStoreProvider, purchaseManagerProvider, purchaseServiceProvider, navigatorProvider, sideMenuActionsProvider, consentManagerProvider, accountSignInManagerProvider);
  }

  /** Proxies {@link SettingsModule#provideSettings}. */
  public static SettingsInteractor proxyProvideSettings(
      SettingsModule instance,
      UserPrefs appStateStore,
      UserPrefs.PurchaseManagerPrefs purchaseSource,
      AdsManager adController,
      BGReportManagerUserPrefs speedScaleStore,
      PurchaseDataSource purchaseManager,
      PurchaseManager purchaseService,
      Navigator navigator,
      SideMenuAnalyticsManager sideMenuActions,
      ConsentManager consentManager,
      AccountSignInManager accountSignInManager) {
    // The result passes through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideSettings(appStateStore, purchaseSource, adController, speedScaleStore, purchaseManager, purchaseService, navigator, sideMenuActions, consentManager, accountSignInManager));
  }

  @Override
  public SettingsInteractor get() {
    // Each call reaches provideSettings again and so builds a new SettingsModel; this class keeps
    // no result.
    return proxyProvideSettings(
        module,
        (UserPrefs) appStateProvider.get(),
        (UserPrefs.PurchaseManagerPrefs) purchaseSourceProvider.get(),
        (AdsManager) adControllerProvider.get(),
        (BGReportManagerUserPrefs) speedScaleStoreProvider.get(),
        (PurchaseDataSource) purchaseManagerProvider.get(),
        (PurchaseManager) purchaseServiceProvider.get(),
        (Navigator) navigatorProvider.get(),
        (SideMenuAnalyticsManager) sideMenuActionsProvider.get(),
        (ConsentManager) consentManagerProvider.get(),
        (AccountSignInManager) accountSignInManagerProvider.get());
  }
}
