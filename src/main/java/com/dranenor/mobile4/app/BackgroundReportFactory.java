/*
 * Produces a ReportingService by resolving four providers on each get() and handing them, in
 * declaration order, to the module's provideReportingService. Nothing is cached here, so two get()
 * calls make two module calls. The static provideBackgroundReport lets a caller pass the four
 * values directly and still get the same non-null check.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.app.AppVisibilityMonitor;
import com.dranenor.speedtestengine.reporting.ReportingService;
import com.dranenor.speedtestengine.reporting.ServiceStateReportFactory;

import java.util.concurrent.ExecutorService;

/**
 * Supplies the ReportingService, which provideReportingService builds from a Context, an
 * AppVisibilityMonitor, an ExecutorService and a ServiceStateReportFactory.
 */
public final class BackgroundReportFactory implements dagger.internal.Factory<ReportingService> {
  private final AppModule component;

  private final dagger.internal.Provider<Context> first;

  private final dagger.internal.Provider<AppVisibilityMonitor> second;

  /**
   * The ExecutorService is passed straight to the module; this class never submits work to it or
   * shuts it down.
   */
  private final dagger.internal.Provider<ExecutorService> third;

  private final dagger.internal.Provider<ServiceStateReportFactory> fourth;

  private BackgroundReportFactory(AppModule component, dagger.internal.Provider<Context> first, dagger.internal.Provider<AppVisibilityMonitor> second, dagger.internal.Provider<ExecutorService> third, dagger.internal.Provider<ServiceStateReportFactory> fourth) {
    this.component = component;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  @Override
  public ReportingService get() {
    // The Context is resolved first and the ServiceStateReportFactory last. A lookup that throws
    // stops the remaining ones and skips the module call.
    return provideBackgroundReport(component, first.get(), second.get(), third.get(), fourth.get());
  }

  public static BackgroundReportFactory create(AppModule component, dagger.internal.Provider<Context> first, dagger.internal.Provider<AppVisibilityMonitor> second, dagger.internal.Provider<ExecutorService> third, dagger.internal.Provider<ServiceStateReportFactory> fourth) {
    return new BackgroundReportFactory(component, first, second, third, fourth);
  }

  /** Proxies {@link AppModule#provideReportingService(Context, AppVisibilityMonitor, ExecutorService, ServiceStateReportFactory)}. */
  public static ReportingService provideBackgroundReport(AppModule instance, Context arg0, AppVisibilityMonitor arg1, ExecutorService arg2, ServiceStateReportFactory arg3) {
    // A null from the module becomes a NullPointerException here instead of a null
    // ReportingService.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideReportingService(arg0, arg1, arg2, arg3));
  }
}
