package com.dranenor.mobile4.app;

import com.dranenor.speedtest.video.VideoTestHarness;
import com.dranenor.speedtest.video.VideoTestReportManager;
import com.dranenor.speedtest.video.VideoTestResultManager;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Its VideoTestReportManager input is the type that
 * AppModule_ProvidesVideoTestReportManagerFactory builds.
 */
public final class AppModule_ProvidesVideoTestCombinedResultManagerFactory implements c {
  private final AppModule module;

  private final f videoTestReportManagerProvider;

  private final f videoTestHarnessProvider;

  public AppModule_ProvidesVideoTestCombinedResultManagerFactory(AppModule module, f videoReport,
      f videoTestHarness) {
    this.module = module;
    this.videoTestReportManagerProvider = videoReport;
    this.videoTestHarnessProvider = videoTestHarness;
  }

  public static AppModule_ProvidesVideoTestCombinedResultManagerFactory create(AppModule module,
      f videoReport, f videoTestHarness) {
    return new AppModule_ProvidesVideoTestCombinedResultManagerFactory(module, videoReport, videoTestHarness);
  }

  public static VideoTestResultManager providesVideoTestCombinedResultManager(AppModule instance,
      VideoTestReportManager videoReport, VideoTestHarness videoTestHarness) {
    return e.e(instance.providesVideoTestCombinedResultManager(videoReport, videoTestHarness));
  }

  @Override
  public VideoTestResultManager get() {
    // The report manager is fetched before the harness, and both providers are asked again on
    // every call.
    return providesVideoTestCombinedResultManager(module, (VideoTestReportManager) videoTestReportManagerProvider.get(), (VideoTestHarness) videoTestHarnessProvider.get());
  }
}
