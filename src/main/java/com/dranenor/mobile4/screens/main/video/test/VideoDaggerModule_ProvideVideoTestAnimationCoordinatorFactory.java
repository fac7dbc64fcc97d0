/*
 * Supplies a VideoTestAnimationCoordinator from VideoDaggerModule with no inputs, building a new
 * one on each get(). The component caches it through DoubleCheck.
 */
package com.dranenor.mobile4.screens.main.video.test;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoDaggerModule_ProvideVideoTestAnimationCoordinatorFactory implements Factory<VideoTestAnimationCoordinator> {
  private final VideoDaggerModule module;

  public VideoDaggerModule_ProvideVideoTestAnimationCoordinatorFactory(VideoDaggerModule module) {
    this.module = module;
  }

  @Override
  public VideoTestAnimationCoordinator get() {
    // A null return from the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideVideoTestAnimationCoordinator());
  }

  public static VideoDaggerModule_ProvideVideoTestAnimationCoordinatorFactory create(VideoDaggerModule module) {
    return new VideoDaggerModule_ProvideVideoTestAnimationCoordinatorFactory(module);
  }

  /**
   * Proxies {@link VideoDaggerModule#provideVideoTestAnimationCoordinator()}.
   */
  public static VideoTestAnimationCoordinator provideVideoTestAnimationCoordinator(
      VideoDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideVideoTestAnimationCoordinator());
  }
}
