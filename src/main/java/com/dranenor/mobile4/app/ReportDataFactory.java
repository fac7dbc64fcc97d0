package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.ReportDataManager;
import com.dranenor.speedtestengine.reporting.ReportLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a ReportDataManager from a ReportLogger through AppModule. The logger is fetched on every
 * get().
 */
public final class ReportDataFactory implements Factory<ReportDataManager> {
  private final AppModule module;

  private final Provider<ReportLogger> reportProvider;

  private ReportDataFactory(AppModule module, Provider<ReportLogger> reportProvider) {
    this.module = module;
    this.reportProvider = reportProvider;
  }

  @Override
  public ReportDataManager get() {
    return provideReportData(module, reportProvider.get());
  }

  public static ReportDataFactory create(AppModule module,
      Provider<ReportLogger> reportProvider) {
    return new ReportDataFactory(module, reportProvider);
  }

  /**
   * A null from provideReportDataManager becomes a NullPointerException here.
   */
  public static ReportDataManager provideReportData(AppModule instance,
      ReportLogger reportLogger) {
    return Preconditions.checkNotNullFromProvides(instance.provideReportDataManager(reportLogger));
  }
}
