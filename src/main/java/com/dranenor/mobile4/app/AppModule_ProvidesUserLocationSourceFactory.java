/*
 * Turns the graph's CurrentLocationManager into a UserLocationSource by passing it to
 * AppModule.providesUserLocationSource. The location manager is fetched from its provider on every
 * get, not when this factory is created, and the module method runs again each time.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.consumermapssdk.data.UserLocationSource;
import com.dranenor.speedtestengine.CurrentLocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesUserLocationSourceFactory implements Factory<UserLocationSource> {
  private final AppModule module;

  private final Provider<CurrentLocationManager> currentLocationManagerProvider;

  public AppModule_ProvidesUserLocationSourceFactory(AppModule module,
      Provider<CurrentLocationManager> currentLocationManagerProvider) {
    this.module = module;
    this.currentLocationManagerProvider = currentLocationManagerProvider;
  }

  @Override
  public UserLocationSource get() {
    return providesUserLocationSource(module, currentLocationManagerProvider.get());
  }

  public static AppModule_ProvidesUserLocationSourceFactory create(AppModule module,
      Provider<CurrentLocationManager> currentLocationManagerProvider) {
    return new AppModule_ProvidesUserLocationSourceFactory(module, currentLocationManagerProvider);
  }

  public static UserLocationSource providesUserLocationSource(AppModule instance,
      CurrentLocationManager currentLocationManager) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException,
    // so this binding never hands out a null UserLocationSource.
    return Preconditions.checkNotNullFromProvides(instance.providesUserLocationSource(currentLocationManager));
  }
}
