/*
 * Dagger factory for the EngineConfig. Each get() resolves a Context, a
 * NetworkStatusMetricProvider and a PersonalBestMetricProvider and passes them to
 * AppModule.providesSpeedTestHandlerMetrics. create() stores the module and providers without
 * resolving anything. The static provide method runs the same construction with ready instances.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.PersonalBestMetricProvider;
import com.dranenor.speedtest.app.networkstatus.NetworkStatusMetricProvider;
import com.dranenor.speedtestengine.EngineConfig;

public final class NetworkStatusFactory6 implements dagger.internal.Factory<EngineConfig> {
  private final AppModule module;

  private final dagger.internal.Provider<Context> contextProvider;

  private final dagger.internal.Provider<NetworkStatusMetricProvider> networkStatusProvider;

  private final dagger.internal.Provider<PersonalBestMetricProvider> appSettingsProvider;

  private NetworkStatusFactory6(AppModule module,
      dagger.internal.Provider<Context> contextProvider,
      dagger.internal.Provider<NetworkStatusMetricProvider> networkStatusProvider,
      dagger.internal.Provider<PersonalBestMetricProvider> appSettingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.networkStatusProvider = networkStatusProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public EngineConfig get() {
    // appSettingsProvider supplies the PersonalBestMetricProvider; the provider order here matches
    // the parameter order of the static method.
    return provideNetworkStatusMonitor(module, contextProvider.get(), networkStatusProvider.get(), appSettingsProvider.get());
  }

  public static NetworkStatusFactory6 create(AppModule module,
      dagger.internal.Provider<Context> contextProvider,
      dagger.internal.Provider<NetworkStatusMetricProvider> networkStatusProvider,
      dagger.internal.Provider<PersonalBestMetricProvider> appSettingsProvider) {
    return new NetworkStatusFactory6(module, contextProvider, networkStatusProvider, appSettingsProvider);
  }

  public static EngineConfig provideNetworkStatusMonitor(AppModule module, Context context,
      NetworkStatusMetricProvider monitor, PersonalBestMetricProvider appSettings) {
    // A null from the module is rejected with a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providesSpeedTestHandlerMetrics(context, monitor, appSettings));
  }
}
