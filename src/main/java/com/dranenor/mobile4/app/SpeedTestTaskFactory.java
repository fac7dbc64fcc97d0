/*
 * Hands seven dependencies to AppModule.provideSpeedTestTask. These include a ReportController,
 * the output type of ReportingExecutorFactory, and a SpeedTestHandler, the output type of
 * SpeedTestEngineFactory, alongside ConfigurationManager, ServerManager, NetworkMonitor,
 * LaunchTypeDetector and NativeLibraryLoader. The result,
 * ReportController.ReportControllerFactory, is a type nested inside ReportController. Because the
 * controller and handler are requested from their providers on each get, whether successive
 * results share them depends on how those providers are scoped.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.NativeLibraryLoader;
import com.dranenor.speedtest.app.net.NetworkMonitor;
import com.dranenor.speedtestengine.ConfigurationManager;
import com.dranenor.speedtestengine.ServerManager;
import com.dranenor.speedtestengine.SpeedTestHandler;
import com.dranenor.speedtestengine.reporting.LaunchTypeDetector;
import com.dranenor.speedtestengine.reporting.ReportController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces a ReportController.ReportControllerFactory from seven dependencies, including a
 * ReportController and a SpeedTestHandler. Every get resolves all seven again and calls the module
 * anew.
 */
public final class SpeedTestTaskFactory implements Factory<ReportController.ReportControllerFactory> {
  private final AppModule module;

  /**
   * Supplies the ReportController passed first.
   */
  private final Provider<ReportController> reportProvider;

  /**
   * Supplies the ConfigurationManager passed second.
   */
  private final Provider<ConfigurationManager> configurationManagerProvider;

  /**
   * Supplies the ServerManager passed third.
   */
  private final Provider<ServerManager> serverManagerProvider;

  /**
   * Supplies the SpeedTestHandler passed fourth, under the name engine.
   */
  private final Provider<SpeedTestHandler> engineProvider;

  /**
   * Supplies the NetworkMonitor passed fifth.
   */
  private final Provider<NetworkMonitor> netProvider;

  /**
   * Supplies the LaunchTypeDetector passed sixth.
   */
  private final Provider<LaunchTypeDetector> launchTypeDetectorProvider;

  /**
   * Supplies the NativeLibraryLoader passed seventh, under the name device.
   */
  private final Provider<NativeLibraryLoader> deviceProvider;

  private SpeedTestTaskFactory(AppModule module, Provider<ReportController> reportProvider,
      Provider<ConfigurationManager> configurationManagerProvider, Provider<ServerManager> serverManagerProvider,
      Provider<SpeedTestHandler> engineProvider, Provider<NetworkMonitor> netProvider,
      Provider<LaunchTypeDetector> launchTypeDetectorProvider, Provider<NativeLibraryLoader> deviceProvider) {
    this.module = module;
    this.reportProvider = reportProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.serverManagerProvider = serverManagerProvider;
    this.engineProvider = engineProvider;
    this.netProvider = netProvider;
    this.launchTypeDetectorProvider = launchTypeDetectorProvider;
    this.deviceProvider = deviceProvider;
  }

  /**
   * Providers are resolved in field order, report first and device last. If one throws, the later
   * ones are not requested and the module is not called.
   */
  @Override
  public ReportController.ReportControllerFactory get() {
    return provideSpeedTestTask(module, reportProvider.get(), configurationManagerProvider.get(), serverManagerProvider.get(), engineProvider.get(), netProvider.get(), launchTypeDetectorProvider.get(), deviceProvider.get());
  }

  /**
   * Stores all eight arguments as given without null checks. A null provider surfaces only as
   * NullPointerException in get.
   */
  public static SpeedTestTaskFactory create(AppModule module, Provider<ReportController> reportProvider,
      Provider<ConfigurationManager> configurationManagerProvider, Provider<ServerManager> serverManagerProvider,
      Provider<SpeedTestHandler> engineProvider, Provider<NetworkMonitor> netProvider,
      Provider<LaunchTypeDetector> launchTypeDetectorProvider, Provider<NativeLibraryLoader> deviceProvider) {
    return new SpeedTestTaskFactory(module, reportProvider, configurationManagerProvider, serverManagerProvider, engineProvider, netProvider, launchTypeDetectorProvider, deviceProvider);
  }

  /**
   * Returns the module's factory, or throws NullPointerException if it is null.
   */
  public static ReportController.ReportControllerFactory provideSpeedTestTask(AppModule instance,
      ReportController report, ConfigurationManager configurationManager, ServerManager serverManager,
      SpeedTestHandler engine, NetworkMonitor net, LaunchTypeDetector launchTypeDetector, NativeLibraryLoader device) {
    return Preconditions.checkNotNullFromProvides(instance.provideSpeedTestTask(report, configurationManager, serverManager, engine, net, launchTypeDetector, device));
  }
}
