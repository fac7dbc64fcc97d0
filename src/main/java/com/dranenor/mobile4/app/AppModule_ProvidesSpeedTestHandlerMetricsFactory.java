/*
 * Dagger factory that obtains SpeedTestHandlerMetrics from the module, giving it an Android
 * Context plus two metric sources, one for network status and one for personal bests. The
 * constructor and create() just hold the module and three providers. get() resolves the Context,
 * then the network status source, then the personal best source, and passes them in that order to
 * the static method. That method calls the module and rejects a null result.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.PersonalBestMetricProvider;
import com.dranenor.speedtest.app.networkstatus.NetworkStatusMetricProvider;
import com.dranenor.speedtestengine.SpeedTestHandlerMetrics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesSpeedTestHandlerMetricsFactory implements Factory<SpeedTestHandlerMetrics> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NetworkStatusMetricProvider> networkStatusMetricProvider;

  private final Provider<PersonalBestMetricProvider> personalBestMetricProvider;

  public AppModule_ProvidesSpeedTestHandlerMetricsFactory(
      AppModule module, Provider<Context> contextProvider, Provider<NetworkStatusMetricProvider> networkStatusMetricProvider, Provider<PersonalBestMetricProvider> personalBestMetricProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.networkStatusMetricProvider = networkStatusMetricProvider;
    this.personalBestMetricProvider = personalBestMetricProvider;
  }

  @Override
  public SpeedTestHandlerMetrics get() {
    // If any of the three providers throws, the ones after it are not called and the module method
    // does not run.
    return providesSpeedTestHandlerMetrics(module, contextProvider.get(), networkStatusMetricProvider.get(), personalBestMetricProvider.get());
  }

  public static AppModule_ProvidesSpeedTestHandlerMetricsFactory create(
      AppModule module, Provider<Context> contextProvider, Provider<NetworkStatusMetricProvider> networkStatusMetricProvider, Provider<PersonalBestMetricProvider> personalBestMetricProvider) {
    return new AppModule_ProvidesSpeedTestHandlerMetricsFactory(module, contextProvider, networkStatusMetricProvider, personalBestMetricProvider);
  }

  /**
   * The parameters named networkStatusProvider and personalBestProvider receive already resolved
   * objects, not providers. They are handed to the module unchanged, and a null result from the
   * module becomes a NullPointerException.
   */
  public static SpeedTestHandlerMetrics providesSpeedTestHandlerMetrics(
      AppModule instance, Context context, NetworkStatusMetricProvider networkStatusProvider, PersonalBestMetricProvider personalBestProvider) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesSpeedTestHandlerMetrics(context, networkStatusProvider, personalBestProvider));
  }
}
