/*
 * Supplies an AdsManagerLoader by calling the module's providesAdsManagerLoader with no inputs and
 * rejecting a null result. get() makes that call every time, so any reuse of one loader has to
 * come from outside this class.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.ads.AdsManagerLoader;

public final class AdsConfigFactory implements dagger.internal.Factory<AdsManagerLoader> {
  private final AppModule component;

  private AdsConfigFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public AdsManagerLoader get() {
    return provideAdsConfig(component);
  }

  public static AdsConfigFactory create(AppModule component) {
    return new AdsConfigFactory(component);
  }

  /** Proxies {@link AppModule#provideAdManagerFactory()}. */
  public static AdsManagerLoader provideAdsConfig(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providesAdsManagerLoader());
  }
}
