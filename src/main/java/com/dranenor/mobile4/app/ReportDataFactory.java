/*
 * Supplies a ConnectivityChangeLogger that AppModule.providesConnectivityChangeLogger builds from
 * a ReportLogger, routing get() through the static provideReportData.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.ConnectivityChangeLogger;
import com.dranenor.speedtestengine.reporting.ReportLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a ConnectivityChangeLogger from a ReportLogger through AppModule. The logger is fetched on every
 * get().
 */
public final class ReportDataFactory implements Factory<ConnectivityChangeLogger> {
  private final AppModule module;

  /**
   * reportProvider supplies the ReportLogger. Whether the same logger comes back on each call is
   * up to this provider.
   */
  private final Provider<ReportLogger> reportProvider;

  private ReportDataFactory(AppModule module, Provider<ReportLogger> reportProvider) {
    this.module = module;
    this.reportProvider = reportProvider;
  }

  @Override
  public ConnectivityChangeLogger get() {
    return provideReportData(module, reportProvider.get());
  }

  public static ReportDataFactory create(AppModule module,
      Provider<ReportLogger> reportProvider) {
    // create() only stores its arguments, so no provider is called until get().
    return new ReportDataFactory(module, reportProvider);
  }

  /**
   * A null from provideConnectivityChangeLogger becomes a NullPointerException here.
   */
  public static ConnectivityChangeLogger provideReportData(AppModule instance,
      ReportLogger reportLogger) {
    return Preconditions.checkNotNullFromProvides(instance.providesConnectivityChangeLogger(reportLogger));
  }
}
