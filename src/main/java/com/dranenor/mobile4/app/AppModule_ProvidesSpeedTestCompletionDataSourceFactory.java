/*
 * Dagger factory that produces a SpeedTestCompletionDataSource from the module, fed with a
 * SpeedTestHandler fetched from its provider. The factory keeps only the module and that provider.
 * get() resolves the handler and passes it to the static method, which wraps the module call in a
 * non-null check.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.SpeedTestCompletionDataSource;
import com.dranenor.speedtestengine.SpeedTestHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesSpeedTestCompletionDataSourceFactory implements Factory<SpeedTestCompletionDataSource> {
  private final AppModule module;

  private final Provider<SpeedTestHandler> speedTestHandlerProvider;

  public AppModule_ProvidesSpeedTestCompletionDataSourceFactory(
      AppModule module, Provider<SpeedTestHandler> speedTestHandlerProvider) {
    this.module = module;
    this.speedTestHandlerProvider = speedTestHandlerProvider;
  }

  @Override
  public SpeedTestCompletionDataSource get() {
    return providesSpeedTestCompletionDataSource(module, speedTestHandlerProvider.get());
  }

  public static AppModule_ProvidesSpeedTestCompletionDataSourceFactory create(
      AppModule module, Provider<SpeedTestHandler> speedTestHandlerProvider) {
    return new AppModule_ProvidesSpeedTestCompletionDataSourceFactory(module, speedTestHandlerProvider);
  }

  public static SpeedTestCompletionDataSource providesSpeedTestCompletionDataSource(
      AppModule instance, SpeedTestHandler speedTestHandler) {
    // A null from the module's method surfaces here as a NullPointerException raised by
    // checkNotNullFromProvides, rather than later at the consumer.
    return Preconditions.checkNotNullFromProvides(
        instance.providesSpeedTestCompletionDataSource(speedTestHandler));
  }
}
