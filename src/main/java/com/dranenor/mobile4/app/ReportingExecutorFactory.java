/*
 * Assembles a ReportController by passing a PartialFailedConfigStorage, a ReportManager, an
 * ExecutorService and a NetworkMonitor into AppModule.provideReportingExecutor. Two of its input
 * types are the outputs of other factories here: PartialFailedSettingsFactory produces
 * PartialFailedConfigStorage, and ReportingServiceFactory2 produces ReportManager. Its own output
 * type, ReportController, is an input of SpeedTestTaskFactory. Changing the module signature means
 * changing get, create and the static method together.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.net.NetworkMonitor;
import com.dranenor.speedtestengine.reporting.PartialFailedConfigStorage;
import com.dranenor.speedtestengine.reporting.ReportController;
import com.dranenor.speedtestengine.reporting.ReportManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.concurrent.ExecutorService;

/**
 * Builds a ReportController from the settings, a ReportManager, an ExecutorService and a
 * NetworkMonitor. Each get resolves all four and calls the module again.
 */
public final class ReportingExecutorFactory implements Factory<ReportController> {
  private final AppModule module;

  /**
   * Supplies the PartialFailedConfigStorage passed first, named settings here and in the module
   * call.
   */
  private final Provider<PartialFailedConfigStorage> settingsProvider;

  /**
   * Supplies the ReportManager passed second.
   */
  private final Provider<ReportManager> managerControlProvider;

  /**
   * Supplies the ExecutorService passed third. This factory neither creates nor shuts down the
   * executor.
   */
  private final Provider<ExecutorService> serviceProvider;

  /**
   * Supplies the NetworkMonitor passed last.
   */
  private final Provider<NetworkMonitor> netProvider;

  private ReportingExecutorFactory(AppModule module, Provider<PartialFailedConfigStorage> settingsProvider,
      Provider<ReportManager> managerControlProvider, Provider<ExecutorService> serviceProvider,
      Provider<NetworkMonitor> netProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.managerControlProvider = managerControlProvider;
    this.serviceProvider = serviceProvider;
    this.netProvider = netProvider;
  }

  @Override
  public ReportController get() {
    // Providers are queried left to right. If the settings provider throws, no
    // ReportManager, executor or monitor is requested.
    return provideReportingExecutor(module, settingsProvider.get(), managerControlProvider.get(), serviceProvider.get(), netProvider.get());
  }

  /**
   * Stores the providers without checking them for null. A null provider fails only when get
   * dereferences it.
   */
  public static ReportingExecutorFactory create(AppModule module,
      Provider<PartialFailedConfigStorage> settingsProvider, Provider<ReportManager> managerControlProvider,
      Provider<ExecutorService> serviceProvider, Provider<NetworkMonitor> netProvider) {
    return new ReportingExecutorFactory(module, settingsProvider, managerControlProvider, serviceProvider, netProvider);
  }

  /**
   * Returns the module's controller, or throws NullPointerException if the module returns null.
   */
  public static ReportController provideReportingExecutor(AppModule instance,
      PartialFailedConfigStorage settings, ReportManager managerControl, ExecutorService service,
      NetworkMonitor net) {
    return Preconditions.checkNotNullFromProvides(instance.provideReportingExecutor(settings, managerControl, service, net));
  }
}
