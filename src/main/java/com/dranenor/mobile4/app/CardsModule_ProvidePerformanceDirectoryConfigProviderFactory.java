/*
 * Supplies a PerformanceDirectoryConfigProvider by asking a CardsModule to build one from a
 * ConnectivityMonitor and a ConfigurationHandler. Both sit behind providers and are resolved only
 * inside get(). get() then calls the static providePerformanceDirectoryConfigProvider, which
 * invokes the module and converts a null return into a NullPointerException.
 */
package com.dranenor.mobile4.app;

import com.dranenor.commoncardsframework.compareResults.PerformanceDirectoryConfigProvider;
import com.dranenor.speedtest.app.net.ConnectivityMonitor;
import com.dranenor.speedtestengine.config.ConfigurationHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CardsModule_ProvidePerformanceDirectoryConfigProviderFactory implements Factory<PerformanceDirectoryConfigProvider> {
  private final CardsModule module;

  /**
   * Deferred via a provider; the monitor is not obtained until get() runs.
   */
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  /**
   * Likewise deferred until get().
   */
  private final Provider<ConfigurationHandler> configurationHandlerProvider;

  public CardsModule_ProvidePerformanceDirectoryConfigProviderFactory(CardsModule module,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<ConfigurationHandler> configurationHandlerProvider) {
    this.module = module;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.configurationHandlerProvider = configurationHandlerProvider;
  }

  @Override
  public PerformanceDirectoryConfigProvider get() {
    // Arguments are evaluated left to right, so the connectivity monitor is obtained before the
    // configuration handler. If the monitor provider throws, the handler provider is never called.
    return providePerformanceDirectoryConfigProvider(module, connectivityMonitorProvider.get(), configurationHandlerProvider.get());
  }

  public static CardsModule_ProvidePerformanceDirectoryConfigProviderFactory create(
      CardsModule module, Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<ConfigurationHandler> configurationHandlerProvider) {
    return new CardsModule_ProvidePerformanceDirectoryConfigProviderFactory(module, connectivityMonitorProvider, configurationHandlerProvider);
  }

  /**
   * Static form for callers that have already resolved both inputs, bypassing the providers.
   */
  public static PerformanceDirectoryConfigProvider providePerformanceDirectoryConfigProvider(
      CardsModule instance, ConnectivityMonitor connectivityMonitor,
      ConfigurationHandler configurationHandler) {
    // The null check applies to the module's return value, not to the inputs.
    return Preconditions.checkNotNullFromProvides(
        instance.providePerformanceDirectoryConfigProvider(connectivityMonitor, configurationHandler));
  }
}
