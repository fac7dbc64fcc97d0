/*
 * Dagger factory that assembles the SpeedTestHandler from eleven resolved dependencies plus one
 * unresolved provider. The constructor and create() only store the module and twelve providers,
 * and nothing is fetched until get(). get() resolves eleven of the providers in parameter order
 * and passes them, together with the WifiStatus provider itself, to the static
 * providesSpeedTestHandler. That method forwards everything to the module and rejects a null
 * result. Because the WifiStatus provider reaches the module unresolved, the module decides when,
 * or whether, a WifiStatus is obtained.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.UserTestOptionsDataSource;
import com.dranenor.speedtest.app.NativeLibraryLoader;
import com.dranenor.speedtest.app.ZDBBEvents;
import com.dranenor.speedtestengine.ConfigurationProvider;
import com.dranenor.speedtestengine.ServerProvider;
import com.dranenor.speedtestengine.SpeedTestHandler;
import com.dranenor.speedtestengine.SpeedTestHandlerMetrics;
import com.dranenor.speedtestengine.SuiteRunnerCompatFactory;
import com.dranenor.speedtestengine.TraceRouteManager;
import com.dranenor.speedtestengine.WifiStatus;
import com.dranenor.speedtestengine.reporting.IspInfo;
import com.dranenor.speedtestengine.reporting.SpeedTestHandlerReportBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.concurrent.ExecutorService;

public final class AppModule_ProvidesSpeedTestHandlerFactory implements Factory<SpeedTestHandler> {
  private final AppModule module;

  private final Provider<SpeedTestHandlerMetrics> metricsProvider;

  private final Provider<ZDBBEvents> zdbbEventsProvider;

  private final Provider<ExecutorService> executorServiceProvider;

  private final Provider<ConfigurationProvider> configProvider;

  private final Provider<ServerProvider> serverProvider;

  private final Provider<NativeLibraryLoader> nativeLibraryLoaderProvider;

  private final Provider<TraceRouteManager> traceRouteManagerProvider;

  private final Provider<com.dranenor.speedtestengine.reporting.IspInfo.Provider> ispInfoProvider;

  private final Provider<SpeedTestHandlerReportBuilder> speedTestHandlerReportBuilderProvider;

  private final Provider<UserTestOptionsDataSource> userTestOptionsDataSourceProvider;

  private final Provider<SuiteRunnerCompatFactory> suiteRunnerCompatFactoryProvider;

  /**
   * Unlike every other provider field, this one is never resolved in this class; get() passes it
   * through as it is.
   */
  private final Provider<WifiStatus> wifiConfigProvider;

  /**
   * Providers are stored without checks. A null one fails only when get() dereferences it, except
   * the WifiStatus provider, which would reach the module as null.
   */
  public AppModule_ProvidesSpeedTestHandlerFactory(
      AppModule module,
      Provider<SpeedTestHandlerMetrics> metricsProvider,
      Provider<ZDBBEvents> zdbbEventsProvider,
      Provider<ExecutorService> executorServiceProvider,
      Provider<ConfigurationProvider> configProvider,
      Provider<ServerProvider> serverProvider,
      Provider<NativeLibraryLoader> nativeLibraryLoaderProvider,
      Provider<TraceRouteManager> traceRouteManagerProvider,
      Provider<IspInfo.Provider> ispInfoProvider,
      Provider<SpeedTestHandlerReportBuilder> speedTestHandlerReportBuilderProvider,
      Provider<UserTestOptionsDataSource> userTestOptionsDataSourceProvider,
      Provider<SuiteRunnerCompatFactory> suiteRunnerCompatFactoryProvider,
      Provider<WifiStatus> wifiConfigProvider) {
    this.module = module;
    this.metricsProvider = metricsProvider;
    this.zdbbEventsProvider = zdbbEventsProvider;
    this.executorServiceProvider = executorServiceProvider;
    this.configProvider = configProvider;
    this.serverProvider = serverProvider;
    this.nativeLibraryLoaderProvider = nativeLibraryLoaderProvider;
    this.traceRouteManagerProvider = traceRouteManagerProvider;
    this.ispInfoProvider = ispInfoProvider;
    this.speedTestHandlerReportBuilderProvider = speedTestHandlerReportBuilderProvider;
    this.userTestOptionsDataSourceProvider = userTestOptionsDataSourceProvider;
    this.suiteRunnerCompatFactoryProvider = suiteRunnerCompatFactoryProvider;
    this.wifiConfigProvider = wifiConfigProvider;
  }

  @Override
  public SpeedTestHandler get() {
    // The eleven get() calls run left to right as written, so the metrics are fetched first and
    // the SuiteRunnerCompatFactory last. If any provider throws, the later ones are not called and
    // the module is never reached. The WifiStatus provider is passed without get(); this compiles
    // because the static method's last parameter is a javax.inject.Provider, which the stored
    // provider type can be assigned to.
    return providesSpeedTestHandler(module, metricsProvider.get(), zdbbEventsProvider.get(), executorServiceProvider.get(), configProvider.get(), serverProvider.get(), nativeLibraryLoaderProvider.get(), traceRouteManagerProvider.get(), ispInfoProvider.get(), speedTestHandlerReportBuilderProvider.get(), userTestOptionsDataSourceProvider.get(), suiteRunnerCompatFactoryProvider.get(), wifiConfigProvider);
  }

  /**
   * Takes the same thirteen arguments in the same order as the constructor and adds no checks or
   * caching.
   */
  public static AppModule_ProvidesSpeedTestHandlerFactory create(
      AppModule module,
      Provider<SpeedTestHandlerMetrics> metricsProvider,
      Provider<ZDBBEvents> zdbbEventsProvider,
      Provider<ExecutorService> executorServiceProvider,
      Provider<ConfigurationProvider> configProvider,
      Provider<ServerProvider> serverProvider,
      Provider<NativeLibraryLoader> nativeLibraryLoaderProvider,
      Provider<TraceRouteManager> traceRouteManagerProvider,
      Provider<IspInfo.Provider> ispInfoProvider,
      Provider<SpeedTestHandlerReportBuilder> speedTestHandlerReportBuilderProvider,
      Provider<UserTestOptionsDataSource> userTestOptionsDataSourceProvider,
      Provider<SuiteRunnerCompatFactory> suiteRunnerCompatFactoryProvider,
      Provider<WifiStatus> wifiConfigProvider) {
    return new AppModule_ProvidesSpeedTestHandlerFactory(module, metricsProvider, zdbbEventsProvider, executorServiceProvider, configProvider, serverProvider, nativeLibraryLoaderProvider, traceRouteManagerProvider, ispInfoProvider, speedTestHandlerReportBuilderProvider, userTestOptionsDataSourceProvider, suiteRunnerCompatFactoryProvider, wifiConfigProvider);
  }

  /**
   * Usable without a factory instance when the caller already holds every resolved dependency. The
   * last parameter stays a provider, so the caller must still supply a javax.inject.Provider for
   * WifiStatus rather than a WifiStatus.
   */
  public static SpeedTestHandler providesSpeedTestHandler(
      AppModule instance,
      SpeedTestHandlerMetrics metrics,
      ZDBBEvents zdbbEvents,
      ExecutorService executorService,
      ConfigurationProvider configProvider,
      ServerProvider serverProvider,
      NativeLibraryLoader nativeLibraryLoader,
      TraceRouteManager traceRouteManager,
      IspInfo.Provider ispInfoProvider,
      SpeedTestHandlerReportBuilder handlerReportBuilder,
      UserTestOptionsDataSource userTestOptionsDataSource,
      SuiteRunnerCompatFactory suiteRunnerCompatFactory,
      javax.inject.Provider<WifiStatus> wifiConfigProvider) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // SpeedTestHandler handed out by this factory is never null.
    return Preconditions.checkNotNullFromProvides(
        instance.providesSpeedTestHandler(metrics, zdbbEvents, executorService, configProvider, serverProvider, nativeLibraryLoader, traceRouteManager, ispInfoProvider, handlerReportBuilder, userTestOptionsDataSource, suiteRunnerCompatFactory, wifiConfigProvider));
  }
}
