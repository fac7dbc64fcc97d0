/*
 * Builds the SpeedTestHandler by passing eleven dependencies to AppModule.provideSpeedTestEngine.
 * Ten of them are resolved with get at each call. The last, listenerProvider, is handed over as a
 * provider, so the handler receives a way to fetch the listener rather than the listener itself.
 * The handler type produced here is consumed by ResultFactory2 and SpeedTestTaskFactory. When
 * matching arguments, go by the field types rather than the field names.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.NetworkStateTracker;
import com.dranenor.speedtest.app.NativeLibraryLoader;
import com.dranenor.speedtestengine.EngineConfig;
import com.dranenor.speedtestengine.SuiteRunnerCompatFactory;
import com.dranenor.speedtestengine.EngineState;
import com.dranenor.speedtestengine.ServerListenerHost;
import com.dranenor.speedtestengine.StatsCollector;
import com.dranenor.speedtestengine.SpeedTestHandler;
import com.dranenor.speedtestengine.reporting.IspInfo;
import com.dranenor.speedtestengine.reporting.SpeedTestHandlerReportBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.concurrent.ExecutorService;

public final class SpeedTestEngineFactory implements Factory<SpeedTestHandler> {
  private final AppModule module;

  /**
   * Supplies the EngineConfig passed first.
   */
  private final Provider<EngineConfig> configProvider;

  /**
   * Supplies the ExecutorService passed second.
   */
  private final Provider<ExecutorService> serviceProvider;

  /**
   * Supplies the EngineState passed third.
   */
  private final Provider<EngineState> stateProvider;

  /**
   * Supplies the ServerListenerHost passed fourth.
   */
  private final Provider<ServerListenerHost> serverListenerHostProvider;

  /**
   * Supplies the NativeLibraryLoader passed fifth, under the name device.
   */
  private final Provider<NativeLibraryLoader> deviceProvider;

  /**
   * Supplies the StatsCollector passed sixth, under the name speedTestConfig.
   */
  private final Provider<StatsCollector> speedTestConfigProvider;

  /**
   * Supplies the IspInfo.Provider passed seventh as reportConfig. That type is nested in IspInfo
   * and is not the injection Provider wrapping it.
   */
  private final Provider<IspInfo.Provider> reportConfigProvider;

  /**
   * Supplies the SpeedTestHandlerReportBuilder passed eighth, under the name forwarder.
   */
  private final Provider<SpeedTestHandlerReportBuilder> forwarderProvider;

  /**
   * Supplies the NetworkStateTracker passed ninth.
   */
  private final Provider<NetworkStateTracker> networkStateTrackerProvider;

  /**
   * Supplies the SuiteRunnerCompatFactory passed tenth, under the name hooks.
   */
  private final Provider<SuiteRunnerCompatFactory> hooksProvider;

  /**
   * Wildcard-typed, so this class places no constraint on what it supplies. It is never resolved
   * here and is passed through as the eleventh argument.
   */
  private final Provider<?> listenerProvider;

  private SpeedTestEngineFactory(AppModule module, Provider<EngineConfig> configProvider,
      Provider<ExecutorService> serviceProvider, Provider<EngineState> stateProvider,
      Provider<ServerListenerHost> serverListenerHostProvider, Provider<NativeLibraryLoader> deviceProvider,
      Provider<StatsCollector> speedTestConfigProvider,
      Provider<IspInfo.Provider> reportConfigProvider, Provider<SpeedTestHandlerReportBuilder> forwarderProvider,
      Provider<NetworkStateTracker> networkStateTrackerProvider, Provider<SuiteRunnerCompatFactory> hooksProvider,
      Provider<?> listenerProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.serviceProvider = serviceProvider;
    this.stateProvider = stateProvider;
    this.serverListenerHostProvider = serverListenerHostProvider;
    this.deviceProvider = deviceProvider;
    this.speedTestConfigProvider = speedTestConfigProvider;
    this.reportConfigProvider = reportConfigProvider;
    this.forwarderProvider = forwarderProvider;
    this.networkStateTrackerProvider = networkStateTrackerProvider;
    this.hooksProvider = hooksProvider;
    this.listenerProvider = listenerProvider;
  }

  /**
   * Ten providers are resolved left to right, config first. listenerProvider goes in unresolved,
   * so building the handler does not request the listener, and the handler decides when, or
   * whether, to call get on it.
   */
  @Override
  public SpeedTestHandler get() {
    return provideSpeedTestEngine(module, configProvider.get(), serviceProvider.get(), stateProvider.get(), serverListenerHostProvider.get(), deviceProvider.get(), speedTestConfigProvider.get(), reportConfigProvider.get(), forwarderProvider.get(), networkStateTrackerProvider.get(), hooksProvider.get(), listenerProvider);
  }

  public static SpeedTestEngineFactory create(AppModule module, Provider<EngineConfig> configProvider,
      Provider<ExecutorService> serviceProvider, Provider<EngineState> stateProvider,
      Provider<ServerListenerHost> serverListenerHostProvider, Provider<NativeLibraryLoader> deviceProvider,
      Provider<StatsCollector> speedTestConfigProvider,
      Provider<IspInfo.Provider> reportConfigProvider, Provider<SpeedTestHandlerReportBuilder> forwarderProvider,
      Provider<NetworkStateTracker> networkStateTrackerProvider, Provider<SuiteRunnerCompatFactory> hooksProvider,
      Provider<?> listenerProvider) {
    return new SpeedTestEngineFactory(module, configProvider, serviceProvider, stateProvider, serverListenerHostProvider, deviceProvider, speedTestConfigProvider, reportConfigProvider, forwarderProvider, networkStateTrackerProvider, hooksProvider, listenerProvider);
  }

  /**
   * The last parameter is declared as javax.inject.Provider, and get passes a
   * dagger.internal.Provider into it. This is accepted because the Dagger type is assignable to
   * it. A null handler from the module throws NullPointerException.
   */
  public static SpeedTestHandler provideSpeedTestEngine(AppModule instance, EngineConfig config,
      ExecutorService service, EngineState state, ServerListenerHost serverListenerHost, NativeLibraryLoader device,
      StatsCollector speedTestConfig, IspInfo.Provider reportConfig, SpeedTestHandlerReportBuilder forwarder,
      NetworkStateTracker networkStateTracker, SuiteRunnerCompatFactory hooks, javax.inject.Provider<?> listener) {
    return Preconditions.checkNotNullFromProvides(instance.provideSpeedTestEngine(config, service, state, serverListenerHost, device, speedTestConfig, reportConfig, forwarder, networkStateTracker, hooks, listener));
  }
}
