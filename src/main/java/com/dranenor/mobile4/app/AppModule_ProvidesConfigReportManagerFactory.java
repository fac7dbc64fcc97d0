/*
 * Supplies a ConfigReportManager that AppModule builds from an ExecutorService, a
 * ReportBuilderFactory and a ConfigurationManager. get() resolves the three providers in that
 * order and passes the results through the static helper. Because of the helper's null check, the
 * caller gets either a non-null manager or an exception.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.ConfigurationManager;
import com.dranenor.speedtestengine.reporting.ConfigReportManager;
import com.dranenor.speedtestengine.reporting.ReportBuilderFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.concurrent.ExecutorService;

public final class AppModule_ProvidesConfigReportManagerFactory implements Factory<ConfigReportManager> {
  private final AppModule module;

  /**
   * Typed only as ExecutorService, so any executor the provider returns is accepted. Nothing here
   * checks its thread count or the order in which it runs tasks.
   */
  private final Provider<ExecutorService> serialBackgroundWorkerProvider;

  private final Provider<ReportBuilderFactory> factoryProvider;

  private final Provider<ConfigurationManager> managerProvider;

  public AppModule_ProvidesConfigReportManagerFactory(AppModule module,
      Provider<ExecutorService> serialBackgroundWorkerProvider,
      Provider<ReportBuilderFactory> factoryProvider, Provider<ConfigurationManager> managerProvider) {
    this.module = module;
    this.serialBackgroundWorkerProvider = serialBackgroundWorkerProvider;
    this.factoryProvider = factoryProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public ConfigReportManager get() {
    // The ConfigurationManager is resolved last. Asking for a report manager therefore also builds
    // a configuration manager, if that provider creates one on demand.
    return providesConfigReportManager(module, serialBackgroundWorkerProvider.get(), factoryProvider.get(), managerProvider.get());
  }

  public static AppModule_ProvidesConfigReportManagerFactory create(AppModule module,
      Provider<ExecutorService> serialBackgroundWorkerProvider,
      Provider<ReportBuilderFactory> factoryProvider, Provider<ConfigurationManager> managerProvider) {
    return new AppModule_ProvidesConfigReportManagerFactory(module, serialBackgroundWorkerProvider, factoryProvider, managerProvider);
  }

  public static ConfigReportManager providesConfigReportManager(AppModule module,
      ExecutorService serialBackgroundWorker, ReportBuilderFactory factory,
      ConfigurationManager manager) {
    return Preconditions.checkNotNullFromProvides(module.providesConfigReportManager(serialBackgroundWorker, factory, manager));
  }
}
