package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.PartialFailedConfig;
import com.dranenor.speedtestengine.DaoAccessor;
import com.dranenor.speedtestengine.reporting.ReportQueue;

/**
 * Builds the ReportQueue from an PartialFailedConfig and a DaoAccessor through
 * AppModule.provideReportSink. ReportUploaderFactory also takes a ReportQueue; the two work on the
 * same queue only if that binding hands out one shared instance.
 */
public final class ReportSinkFactory implements dagger.internal.Factory<ReportQueue> {
  private final AppModule module;

  private final dagger.internal.Provider<PartialFailedConfig> engineRunnerProvider;

  private final dagger.internal.Provider<DaoAccessor> reportingSourceProvider;

  private ReportSinkFactory(AppModule module,
      dagger.internal.Provider<PartialFailedConfig> engineRunnerProvider,
      dagger.internal.Provider<DaoAccessor> reportingSourceProvider) {
    this.module = module;
    this.engineRunnerProvider = engineRunnerProvider;
    this.reportingSourceProvider = reportingSourceProvider;
  }

  @Override
  public ReportQueue get() {
    return provideReportSink(module, engineRunnerProvider.get(), reportingSourceProvider.get());
  }

  public static ReportSinkFactory create(AppModule module,
      dagger.internal.Provider<PartialFailedConfig> engineRunnerProvider,
      dagger.internal.Provider<DaoAccessor> reportingSourceProvider) {
    return new ReportSinkFactory(module, engineRunnerProvider, reportingSourceProvider);
  }

  public static ReportQueue provideReportSink(AppModule module, PartialFailedConfig runner,
      DaoAccessor reportingSource) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providesReportQueue(runner, reportingSource));
  }
}
