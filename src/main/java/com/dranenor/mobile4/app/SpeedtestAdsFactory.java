/*
 * Supplies a ConsentAnalyticsInitializer that AppModule.provideAdsController builds from a
 * ConsentManager. get() fetches the ConsentManager and forwards to the static provideSpeedtestAds.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.ConsentAnalyticsInitializer;
import com.dranenor.speedtest.app.ConsentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SpeedtestAdsFactory implements Factory<ConsentAnalyticsInitializer> {
  private final AppModule module;

  /**
   * adsProvider yields the ConsentManager input.
   */
  private final Provider<ConsentManager> adsProvider;

  private SpeedtestAdsFactory(AppModule module, Provider<ConsentManager> adsProvider) {
    this.module = module;
    this.adsProvider = adsProvider;
  }

  @Override
  public ConsentAnalyticsInitializer get() {
    return provideSpeedtestAds(module, adsProvider.get());
  }

  public static SpeedtestAdsFactory create(AppModule module,
      Provider<ConsentManager> adsProvider) {
    return new SpeedtestAdsFactory(module, adsProvider);
  }

  public static ConsentAnalyticsInitializer provideSpeedtestAds(AppModule instance,
      ConsentManager adManager) {
    // The module method is provideAdsController, while the result type is
    // ConsentAnalyticsInitializer. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAdsController(adManager));
  }
}
