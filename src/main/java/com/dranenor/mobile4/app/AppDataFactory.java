/*
 * Supplies a SpeedScaleStore to Dagger by passing the BGReportManager from its provider into
 * AppModule.provideFData and rejecting a null result. The static proxy makes the same call with a
 * BGReportManager the caller already holds.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.SpeedScaleStore;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppDataFactory implements Factory {
  private final Provider<BGReportManager> bgReportProvider;

  private final AppModule module;

  private AppDataFactory(AppModule module, Provider<BGReportManager> bgReportProvider) {
    this.module = module;
    this.bgReportProvider = bgReportProvider;
  }

  @Override
  public SpeedScaleStore get() {
    // No caching happens here: each get() resolves the BGReportManager again and calls
    // provideFData again.
    return Preconditions.checkNotNullFromProvides(
        module.provideFData(bgReportProvider.get()));
  }

  public static AppDataFactory create(
      AppModule module, Provider<BGReportManager> bgReportProvider) {
    return new AppDataFactory(module, bgReportProvider);
  }

  /** Proxies {@link AppModule#provideFData(BGReportManager)}. */
  public static SpeedScaleStore proxyProvideAppData(
      AppModule instance, BGReportManager bgReportManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideFData(bgReportManager));
  }
}
