/*
 * Supplies an AmazonAdsManager that AppModule builds from a Context, an AdsManager and the
 * ConfigurationHandler. get() resolves the three providers and routes them through the static
 * providesAmazonAdsManager. That method delegates to the module and rejects a null result.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.ads.AdsManager;
import com.dranenor.speedtest.ads.AmazonAdsManager;
import com.dranenor.speedtestengine.config.ConfigurationHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesAmazonAdsManagerFactory implements Factory {
  private final AppModule module;

  private final Provider contextProvider;

  /**
   * Yields the AdsManager interface rather than AdsManagerImpl, so the Amazon manager depends only
   * on the abstraction.
   */
  private final Provider adsManagerProvider;

  private final Provider configurationHandlerProvider;

  public AppModule_ProvidesAmazonAdsManagerFactory(
      AppModule module,
      Provider contextProvider,
      Provider adsManagerProvider,
      Provider configurationHandlerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.configurationHandlerProvider = configurationHandlerProvider;
  }

  @Override
  public AmazonAdsManager get() {
    // Dependencies are resolved in constructor order on each call: context first, then the ads
    // manager, then the configuration handler.
    return providesAmazonAdsManager(
        module,
        (Context) contextProvider.get(),
        (AdsManager) adsManagerProvider.get(),
        (ConfigurationHandler) configurationHandlerProvider.get());
  }

  public static AppModule_ProvidesAmazonAdsManagerFactory create(
      AppModule module,
      Provider contextProvider,
      Provider adsManagerProvider,
      Provider configurationHandlerProvider) {
    return new AppModule_ProvidesAmazonAdsManagerFactory(
        module, contextProvider, adsManagerProvider, configurationHandlerProvider);
  }

  public static AmazonAdsManager providesAmazonAdsManager(
      AppModule instance,
      Context context,
      AdsManager adsManager,
      ConfigurationHandler configurationHandler) {
    return Preconditions.checkNotNullFromProvides(instance.providesAmazonAdsManager(context, adsManager, configurationHandler));
  }
}
