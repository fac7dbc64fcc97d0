/*
 * Provides the GlobalAnalyticEventDetector to Dagger by calling AppModule.providesGlobalAnalytics
 * with four dependencies: an app visibility monitor, a background report manager, an app version
 * manager and a Context. The constructor and create only store the module and the providers, so
 * nothing is fetched until get runs. get then reads each provider in that fixed order and passes
 * the values to the static method, which invokes the module and throws if it returns null. Every
 * get call repeats the four lookups and the module call.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.app.AppVisibilityMonitor;
import com.dranenor.speedtest.app.AppVersionManager;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesGlobalAnalyticsFactory implements Factory<GlobalAnalyticEventDetector> {

  private final AppModule module;

  /**
   * Supplies the AppVisibilityMonitor, which the module receives as its first dependency.
   */
  private final Provider<AppVisibilityMonitor> monitorProvider;

  private final Provider<BGReportManager> bgReportManagerProvider;

  private final Provider<AppVersionManager> appVersionManagerProvider;

  /**
   * Supplies the Context, which the module receives last.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesGlobalAnalyticsFactory(AppModule module,
      Provider<AppVisibilityMonitor> monitorProvider,
      Provider<BGReportManager> bgReportManagerProvider,
      Provider<AppVersionManager> appVersionManagerProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.monitorProvider = monitorProvider;
    this.bgReportManagerProvider = bgReportManagerProvider;
    this.appVersionManagerProvider = appVersionManagerProvider;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvidesGlobalAnalyticsFactory create(AppModule module,
      Provider<AppVisibilityMonitor> monitorProvider,
      Provider<BGReportManager> bgReportManagerProvider,
      Provider<AppVersionManager> appVersionManagerProvider, Provider<Context> contextProvider) {
    return new AppModule_ProvidesGlobalAnalyticsFactory(module, monitorProvider,
        bgReportManagerProvider, appVersionManagerProvider, contextProvider);
  }

  /**
   * Static path for callers holding all four dependencies. Argument order must match the module
   * method, and the result passes through Preconditions.checkNotNullFromProvides.
   */
  public static GlobalAnalyticEventDetector providesGlobalAnalytics(AppModule instance,
      AppVisibilityMonitor monitor, BGReportManager bgReportManager,
      AppVersionManager appVersionManager, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesGlobalAnalytics(monitor, bgReportManager, appVersionManager,
        context));
  }

  /**
   * The four lookups run left to right, so on each call the visibility monitor is obtained before
   * the other three dependencies.
   */
  @Override
  public GlobalAnalyticEventDetector get() {
    return providesGlobalAnalytics(module, monitorProvider.get(), bgReportManagerProvider.get(),
        appVersionManagerProvider.get(), contextProvider.get());
  }
}
