/*
 * Produces an AppStartupObserver for Dagger from four inputs: an ActivityMonitor, a
 * BGReportManager, an AppVersionManager and an Android Context. create() only stores the module
 * and the providers. get() pulls one value from each provider and hands them, in that order, to
 * AppModule.provideBackgroundReport, and a null result is rejected.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.app.ActivityMonitor;
import com.dranenor.speedtest.app.AppVersionManager;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The type produced is AppStartupObserver, and the module method behind it is
 * provideBackgroundReport.
 */
public final class BackgroundReportFactory2 implements Factory<AppStartupObserver> {
  private final AppModule module;

  private final Provider<ActivityMonitor> activityMonitorProvider;

  private final Provider<BGReportManager> bgReportManagerProvider;

  private final Provider<AppVersionManager> appVersionManagerProvider;

  private final Provider<Context> contextProvider;

  private BackgroundReportFactory2(AppModule module,
      Provider<ActivityMonitor> activityMonitorProvider,
      Provider<BGReportManager> bgReportManagerProvider,
      Provider<AppVersionManager> appVersionManagerProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.activityMonitorProvider = activityMonitorProvider;
    this.bgReportManagerProvider = bgReportManagerProvider;
    this.appVersionManagerProvider = appVersionManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppStartupObserver get() {
    // Arguments are evaluated left to right, so the activity monitor is fetched first and the
    // Context last. If one provider throws, the later ones are not called and no observer is
    // built.
    return provideBackgroundReport(module, activityMonitorProvider.get(), bgReportManagerProvider.get(), appVersionManagerProvider.get(), contextProvider.get());
  }

  public static BackgroundReportFactory2 create(AppModule module,
      Provider<ActivityMonitor> activityMonitorProvider,
      Provider<BGReportManager> bgReportManagerProvider,
      Provider<AppVersionManager> appVersionManagerProvider,
      Provider<Context> contextProvider) {
    return new BackgroundReportFactory2(module, activityMonitorProvider, bgReportManagerProvider, appVersionManagerProvider, contextProvider);
  }

  public static AppStartupObserver provideBackgroundReport(AppModule module,
      ActivityMonitor activityMonitor, BGReportManager bgReportManager,
      AppVersionManager appVersionManager, Context context) {
    // Being static, this lets code that already holds the four instances build the observer
    // without providers. checkNotNullFromProvides throws a NullPointerException if the module
    // returns null.
    return Preconditions.checkNotNullFromProvides(module.provideBackgroundReport(activityMonitor, bgReportManager, appVersionManager, context));
  }
}
