/*
 * Builds a PowerReport from an application Context, a BatteryReport and an AppVisibilityMonitor,
 * each obtained from its own Provider and passed to AppModule.providesPowerReport. Construction
 * only stores the providers. The dependencies are resolved when get() runs, and the static method
 * then checks that the report is non-null.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.app.AppVisibilityMonitor;
import com.dranenor.speedtestengine.BatteryReport;
import com.dranenor.speedtestengine.reporting.subreports.PowerReport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesPowerReportFactory implements Factory {
  private final AppModule module;

  /**
   * The factory only casts this provider's value to Context, so which Context reaches the module
   * depends on the provider passed in.
   */
  private final Provider appContextProvider;

  private final Provider batteryReportProvider;

  private final Provider appVisibilityMonitorProvider;

  public AppModule_ProvidesPowerReportFactory(AppModule module, Provider appContextProvider,
      Provider batteryReportProvider, Provider appVisibilityMonitorProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.batteryReportProvider = batteryReportProvider;
    this.appVisibilityMonitorProvider = appVisibilityMonitorProvider;
  }

  public static AppModule_ProvidesPowerReportFactory create(AppModule module,
      Provider appContextProvider, Provider batteryReportProvider,
      Provider appVisibilityMonitorProvider) {
    return new AppModule_ProvidesPowerReportFactory(module, appContextProvider, batteryReportProvider, appVisibilityMonitorProvider);
  }

  public static PowerReport providesPowerReport(AppModule module, Context appContext,
      BatteryReport batteryReport, AppVisibilityMonitor appVisibilityMonitor) {
    return Preconditions.checkNotNullFromProvides(module.providesPowerReport(appContext, batteryReport, appVisibilityMonitor));
  }

  @Override
  public PowerReport get() {
    // Resolves the context, battery report and visibility monitor in that order, and gets each
    // again on every call unless their providers reuse instances.
    return providesPowerReport(module, (Context) appContextProvider.get(), (BatteryReport) batteryReportProvider.get(), (AppVisibilityMonitor) appVisibilityMonitorProvider.get());
  }
}
