package com.dranenor.mobile4.screens.main.video.test;

import dagger.internal.Preconditions;

/**
 * Written by hand in the generated form (VideoTestComponent names it; the tree held none): the
 * video tab's animation coordinator from VideoTestModule.provideVideoTestSource.
 */
public final class ProvideDataFactory implements dagger.internal.Factory<VideoTestAnimationCoordinator> {
  private final VideoTestModule module;

  private ProvideDataFactory(VideoTestModule module) {
    this.module = module;
  }

  @Override
  public VideoTestAnimationCoordinator get() {
    return provideData(module);
  }

  public static ProvideDataFactory create(VideoTestModule module) {
    return new ProvideDataFactory(module);
  }

  public static VideoTestAnimationCoordinator provideData(VideoTestModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideVideoTestSource());
  }
}
