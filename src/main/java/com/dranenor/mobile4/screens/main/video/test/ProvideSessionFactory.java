/*
 * Dagger factory for VideoTestUserIntents. get() resolves three providers in a fixed order
 * (harness, VideoPrefsManager, then VideoTestAutoplayer) and forwards them to the static
 * provideSession, which delegates to the module's provideActions. Nothing is cached here; the
 * component wraps this factory in DoubleCheck, so the three lookups happen once per component. The
 * providers are captured at construction, so reassigning a component field later does not reach a
 * factory that already exists.
 */
package com.dranenor.mobile4.screens.main.video.test;

import com.dranenor.mobile4.screens.main.VideoPrefsManager;
import com.dranenor.speedtest.video.VideoTestAutoplayer;
import com.dranenor.speedtest.video.VideoTestHarness;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the VideoTestUserIntents via provideActions from the harness, the enticement controller and
 * the VideoTestAutoplayer. In the component, configProvider has to be assigned before this factory is
 * created, or the factory would hold null.
 */
public final class ProvideSessionFactory implements dagger.internal.Factory<VideoTestUserIntents> {
  private final VideoTestModule module;

  private final Provider<VideoTestHarness> videoModelProvider;

  private final Provider<VideoPrefsManager> flowProvider;

  private final Provider<VideoTestAutoplayer> configProvider;

  private ProvideSessionFactory(VideoTestModule module,
                                Provider<VideoTestHarness> videoModelProvider,
                                Provider<VideoPrefsManager> flowProvider,
                                Provider<VideoTestAutoplayer> configProvider) {
    this.module = module;
    this.videoModelProvider = videoModelProvider;
    this.flowProvider = flowProvider;
    this.configProvider = configProvider;
  }

  @Override
  public VideoTestUserIntents get() {
    // If any of the three get() calls throws, provideActions is never reached and no intents
    // object is created.
    return provideSession(module, videoModelProvider.get(), flowProvider.get(), configProvider.get());
  }

  public static ProvideSessionFactory create(VideoTestModule module,
      Provider<VideoTestHarness> videoModelProvider, Provider<VideoPrefsManager> flowProvider,
      Provider<VideoTestAutoplayer> configProvider) {
    return new ProvideSessionFactory(module, videoModelProvider, flowProvider, configProvider);
  }

  public static VideoTestUserIntents provideSession(VideoTestModule instance,
      VideoTestHarness videoModel, VideoPrefsManager flow, VideoTestAutoplayer config) {
    // A null from provideActions throws a NullPointerException rather than reaching the fragment's
    // intents field.
    return Preconditions.checkNotNullFromProvides(instance.provideActions(videoModel, flow, config));
  }
}
