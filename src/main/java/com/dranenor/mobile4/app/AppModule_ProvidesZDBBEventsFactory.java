package com.dranenor.mobile4.app;

import com.dranenor.speedtest.ads.AdsManager;
import com.dranenor.speedtest.app.ConsentManager;
import com.dranenor.speedtest.app.ZDBBEvents;
import com.ziffdavis.zdbbmobiletracker.d;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds ZDBBEvents from a tracker of type d plus the ads and consent managers.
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

  public static AppModule_ProvidesZDBBEventsFactory create(AppModule module, Provider zdbbTracker,
      Provider adsManager, Provider consentManager) {
    return new AppModule_ProvidesZDBBEventsFactory(module, zdbbTracker, adsManager, consentManager);
  }

  public static ZDBBEvents providesZDBBEvents(AppModule instance, d zdbbTracker,
      AdsManager adsManager, ConsentManager consentManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesZDBBEvents(zdbbTracker, adsManager, consentManager));
  }

  @Override
  public ZDBBEvents get() {
    // Tracker, ads manager, then consent manager are resolved in that order on each call. The
    // tracker's value must be assignable to d.
    return providesZDBBEvents(module, (d) zdbbTrackerProvider.get(), (AdsManager) adsManagerProvider.get(), (ConsentManager) consentManagerProvider.get());
  }
}
