/*
 * Supplies a VideoTestResultManager by passing a VideoTestReportManager and a VideoTestHarness to
 * AppModule's combined-result provider method. get resolves the report manager first and the
 * harness second, then the static helper calls the module and throws if the module returns null.
 * No instance is kept between calls.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.video.VideoTestHarness;
import com.dranenor.speedtest.video.VideoTestReportManager;
import com.dranenor.speedtest.video.VideoTestResultManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesVideoTestCombinedResultManagerFactory implements Factory {
  private final AppModule module;

  private final Provider videoTestReportManagerProvider;

  private final Provider videoTestHarnessProvider;

  public AppModule_ProvidesVideoTestCombinedResultManagerFactory(AppModule module, Provider videoReport,
      Provider videoTestHarness) {
    this.module = module;
    this.videoTestReportManagerProvider = videoReport;
    this.videoTestHarnessProvider = videoTestHarness;
  }

  public static AppModule_ProvidesVideoTestCombinedResultManagerFactory create(AppModule module,
      Provider videoReport, Provider videoTestHarness) {
    return new AppModule_ProvidesVideoTestCombinedResultManagerFactory(module, videoReport, videoTestHarness);
  }

  /**
   * Static so that callers already holding resolved instances can reach the module directly,
   * without going through the providers.
   */
  public static VideoTestResultManager providesVideoTestCombinedResultManager(AppModule instance,
      VideoTestReportManager videoReport, VideoTestHarness videoTestHarness) {
    // checkNotNullFromProvides returns the module's value unchanged when it is non-null and throws
    // NullPointerException otherwise, so callers of this helper never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providesVideoTestCombinedResultManager(videoReport, videoTestHarness));
  }

  @Override
  public VideoTestResultManager get() {
    return providesVideoTestCombinedResultManager(module, (VideoTestReportManager) videoTestReportManagerProvider.get(), (VideoTestHarness) videoTestHarnessProvider.get());
  }
}
