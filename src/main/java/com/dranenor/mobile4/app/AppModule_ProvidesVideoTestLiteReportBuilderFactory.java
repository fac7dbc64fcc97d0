/*
 * Supplies a VideoTestLiteReportBuilder that AppModule builds from an AppVersionManager and a
 * DeviceReport.Factory. get pulls both providers in that order on each call and casts their
 * values. It then routes them through the static helper, which fails with NullPointerException if
 * the module yields null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.AppVersionManager;
import com.dranenor.speedtest.video.litereport.VideoTestLiteReportBuilder;
import com.dranenor.speedtestengine.reporting.models.DeviceReport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesVideoTestLiteReportBuilderFactory implements Factory {
  private final AppModule module;

  private final Provider appVersionManagerProvider;

  /**
   * Despite the plain field name, this provider's value is cast to DeviceReport.Factory, not to a
   * Dagger Factory. Supplying anything else fails only when get runs.
   */
  private final Provider factoryProvider;

  public AppModule_ProvidesVideoTestLiteReportBuilderFactory(AppModule module, Provider appVersionManager,
      Provider factory) {
    this.module = module;
    this.appVersionManagerProvider = appVersionManager;
    this.factoryProvider = factory;
  }

  public static AppModule_ProvidesVideoTestLiteReportBuilderFactory create(AppModule module,
      Provider appVersionManager, Provider factory) {
    return new AppModule_ProvidesVideoTestLiteReportBuilderFactory(module, appVersionManager, factory);
  }

  public static VideoTestLiteReportBuilder providesVideoTestLiteReportBuilder(AppModule instance,
      AppVersionManager appVersionManager, DeviceReport.Factory factory) {
    return Preconditions.checkNotNullFromProvides(instance.providesVideoTestLiteReportBuilder(appVersionManager, factory));
  }

  @Override
  public VideoTestLiteReportBuilder get() {
    return providesVideoTestLiteReportBuilder(module, (AppVersionManager) appVersionManagerProvider.get(), (DeviceReport.Factory) factoryProvider.get());
  }
}
