/*
 * Produces a VideoTestEndAnimationListener by asking the stored provider for a VideoTestHarness
 * and handing it to the module's providesVideoTestEndAnimationListener. The factory keeps no
 * instance of its own, so each get() yields whatever the module returns for a freshly fetched
 * harness.
 */
package com.dranenor.mobile4.screens.main.video.test;

import com.dranenor.speedtest.video.VideoTestHarness;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VideoDaggerModule_ProvidesVideoTestEndAnimationListenerFactory implements Factory<VideoTestEndAnimationListener> {
  private final VideoDaggerModule module;

  /**
   * Read only inside get(); create() and the constructor just store it.
   */
  private final Provider<VideoTestHarness> videoTestHarnessProvider;

  public VideoDaggerModule_ProvidesVideoTestEndAnimationListenerFactory(VideoDaggerModule module,
      Provider<VideoTestHarness> videoTestHarnessProvider) {
    this.module = module;
    this.videoTestHarnessProvider = videoTestHarnessProvider;
  }

  @Override
  public VideoTestEndAnimationListener get() {
    return providesVideoTestEndAnimationListener(module, videoTestHarnessProvider.get());
  }

  /**
   * Equivalent to calling the constructor; both keep the module and provider as given.
   */
  public static VideoDaggerModule_ProvidesVideoTestEndAnimationListenerFactory create(
      VideoDaggerModule module, Provider<VideoTestHarness> videoTestHarnessProvider) {
    return new VideoDaggerModule_ProvidesVideoTestEndAnimationListenerFactory(module, videoTestHarnessProvider);
  }

  /**
   * Static, so a caller can supply the harness directly instead of through a provider. The
   * module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static VideoTestEndAnimationListener providesVideoTestEndAnimationListener(
      VideoDaggerModule instance, VideoTestHarness videoHarness) {
    // A null result from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesVideoTestEndAnimationListener(videoHarness));
  }
}
