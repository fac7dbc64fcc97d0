package com.dranenor.mobile4.app;

import com.dranenor.speedtest.ads.AdsManager;
import com.dranenor.speedtest.ads.AdsManagerImpl;

/**
 * Wraps the AdsManagerImpl from first into an AdsManager via provideAdController. AdsProviderFactory2
 * produces the AdsManagerImpl type this takes, and AdFactory in turn takes the AdsManager type.
 */
public final class AdProviderFactory implements dagger.internal.Factory<AdsManager> {
  private final AppModule component;

  private final dagger.internal.Provider<AdsManagerImpl> first;

  private AdProviderFactory(AppModule component, dagger.internal.Provider<AdsManagerImpl> first) {
    this.component = component;
    this.first = first;
  }

  @Override
  public AdsManager get() {
    return provideAdProvider(component, first.get());
  }

  public static AdProviderFactory create(AppModule component, dagger.internal.Provider<AdsManagerImpl> first) {
    return new AdProviderFactory(component, first);
  }

  /** Proxies {@link AppModule#provideAdController(AdsManagerImpl)}. */
  public static AdsManager provideAdProvider(AppModule instance, AdsManagerImpl arg0) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providesAdsManager(arg0));
  }
}
