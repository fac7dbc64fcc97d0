/*
 * Supplies a ConnectivityChangeLogger by resolving a ReportLogger from its provider and passing it
 * to AppModule.providesConnectivityChangeLogger. The static helper serves both get() and direct
 * callers. It throws a NullPointerException if the module returns null, so an injected logger is
 * never null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.ConnectivityChangeLogger;
import com.dranenor.speedtestengine.reporting.ReportLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesConnectivityChangeLoggerFactory implements Factory<ConnectivityChangeLogger> {
  private final AppModule module;

  private final Provider<ReportLogger> reportLoggerProvider;

  public AppModule_ProvidesConnectivityChangeLoggerFactory(AppModule module,
      Provider<ReportLogger> reportLoggerProvider) {
    this.module = module;
    this.reportLoggerProvider = reportLoggerProvider;
  }

  @Override
  public ConnectivityChangeLogger get() {
    // The ReportLogger is fetched on every call, so the factory keeps no logger between
    // injections.
    return providesConnectivityChangeLogger(module, reportLoggerProvider.get());
  }

  public static AppModule_ProvidesConnectivityChangeLoggerFactory create(AppModule module,
      Provider<ReportLogger> reportLoggerProvider) {
    return new AppModule_ProvidesConnectivityChangeLoggerFactory(module, reportLoggerProvider);
  }

  public static ConnectivityChangeLogger providesConnectivityChangeLogger(AppModule module,
      ReportLogger reportLogger) {
    return Preconditions.checkNotNullFromProvides(module.providesConnectivityChangeLogger(reportLogger));
  }
}
