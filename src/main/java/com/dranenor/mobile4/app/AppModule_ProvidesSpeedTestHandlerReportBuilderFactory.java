/*
 * Dagger factory that builds the SpeedTestHandlerReportBuilder from an ExecutorService, a
 * ResultReporter and a SuiteReportManager. Each dependency is held as a provider and resolved only
 * when get() runs. The resolved objects go, in that order, through the static
 * providesSpeedTestHandlerReportBuilder, which calls the module and fails fast if it returns null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.ResultReporter;
import com.dranenor.speedtestengine.reporting.SpeedTestHandlerReportBuilder;
import com.dranenor.speedtestengine.reporting.SuiteReportManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.concurrent.ExecutorService;

public final class AppModule_ProvidesSpeedTestHandlerReportBuilderFactory implements Factory<SpeedTestHandlerReportBuilder> {
  private final AppModule module;

  /**
   * This class never submits work to the executor; it passes the instance unchanged to the module.
   */
  private final Provider<ExecutorService> serialBackgroundWorkerProvider;

  private final Provider<ResultReporter> resultReporterProvider;

  private final Provider<SuiteReportManager> suiteReportManagerProvider;

  public AppModule_ProvidesSpeedTestHandlerReportBuilderFactory(
      AppModule module,
      Provider<ExecutorService> serialBackgroundWorkerProvider,
      Provider<ResultReporter> resultReporterProvider,
      Provider<SuiteReportManager> suiteReportManagerProvider) {
    this.module = module;
    this.serialBackgroundWorkerProvider = serialBackgroundWorkerProvider;
    this.resultReporterProvider = resultReporterProvider;
    this.suiteReportManagerProvider = suiteReportManagerProvider;
  }

  @Override
  public SpeedTestHandlerReportBuilder get() {
    // Dependencies are resolved in the order executor, reporter, then suite report manager. If a
    // provider throws, the later ones are not called and the module is never reached.
    return providesSpeedTestHandlerReportBuilder(module, serialBackgroundWorkerProvider.get(), resultReporterProvider.get(), suiteReportManagerProvider.get());
  }

  public static AppModule_ProvidesSpeedTestHandlerReportBuilderFactory create(
      AppModule module,
      Provider<ExecutorService> serialBackgroundWorkerProvider,
      Provider<ResultReporter> resultReporterProvider,
      Provider<SuiteReportManager> suiteReportManagerProvider) {
    return new AppModule_ProvidesSpeedTestHandlerReportBuilderFactory(module, serialBackgroundWorkerProvider, resultReporterProvider, suiteReportManagerProvider);
  }

  /**
   * The parameter names differ from the field names, but the mapping is purely positional: worker,
   * then reporter, then suite report manager.
   */
  public static SpeedTestHandlerReportBuilder providesSpeedTestHandlerReportBuilder(
      AppModule instance,
      ExecutorService serialBackgroundWorker,
      ResultReporter reporter,
      SuiteReportManager suiteReportManager) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesSpeedTestHandlerReportBuilder(serialBackgroundWorker, reporter, suiteReportManager));
  }
}
