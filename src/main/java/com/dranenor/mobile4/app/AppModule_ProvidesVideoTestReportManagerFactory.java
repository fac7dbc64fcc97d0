/*
 * Supplies a VideoTestReportManager from an Executor, a VideoTestReportBuilder, a
 * VideoTestHarness, an IspInfo.Provider and one further dependency that is handed over as a
 * provider. get resolves the first four in that order, but passes the last provider object itself,
 * so the manager decides when, or whether, that dependency is fetched. The static helper calls
 * AppModule and rejects a null result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.video.VideoTestHarness;
import com.dranenor.speedtest.video.VideoTestReportBuilder;
import com.dranenor.speedtest.video.VideoTestReportManager;
import com.dranenor.speedtestengine.reporting.IspInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class AppModule_ProvidesVideoTestReportManagerFactory implements Factory {
  private final AppModule module;

  private final dagger.internal.Provider serialBackgroundWorkerProvider;

  private final dagger.internal.Provider videoTestReportBuilderProvider;

  private final dagger.internal.Provider videoTestHarnessProvider;

  private final dagger.internal.Provider ispProvider;

  /**
   * Unlike the other four fields, this one is never resolved by get. It is forwarded unchanged, so
   * its value is not fixed when the manager is built.
   */
  private final dagger.internal.Provider wifiConfigProvider;

  public AppModule_ProvidesVideoTestReportManagerFactory(AppModule module, dagger.internal.Provider worker, dagger.internal.Provider videoReport,
      dagger.internal.Provider videoTestHarness, dagger.internal.Provider isp, dagger.internal.Provider wifiConfig) {
    this.module = module;
    this.serialBackgroundWorkerProvider = worker;
    this.videoTestReportBuilderProvider = videoReport;
    this.videoTestHarnessProvider = videoTestHarness;
    this.ispProvider = isp;
    this.wifiConfigProvider = wifiConfig;
  }

  public static AppModule_ProvidesVideoTestReportManagerFactory create(AppModule module,
      dagger.internal.Provider worker, dagger.internal.Provider videoReport, dagger.internal.Provider videoTestHarness, dagger.internal.Provider isp, dagger.internal.Provider wifiConfig) {
    return new AppModule_ProvidesVideoTestReportManagerFactory(module, worker, videoReport, videoTestHarness, isp, wifiConfig);
  }

  /**
   * The last parameter has the javax.inject Provider type, while the fields use
   * dagger.internal.Provider. get can pass wifiConfigProvider straight through because the
   * compiled call shows the Dagger type is assignable to the javax one.
   */
  public static VideoTestReportManager providesVideoTestReportManager(AppModule instance,
      Executor worker, VideoTestReportBuilder videoReport, VideoTestHarness videoTestHarness,
      IspInfo.Provider isp, Provider wifiConfig) {
    return Preconditions.checkNotNullFromProvides(instance.providesVideoTestReportManager(worker, videoReport, videoTestHarness, isp, wifiConfig));
  }

  @Override
  public VideoTestReportManager get() {
    return providesVideoTestReportManager(module, (Executor) serialBackgroundWorkerProvider.get(), (VideoTestReportBuilder) videoTestReportBuilderProvider.get(), (VideoTestHarness) videoTestHarnessProvider.get(), (IspInfo.Provider) ispProvider.get(), wifiConfigProvider) ;
  }
}
