/*
 * Dagger factory for the VideoScreenStateManager. Each get() reads one VideoTestHarness and one
 * DisplayLayout from its two providers and passes both to the module's provideLayout through the
 * static provideEngine. It keeps no result, so a new manager is built on every get() unless the
 * caller caches it, as the component does with DoubleCheck.
 */
package com.dranenor.mobile4.screens.main.video.test;

import com.dranenor.mobile4.screens.DisplayLayout;
import com.dranenor.speedtest.video.VideoTestHarness;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvideEngineFactory implements dagger.internal.Factory<VideoScreenStateManager> {
  private final VideoTestModule module;

  private final Provider<VideoTestHarness> videoModelProvider;

  private final Provider<DisplayLayout> screenProvider;

  private ProvideEngineFactory(VideoTestModule module,
                               Provider<VideoTestHarness> videoModelProvider,
                               Provider<DisplayLayout> screenProvider) {
    this.module = module;
    this.videoModelProvider = videoModelProvider;
    this.screenProvider = screenProvider;
  }

  @Override
  public VideoScreenStateManager get() {
    // Java evaluates the arguments left to right, so the harness is read before the layout. In the
    // component the layout provider is a DoubleCheck over ProvideScreenFactory, so the first call
    // here also builds the DisplayLayout.
    return provideEngine(module, videoModelProvider.get(), screenProvider.get());
  }

  public static ProvideEngineFactory create(VideoTestModule module,
      Provider<VideoTestHarness> videoModelProvider, Provider<DisplayLayout> screenProvider) {
    return new ProvideEngineFactory(module, videoModelProvider, screenProvider);
  }

  public static VideoScreenStateManager provideEngine(VideoTestModule instance,
      VideoTestHarness videoModel, DisplayLayout screen) {
    return Preconditions.checkNotNullFromProvides(instance.provideLayout(videoModel, screen));
  }
}
