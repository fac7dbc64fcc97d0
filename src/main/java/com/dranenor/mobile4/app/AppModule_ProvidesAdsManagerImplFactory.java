/*
 * Builds the AdsManagerImpl that the AdsManager binding takes as input, feeding AppModule six
 * collaborators covering ad loading, purchases, the advertising-id preference, ads-free account
 * state, settings storage and configuration. The constructor, create() and the static provider
 * method all take these in one fixed order. get() resolves each provider in that order before
 * delegating to the module.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.ads.AdsManagerImpl;
import com.dranenor.speedtest.ads.AdsManagerLoader;
import com.dranenor.speedtest.app.privacy.GoogleAdvertisingIdPref;
import com.dranenor.speedtest.purchase.PurchaseManager;
import com.dranenor.speedtest.vpn.StAccountAdsFreePublisher;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.config.ConfigurationHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesAdsManagerImplFactory implements Factory {
  private final AppModule module;

  private final Provider adsManagerLoaderProvider;

  private final Provider purchaseManagerProvider;

  private final Provider gaidPrefProvider;

  private final Provider stAccountAdsFreePublisherProvider;

  private final Provider settingsDbProvider;

  private final Provider configurationHandlerProvider;

  /**
   * Parameters are positional and every Provider is raw, so swapping two providers still compiles
   * but fails at get() with ClassCastException. create() and its callers must pass them in exactly
   * this order.
   */
  public AppModule_ProvidesAdsManagerImplFactory(
      AppModule module,
      Provider adsManagerLoaderProvider,
      Provider purchaseManagerProvider,
      Provider gaidPrefProvider,
      Provider stAccountAdsFreePublisherProvider,
      Provider settingsDbProvider,
      Provider configurationHandlerProvider) {
    this.module = module;
    this.adsManagerLoaderProvider = adsManagerLoaderProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
    this.gaidPrefProvider = gaidPrefProvider;
    this.stAccountAdsFreePublisherProvider = stAccountAdsFreePublisherProvider;
    this.settingsDbProvider = settingsDbProvider;
    this.configurationHandlerProvider = configurationHandlerProvider;
  }

  @Override
  public AdsManagerImpl get() {
    // Each provider is queried on every get(), left to right. Unscoped providers therefore yield a
    // fresh set of dependencies per call, while scoped ones return shared instances.
    return providesAdsManagerImpl(
        module,
        (AdsManagerLoader) adsManagerLoaderProvider.get(),
        (PurchaseManager) purchaseManagerProvider.get(),
        (GoogleAdvertisingIdPref) gaidPrefProvider.get(),
        (StAccountAdsFreePublisher) stAccountAdsFreePublisherProvider.get(),
        (SettingsDb) settingsDbProvider.get(),
        (ConfigurationHandler) configurationHandlerProvider.get());
  }

  public static AppModule_ProvidesAdsManagerImplFactory create(
      AppModule module,
      Provider adsManagerLoaderProvider,
      Provider purchaseManagerProvider,
      Provider gaidPrefProvider,
      Provider stAccountAdsFreePublisherProvider,
      Provider settingsDbProvider,
      Provider configurationHandlerProvider) {
    return new AppModule_ProvidesAdsManagerImplFactory(
        module,
        adsManagerLoaderProvider,
        purchaseManagerProvider,
        gaidPrefProvider,
        stAccountAdsFreePublisherProvider,
        settingsDbProvider,
        configurationHandlerProvider);
  }

  public static AdsManagerImpl providesAdsManagerImpl(
      AppModule instance,
      AdsManagerLoader adsManagerLoader,
      PurchaseManager purchaseManager,
      GoogleAdvertisingIdPref gaidPref,
      StAccountAdsFreePublisher stAccountAdsFreePublisher,
      SettingsDb settingsDb,
      ConfigurationHandler configurationHandler) {
    // Throws NullPointerException if the module returns null, so the AdsManager binding built on
    // top never receives null.
    return Preconditions.checkNotNullFromProvides(
        instance.providesAdsManagerImpl(
            adsManagerLoader,
            purchaseManager,
            gaidPref,
            stAccountAdsFreePublisher,
            settingsDb,
            configurationHandler));
  }
}
