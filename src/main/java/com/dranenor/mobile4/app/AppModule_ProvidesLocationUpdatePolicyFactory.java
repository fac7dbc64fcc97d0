/*
 * Supplies a LocationUpdatePolicy by resolving a CurrentLocationManager on each get and passing it
 * to AppModule.providesLocationUpdatePolicy. The result is checked for null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.CurrentLocationManager;
import com.dranenor.speedtestengine.LocationUpdatePolicy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesLocationUpdatePolicyFactory
    implements Factory<LocationUpdatePolicy> {
  private final AppModule module;

  /**
   * The only dependency; its provider is not touched until get runs.
   */
  private final Provider<CurrentLocationManager> currentLocationManagerProvider;

  public AppModule_ProvidesLocationUpdatePolicyFactory(
      AppModule module, Provider<CurrentLocationManager> currentLocationManagerProvider) {
    this.module = module;
    this.currentLocationManagerProvider = currentLocationManagerProvider;
  }

  @Override
  public LocationUpdatePolicy get() {
    // Each call asks the provider for a CurrentLocationManager again and invokes the module method
    // again; this class keeps no policy.
    return providesLocationUpdatePolicy(module, currentLocationManagerProvider.get());
  }

  public static AppModule_ProvidesLocationUpdatePolicyFactory create(
      AppModule module, Provider<CurrentLocationManager> currentLocationManagerProvider) {
    return new AppModule_ProvidesLocationUpdatePolicyFactory(
        module, currentLocationManagerProvider);
  }

  /**
   * Proxies {@link AppModule#providesLocationUpdatePolicy(CurrentLocationManager)}.
   */
  public static LocationUpdatePolicy providesLocationUpdatePolicy(
      AppModule instance, CurrentLocationManager currentLocationManager) {
    // A null policy from the module triggers a NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.providesLocationUpdatePolicy(currentLocationManager));
  }
}
