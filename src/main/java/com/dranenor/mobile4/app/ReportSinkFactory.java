package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.EngineRunner;
import com.dranenor.speedtestengine.ReportingSource;
import com.dranenor.speedtestengine.reporting.ReportQueue;

/**
 * Builds the ReportQueue from an EngineRunner and a ReportingSource through
 * AppModule.provideReportSink. ReportUploaderFactory also takes a ReportQueue; the two work on the
 * same queue only if that binding hands out one shared instance.
 */
public final class ReportSinkFactory implements dagger.internal.Factory<ReportQueue> {
  private final AppModule module;

  private final dagger.internal.Provider<EngineRunner> engineRunnerProvider;

  private final dagger.internal.Provider<ReportingSource> reportingSourceProvider;

  private ReportSinkFactory(AppModule module,
      dagger.internal.Provider<EngineRunner> engineRunnerProvider,
      dagger.internal.Provider<ReportingSource> reportingSourceProvider) {
    this.module = module;
    this.engineRunnerProvider = engineRunnerProvider;
    this.reportingSourceProvider = reportingSourceProvider;
  }

  @Override
  public ReportQueue get() {
    return provideReportSink(module, engineRunnerProvider.get(), reportingSourceProvider.get());
  }

  public static ReportSinkFactory create(AppModule module,
      dagger.internal.Provider<EngineRunner> engineRunnerProvider,
      dagger.internal.Provider<ReportingSource> reportingSourceProvider) {
    return new ReportSinkFactory(module, engineRunnerProvider, reportingSourceProvider);
  }

  public static ReportQueue provideReportSink(AppModule module, EngineRunner runner,
      ReportingSource reportingSource) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideReportSink(runner, reportingSource));
  }
}
