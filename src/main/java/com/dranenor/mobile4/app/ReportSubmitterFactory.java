/*
 * Supplies a ReportConfigListener by passing a ReportLogger to
 * AppModule.providesReportConfigListener. get() fetches the logger, and the static
 * provideReportSubmitter does the module call and the null check.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.reporting.ReportConfigListener;
import com.dranenor.speedtestengine.reporting.ReportLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReportSubmitterFactory implements Factory<ReportConfigListener> {
  private final AppModule module;

  private final Provider<ReportLogger> reportLoggerProvider;

  private ReportSubmitterFactory(AppModule module, Provider<ReportLogger> reportLoggerProvider) {
    this.module = module;
    this.reportLoggerProvider = reportLoggerProvider;
  }

  @Override
  public ReportConfigListener get() {
    return provideReportSubmitter(module, reportLoggerProvider.get());
  }

  public static ReportSubmitterFactory create(AppModule module,
      Provider<ReportLogger> reportLoggerProvider) {
    return new ReportSubmitterFactory(module, reportLoggerProvider);
  }

  public static ReportConfigListener provideReportSubmitter(AppModule module,
      ReportLogger reportLogger) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so no
    // null listener reaches callers.
    return Preconditions.checkNotNullFromProvides(module.providesReportConfigListener(reportLogger));
  }
}
