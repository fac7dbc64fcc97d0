package com.dranenor.mobile4.app;

import com.dranenor.speedtest.video.VideoTestHarness;
import com.dranenor.speedtest.video.VideoTestReportBuilder;
import com.dranenor.speedtest.video.VideoTestReportManager;
import com.dranenor.speedtestengine.reporting.IspInfo;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Builds the VideoTestReportManager. Four inputs are resolved on each get(), but the wifi config
 * is not.
 */
public final class AppModule_ProvidesVideoTestReportManagerFactory implements c {
  private final AppModule module;

  private final f serialBackgroundWorkerProvider;

  private final f videoTestReportBuilderProvider;

  private final f videoTestHarnessProvider;

  private final f ispProvider;

  private final f wifiConfigProvider;

  public AppModule_ProvidesVideoTestReportManagerFactory(AppModule module, f worker, f videoReport,
      f videoTestHarness, f isp, f wifiConfig) {
    this.module = module;
    this.serialBackgroundWorkerProvider = worker;
    this.videoTestReportBuilderProvider = videoReport;
    this.videoTestHarnessProvider = videoTestHarness;
    this.ispProvider = isp;
    this.wifiConfigProvider = wifiConfig;
  }

  public static AppModule_ProvidesVideoTestReportManagerFactory create(AppModule module,
      f worker, f videoReport, f videoTestHarness, f isp, f wifiConfig) {
    return new AppModule_ProvidesVideoTestReportManagerFactory(module, worker, videoReport, videoTestHarness, isp, wifiConfig);
  }

  /**
   * Only an Executor is required for the worker, unlike the ExecutorService that the lite report
   * uploader factory casts to.
   */
  public static VideoTestReportManager providesVideoTestReportManager(AppModule instance,
      Executor worker, VideoTestReportBuilder videoReport, VideoTestHarness videoTestHarness,
      IspInfo.Provider isp, Provider wifiConfig) {
    return e.e(instance.providesVideoTestReportManager(worker, videoReport, videoTestHarness, isp, wifiConfig));
  }

  @Override
  public VideoTestReportManager get() {
    // wifiConfigProvider is passed uncast and unqueried as the Provider argument, so no wifi
    // config is fetched while this factory builds the manager.
    return providesVideoTestReportManager(module, (Executor) serialBackgroundWorkerProvider.get(), (VideoTestReportBuilder) videoTestReportBuilderProvider.get(), (VideoTestHarness) videoTestHarnessProvider.get(), (IspInfo.Provider) ispProvider.get(), wifiConfigProvider) ;
  }
}
