/*
 * Binds UserLocationSource by passing a CurrentLocationManager to
 * AppModule.providesUserLocationSource. get() resolves engineProvider and forwards it to the
 * static provideConsumerMapsData, which null-checks the module's result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.consumermapssdk.data.UserLocationSource;
import com.dranenor.speedtestengine.CurrentLocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies UserLocationSource from AppModule.provideMapsJ. engineProvider holds the
 * CurrentLocationManager it is built from.
 */
public final class ConsumerMapsDataProviderFactory implements Factory<UserLocationSource> {
  private final AppModule module;
  /**
   * Supplies the CurrentLocationManager; no engine object is involved despite the name.
   */
  private final Provider<CurrentLocationManager> engineProvider;

  private ConsumerMapsDataProviderFactory(AppModule module, Provider<CurrentLocationManager> engineProvider) {
    this.module = module;
    this.engineProvider = engineProvider;
  }

  @Override
  public UserLocationSource get() {
    return provideConsumerMapsData(module, engineProvider.get());
  }

  public static ConsumerMapsDataProviderFactory create(
          AppModule module, Provider<CurrentLocationManager> engineProvider) {
    return new ConsumerMapsDataProviderFactory(module, engineProvider);
  }

  /**
   * Throws NullPointerException through checkNotNullFromProvides when providesUserLocationSource
   * returns null.
   */
  public static UserLocationSource provideConsumerMapsData(AppModule instance, CurrentLocationManager currentLocationManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesUserLocationSource(currentLocationManager));
  }
}
