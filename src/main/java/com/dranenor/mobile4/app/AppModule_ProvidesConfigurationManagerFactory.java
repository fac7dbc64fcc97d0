/*
 * Assembles a ConfigurationManager from nine dependencies through
 * AppModule.providesConfigurationManager. They include the speed-test engine, server manager, data
 * source and refetch sentinel. The ConfigCallParameterCollector is handled differently from the
 * rest: get() does not resolve it but passes its provider object through unchanged, so the module
 * decides when and how often a collector is built. Every other provider is asked once per get(),
 * in parameter order. The static helper checks the module's result for null before returning it.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtestengine.ConfigCallParameterCollector;
import com.dranenor.speedtestengine.ConfigDataSource;
import com.dranenor.speedtestengine.ConfigurationManager;
import com.dranenor.speedtestengine.ConfigurationProvider;
import com.dranenor.speedtestengine.CurrentLocationManager;
import com.dranenor.speedtestengine.ServerManager;
import com.dranenor.speedtestengine.SpeedTestEngine;
import com.dranenor.speedtestengine.config.ConfigurationHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.concurrent.ExecutorService;

public final class AppModule_ProvidesConfigurationManagerFactory implements Factory<ConfigurationManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ExecutorService> executorServiceProvider;

  private final Provider<SpeedTestEngine> speedTestEngineProvider;

  private final Provider<ConfigurationHandler> configHandlerProvider;

  private final Provider<ServerManager> serverManagerProvider;

  /**
   * This provider is passed on as it is. It is the one field whose get() this class never calls,
   * so creating a ConfigurationManager does not by itself build a collector.
   */
  private final Provider<ConfigCallParameterCollector> configCallParameterCollectorProvider;

  private final Provider<ConfigDataSource> configDataSourceProvider;

  /**
   * Requested through the nested ConfigurationProvider.ConfigRefetchSentinel interface, so any
   * binding for that interface can fill it, not only one particular implementation.
   */
  private final Provider<ConfigurationProvider.ConfigRefetchSentinel> configRefetchSentinelProvider;

  private final Provider<CurrentLocationManager> currentLocationManagerProvider;

  public AppModule_ProvidesConfigurationManagerFactory(AppModule module,
      Provider<Context> contextProvider, Provider<ExecutorService> executorServiceProvider,
      Provider<SpeedTestEngine> speedTestEngineProvider, Provider<ConfigurationHandler> configHandlerProvider,
      Provider<ServerManager> serverManagerProvider,
      Provider<ConfigCallParameterCollector> configCallParameterCollectorProvider,
      Provider<ConfigDataSource> configDataSourceProvider,
      Provider<ConfigurationProvider.ConfigRefetchSentinel> configRefetchSentinelProvider,
      Provider<CurrentLocationManager> currentLocationManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.executorServiceProvider = executorServiceProvider;
    this.speedTestEngineProvider = speedTestEngineProvider;
    this.configHandlerProvider = configHandlerProvider;
    this.serverManagerProvider = serverManagerProvider;
    this.configCallParameterCollectorProvider = configCallParameterCollectorProvider;
    this.configDataSourceProvider = configDataSourceProvider;
    this.configRefetchSentinelProvider = configRefetchSentinelProvider;
    this.currentLocationManagerProvider = currentLocationManagerProvider;
  }

  @Override
  public ConfigurationManager get() {
    // Arguments are evaluated left to right. Context, executor, engine, handler and server manager
    // are resolved before the data source, sentinel and location manager. The collector argument
    // is the provider itself, so no collector is built at this point.
    return providesConfigurationManager(module, contextProvider.get(), executorServiceProvider.get(), speedTestEngineProvider.get(), configHandlerProvider.get(), serverManagerProvider.get(), configCallParameterCollectorProvider, configDataSourceProvider.get(), configRefetchSentinelProvider.get(), currentLocationManagerProvider.get());
  }

  public static AppModule_ProvidesConfigurationManagerFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<ExecutorService> executorServiceProvider,
      Provider<SpeedTestEngine> speedTestEngineProvider, Provider<ConfigurationHandler> configHandlerProvider,
      Provider<ServerManager> serverManagerProvider,
      Provider<ConfigCallParameterCollector> configCallParameterCollectorProvider,
      Provider<ConfigDataSource> configDataSourceProvider,
      Provider<ConfigurationProvider.ConfigRefetchSentinel> configRefetchSentinelProvider,
      Provider<CurrentLocationManager> currentLocationManagerProvider) {
    return new AppModule_ProvidesConfigurationManagerFactory(module, contextProvider, executorServiceProvider, speedTestEngineProvider, configHandlerProvider, serverManagerProvider, configCallParameterCollectorProvider, configDataSourceProvider, configRefetchSentinelProvider, currentLocationManagerProvider);
  }

  /**
   * The collector parameter is typed javax.inject.Provider while the field is
   * dagger.internal.Provider. The call compiles because the Dagger type can be passed where the
   * javax type is expected, so the module relies only on the standard get() contract.
   */
  public static ConfigurationManager providesConfigurationManager(AppModule module, Context context,
      ExecutorService executorService, SpeedTestEngine speedTestEngine,
      ConfigurationHandler configurationHandler, ServerManager serverManager,
      javax.inject.Provider<ConfigCallParameterCollector> configCallParameterCollector,
      ConfigDataSource configDataSource, ConfigurationProvider.ConfigRefetchSentinel configRefetchSentinel,
      CurrentLocationManager currentLocationManager) {
    return Preconditions.checkNotNullFromProvides(module.providesConfigurationManager(context, executorService, speedTestEngine, configurationHandler, serverManager, configCallParameterCollector, configDataSource, configRefetchSentinel, currentLocationManager));
  }
}
