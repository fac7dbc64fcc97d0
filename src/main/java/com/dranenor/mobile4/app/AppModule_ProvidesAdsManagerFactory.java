/*
 * Exposes an AdsManager by passing the AdsManagerImpl from its provider to
 * AppModule.providesAdsManager. Consumers can then depend on the interface while the
 * implementation is bound separately.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.ads.AdsManager;
import com.dranenor.speedtest.ads.AdsManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesAdsManagerFactory implements Factory {
  private final AppModule module;

  private final Provider adsManagerImplProvider;

  public AppModule_ProvidesAdsManagerFactory(AppModule module, Provider adsManagerImplProvider) {
    this.module = module;
    this.adsManagerImplProvider = adsManagerImplProvider;
  }

  @Override
  public AdsManager get() {
    // The AdsManagerImpl comes from its own binding, so that binding's scoping decides whether
    // every AdsManager returned here shares one implementation.
    return providesAdsManager(module, (AdsManagerImpl) adsManagerImplProvider.get());
  }

  public static AppModule_ProvidesAdsManagerFactory create(
      AppModule module, Provider adsManagerImplProvider) {
    return new AppModule_ProvidesAdsManagerFactory(module, adsManagerImplProvider);
  }

  public static AdsManager providesAdsManager(AppModule instance, AdsManagerImpl adsManagerImpl) {
    return Preconditions.checkNotNullFromProvides(instance.providesAdsManager(adsManagerImpl));
  }
}
