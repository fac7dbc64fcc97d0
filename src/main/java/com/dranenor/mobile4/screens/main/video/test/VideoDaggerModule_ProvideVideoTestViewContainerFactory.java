/*
 * Supplies a VideoTestViewContainer on demand. Each get() pulls a VideoTestHarness from the held
 * provider and passes it to the module's provideVideoTestViewContainer. Nothing is cached here, so
 * every call fetches a harness and asks the module again.
 */
package com.dranenor.mobile4.screens.main.video.test;

import com.dranenor.speedtest.video.VideoTestHarness;
import com.dranenor.speedtest.video.VideoTestViewContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VideoDaggerModule_ProvideVideoTestViewContainerFactory implements Factory<VideoTestViewContainer> {
  private final VideoDaggerModule module;

  /**
   * Asked once per get(); the harness it yields goes straight to the module and is not kept.
   */
  private final Provider<VideoTestHarness> videoTestHarnessProvider;

  public VideoDaggerModule_ProvideVideoTestViewContainerFactory(VideoDaggerModule module,
      Provider<VideoTestHarness> videoTestHarnessProvider) {
    this.module = module;
    this.videoTestHarnessProvider = videoTestHarnessProvider;
  }

  @Override
  public VideoTestViewContainer get() {
    return provideVideoTestViewContainer(module, videoTestHarnessProvider.get());
  }

  public static VideoDaggerModule_ProvideVideoTestViewContainerFactory create(
      VideoDaggerModule module, Provider<VideoTestHarness> videoTestHarnessProvider) {
    return new VideoDaggerModule_ProvideVideoTestViewContainerFactory(module, videoTestHarnessProvider);
  }

  /**
   * Static, so a caller that already holds a harness can skip the provider. The module's result
   * goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static VideoTestViewContainer provideVideoTestViewContainer(VideoDaggerModule instance,
      VideoTestHarness videoHarness) {
    // If the module returns null, Dagger's check throws a NullPointerException instead of
    // returning null.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoTestViewContainer(videoHarness));
  }
}
