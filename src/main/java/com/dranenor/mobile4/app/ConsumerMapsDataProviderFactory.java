package com.dranenor.mobile4.app;

import com.dranenor.speedtest.consumermapssdk.data.ConsumerMapsData;
import com.dranenor.speedtestengine.CurrentLocationManager;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Supplies ConsumerMapsData from AppModule.provideMapsJ. engineProvider holds the
 * CurrentLocationManager it is built from.
 */
public final class ConsumerMapsDataProviderFactory implements c<ConsumerMapsData> {
  private final AppModule module;
  private final f<CurrentLocationManager> engineProvider;

  private ConsumerMapsDataProviderFactory(AppModule module, f<CurrentLocationManager> engineProvider) {
    this.module = module;
    this.engineProvider = engineProvider;
  }

  /**
   * The location manager is resolved on every call, and no result is stored.
   */
  @Override
  public ConsumerMapsData get() {
    return provideConsumerMapsData(module, engineProvider.get());
  }

  public static ConsumerMapsDataProviderFactory create(
          AppModule module, f<CurrentLocationManager> engineProvider) {
    return new ConsumerMapsDataProviderFactory(module, engineProvider);
  }

  public static ConsumerMapsData provideConsumerMapsData(AppModule instance, CurrentLocationManager currentLocationManager) {
    return e.e(instance.provideMapsJ(currentLocationManager));
  }
}
