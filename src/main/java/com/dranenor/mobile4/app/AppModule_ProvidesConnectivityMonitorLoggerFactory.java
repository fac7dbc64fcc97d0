/*
 * Supplies a ConnectivityMonitorLogger by resolving a ReportLogger from its provider on each get
 * and passing it to AppModule's providesConnectivityMonitorLogger.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.ConnectivityMonitorLogger;
import com.dranenor.speedtestengine.reporting.ReportLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesConnectivityMonitorLoggerFactory implements Factory<ConnectivityMonitorLogger> {
  private final AppModule module;

  private final Provider<ReportLogger> reportLoggerProvider;

  public AppModule_ProvidesConnectivityMonitorLoggerFactory(AppModule module,
      Provider<ReportLogger> reportLoggerProvider) {
    this.module = module;
    this.reportLoggerProvider = reportLoggerProvider;
  }

  @Override
  public ConnectivityMonitorLogger get() {
    return providesConnectivityMonitorLogger(module, reportLoggerProvider.get());
  }

  public static AppModule_ProvidesConnectivityMonitorLoggerFactory create(AppModule module,
      Provider<ReportLogger> reportLoggerProvider) {
    return new AppModule_ProvidesConnectivityMonitorLoggerFactory(module, reportLoggerProvider);
  }

  /**
   * Wraps the module call in checkNotNullFromProvides, which throws NullPointerException on a null
   * result. No instance is kept, so each get yields whatever the module returns for that call.
   */
  public static ConnectivityMonitorLogger providesConnectivityMonitorLogger(AppModule instance,
      ReportLogger reportLogger) {
    return Preconditions.checkNotNullFromProvides(instance.providesConnectivityMonitorLogger(reportLogger));
  }
}
