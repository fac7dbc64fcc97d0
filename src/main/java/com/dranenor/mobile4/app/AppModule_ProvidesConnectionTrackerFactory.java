/*
 * Supplies a ConnectionTracker that AppModule builds from an Android Context, an
 * AppVisibilityMonitor, an ExecutorService and a ServiceStateReportFactory. The four providers are
 * held until get(), which resolves them in that order and passes them through the static helper to
 * the module. The helper turns a null result from the module into an immediate
 * NullPointerException.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.app.AppVisibilityMonitor;
import com.dranenor.speedtestengine.reporting.ConnectionTracker;
import com.dranenor.speedtestengine.reporting.ServiceStateReportFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.concurrent.ExecutorService;

public final class AppModule_ProvidesConnectionTrackerFactory implements Factory<ConnectionTracker> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppVisibilityMonitor> appVisibilityMonitorProvider;

  /**
   * Any ExecutorService the provider returns is accepted. This class never submits work to it and
   * only passes it on.
   */
  private final Provider<ExecutorService> serialBackgroundWorkerProvider;

  private final Provider<ServiceStateReportFactory> serviceStateReportFactoryProvider;

  public AppModule_ProvidesConnectionTrackerFactory(AppModule module,
      Provider<Context> contextProvider, Provider<AppVisibilityMonitor> appVisibilityMonitorProvider,
      Provider<ExecutorService> serialBackgroundWorkerProvider,
      Provider<ServiceStateReportFactory> serviceStateReportFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appVisibilityMonitorProvider = appVisibilityMonitorProvider;
    this.serialBackgroundWorkerProvider = serialBackgroundWorkerProvider;
    this.serviceStateReportFactoryProvider = serviceStateReportFactoryProvider;
  }

  @Override
  public ConnectionTracker get() {
    // Context is resolved first. Nothing here checks which kind of Context it is, such as
    // application or activity, before it is passed to the module.
    return providesConnectionTracker(module, contextProvider.get(), appVisibilityMonitorProvider.get(), serialBackgroundWorkerProvider.get(), serviceStateReportFactoryProvider.get());
  }

  public static AppModule_ProvidesConnectionTrackerFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<AppVisibilityMonitor> appVisibilityMonitorProvider,
      Provider<ExecutorService> serialBackgroundWorkerProvider,
      Provider<ServiceStateReportFactory> serviceStateReportFactoryProvider) {
    return new AppModule_ProvidesConnectionTrackerFactory(module, contextProvider, appVisibilityMonitorProvider, serialBackgroundWorkerProvider, serviceStateReportFactoryProvider);
  }

  public static ConnectionTracker providesConnectionTracker(AppModule module, Context context,
      AppVisibilityMonitor appVisibilityMonitor, ExecutorService serialBackgroundWorker,
      ServiceStateReportFactory serviceStateReportFactory) {
    // Callers that already hold the four dependencies can call this directly and get the same null
    // check as get().
    return Preconditions.checkNotNullFromProvides(module.providesConnectionTracker(context, appVisibilityMonitor, serialBackgroundWorker, serviceStateReportFactory));
  }
}
