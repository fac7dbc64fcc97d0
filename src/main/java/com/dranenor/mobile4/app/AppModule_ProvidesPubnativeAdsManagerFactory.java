/*
 * Supplies a PubnativeAdsManager to Dagger by delegating to AppModule.providesPubnativeAdsManager.
 * Each get call asks the three providers for an Application, an AdsManager and a
 * ConfigurationHandler, then passes them with the stored module to the static helper. The helper
 * calls the module method and rejects a null result. This class keeps no built instance, so every
 * get invokes the module method again.
 */
package com.dranenor.mobile4.app;

import android.app.Application;

import com.dranenor.speedtest.ads.AdsManager;
import com.dranenor.speedtest.ads.PubnativeAdsManager;
import com.dranenor.speedtestengine.config.ConfigurationHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesPubnativeAdsManagerFactory implements Factory<PubnativeAdsManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<ConfigurationHandler> configurationHandlerProvider;

  public AppModule_ProvidesPubnativeAdsManagerFactory(AppModule module,
      Provider<Application> applicationProvider, Provider<AdsManager> adsManagerProvider,
      Provider<ConfigurationHandler> configurationHandlerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.configurationHandlerProvider = configurationHandlerProvider;
  }

  @Override
  public PubnativeAdsManager get() {
    // Java evaluates arguments left to right, so the application provider is queried first; if it
    // throws, the later providers are never asked.
    return providesPubnativeAdsManager(module, applicationProvider.get(), adsManagerProvider.get(), configurationHandlerProvider.get());
  }

  /**
   * Same as the constructor: it only stores the providers and calls none of them, so no dependency
   * is resolved until get.
   */
  public static AppModule_ProvidesPubnativeAdsManagerFactory create(AppModule module,
      Provider<Application> applicationProvider, Provider<AdsManager> adsManagerProvider,
      Provider<ConfigurationHandler> configurationHandlerProvider) {
    return new AppModule_ProvidesPubnativeAdsManagerFactory(module, applicationProvider, adsManagerProvider, configurationHandlerProvider);
  }

  /**
   * Usable without a factory instance when the dependencies are already at hand; get funnels
   * through here so the null check applies on both paths.
   */
  public static PubnativeAdsManager providesPubnativeAdsManager(AppModule instance,
      Application application, AdsManager adsManager,
      ConfigurationHandler configurationHandler) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get never hands null to its caller.
    return Preconditions.checkNotNullFromProvides(instance.providesPubnativeAdsManager(application, adsManager, configurationHandler));
  }
}
