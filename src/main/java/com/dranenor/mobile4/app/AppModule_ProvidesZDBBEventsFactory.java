/*
 * Supplies ZDBBEvents from AppModule, fed by a MobileTracker, an AdsManager and a ConsentManager.
 * The three providers are stored unresolved at construction, so nothing is fetched until get runs.
 * The static helper then turns a null module result into NullPointerException rather than letting
 * it reach callers.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.ads.AdsManager;
import com.dranenor.speedtest.app.ConsentManager;
import com.dranenor.speedtest.app.ZDBBEvents;
import com.ziffdavis.zdbbmobiletracker.MobileTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds ZDBBEvents from the MobileTracker plus the ads and consent managers.
 */
public final class AppModule_ProvidesZDBBEventsFactory implements Factory {
  private final AppModule module;

  private final Provider zdbbTrackerProvider;

  private final Provider adsManagerProvider;

  private final Provider consentManagerProvider;

  public AppModule_ProvidesZDBBEventsFactory(AppModule module, Provider zdbbTracker, Provider adsManager,
      Provider consentManager) {
    this.module = module;
    this.zdbbTrackerProvider = zdbbTracker;
    this.adsManagerProvider = adsManager;
    this.consentManagerProvider = consentManager;
  }

  /**
   * The argument order of tracker, ads and consent must match the constructor. All three are raw
   * Provider, so a swapped pair compiles and fails only with ClassCastException inside get.
   */
  public static AppModule_ProvidesZDBBEventsFactory create(AppModule module, Provider zdbbTracker,
      Provider adsManager, Provider consentManager) {
    return new AppModule_ProvidesZDBBEventsFactory(module, zdbbTracker, adsManager, consentManager);
  }

  /**
   * Can be called directly with instances already in hand, skipping the providers, and it still
   * enforces a non-null result.
   */
  public static ZDBBEvents providesZDBBEvents(AppModule instance, MobileTracker zdbbTracker,
      AdsManager adsManager, ConsentManager consentManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesZDBBEvents(zdbbTracker, adsManager, consentManager));
  }

  @Override
  public ZDBBEvents get() {
    // Tracker, ads manager, then consent manager are resolved in that order on each call. The
    // tracker's value must be a MobileTracker.
    return providesZDBBEvents(module, (MobileTracker) zdbbTrackerProvider.get(), (AdsManager) adsManagerProvider.get(), (ConsentManager) consentManagerProvider.get());
  }
}
