package com.dranenor.mobile4.app;

import com.dranenor.speedtest.ads.AdManagerFactory;

/**
 * Has no inputs: every get() just calls provideAdManagerFactory on the module, so create() needs
 * only the module.
 */
public final class AdsConfigFactory implements dagger.internal.Factory<AdManagerFactory> {
  private final AppModule component;

  private AdsConfigFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public AdManagerFactory get() {
    return provideAdsConfig(component);
  }

  public static AdsConfigFactory create(AppModule component) {
    return new AdsConfigFactory(component);
  }

  /** Proxies {@link AppModule#provideAdManagerFactory()}. */
  public static AdManagerFactory provideAdsConfig(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAdManagerFactory());
  }
}
