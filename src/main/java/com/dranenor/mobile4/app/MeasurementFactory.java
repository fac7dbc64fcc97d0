/*
 * Dagger factory for VideoStageEventSource: each get fetches the CurrentLocationManager from its
 * provider and asks AppModule.provideVideoStageEventSource for a source, which must not be null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.CurrentLocationManager;
import com.dranenor.speedtestengine.VideoStageEventSource;

public final class MeasurementFactory implements dagger.internal.Factory {
  private final AppModule module;

  private final dagger.internal.Provider currentLocationManagerProvider;

  private MeasurementFactory(AppModule module, dagger.internal.Provider currentLocationManagerProvider) {
    this.module = module;
    this.currentLocationManagerProvider = currentLocationManagerProvider;
  }

  @Override
  public VideoStageEventSource get() {
    // No caching here: two get calls mean two provider lookups and two module calls.
    return proxyProvideVideoStageEventSource(module, (CurrentLocationManager) currentLocationManagerProvider.get());
  }

  public static MeasurementFactory create(AppModule module, dagger.internal.Provider currentLocationManagerProvider) {
    return new MeasurementFactory(module, currentLocationManagerProvider);
  }

  public static VideoStageEventSource proxyProvideVideoStageEventSource(AppModule instance,
      CurrentLocationManager currentLocationManager) {
    // A null from the module becomes a NullPointerException at this point.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideVideoStageEventSource(currentLocationManager));
  }
}
