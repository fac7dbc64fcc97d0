package com.dranenor.mobile4.screens.main.video.test;

import com.dranenor.mobile4.screens.main.VideoTabEnticementController;
import com.dranenor.speedtest.video.VideoConfig;
import com.dranenor.speedtest.video.VideoTestHarness;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the VideoTestActions via provideActions from the harness, the enticement controller and
 * the VideoConfig. In the component, configProvider has to be assigned before this factory is
 * created, or the factory would hold null.
 */
public final class ProvideSessionFactory implements dagger.internal.c<VideoTestActions> {
  private final VideoTestModule module;

  private final Provider<VideoTestHarness> videoModelProvider;

  private final Provider<VideoTabEnticementController> flowProvider;

  private final Provider<VideoConfig> configProvider;

  private ProvideSessionFactory(VideoTestModule module,
                                Provider<VideoTestHarness> videoModelProvider,
                                Provider<VideoTabEnticementController> flowProvider,
                                Provider<VideoConfig> configProvider) {
    this.module = module;
    this.videoModelProvider = videoModelProvider;
    this.flowProvider = flowProvider;
    this.configProvider = configProvider;
  }

  /**
   * Reads all three providers on each call. Nothing is kept between calls.
   */
  @Override
  public VideoTestActions get() {
    return provideSession(module, videoModelProvider.get(), flowProvider.get(), configProvider.get());
  }

  public static ProvideSessionFactory create(VideoTestModule module,
      Provider<VideoTestHarness> videoModelProvider, Provider<VideoTabEnticementController> flowProvider,
      Provider<VideoConfig> configProvider) {
    return new ProvideSessionFactory(module, videoModelProvider, flowProvider, configProvider);
  }

  public static VideoTestActions provideSession(VideoTestModule instance,
      VideoTestHarness videoModel, VideoTabEnticementController flow, VideoConfig config) {
    return Preconditions.checkNotNullFromProvides(instance.provideActions(videoModel, flow, config));
  }
}
