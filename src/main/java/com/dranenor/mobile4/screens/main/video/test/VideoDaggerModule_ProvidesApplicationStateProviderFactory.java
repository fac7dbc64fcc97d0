/*
 * Builds an ApplicationStateProvider from a VideoTestHarness. get() fetches the harness through
 * the stored provider, then delegates to the module's providesApplicationStateProvider. Nothing is
 * stored between calls, so each get() fetches a harness and calls the module afresh.
 */
package com.dranenor.mobile4.screens.main.video.test;

import com.dranenor.speedtest.video.ApplicationStateProvider;
import com.dranenor.speedtest.video.VideoTestHarness;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VideoDaggerModule_ProvidesApplicationStateProviderFactory implements Factory<ApplicationStateProvider> {
  /**
   * Module whose providesApplicationStateProvider does the actual construction; the factory only
   * supplies its input.
   */
  private final VideoDaggerModule module;

  private final Provider<VideoTestHarness> videoTestHarnessProvider;

  public VideoDaggerModule_ProvidesApplicationStateProviderFactory(VideoDaggerModule module,
      Provider<VideoTestHarness> videoTestHarnessProvider) {
    this.module = module;
    this.videoTestHarnessProvider = videoTestHarnessProvider;
  }

  @Override
  public ApplicationStateProvider get() {
    // The harness is requested only here, at call time; constructing the factory never touches it.
    return providesApplicationStateProvider(module, videoTestHarnessProvider.get());
  }

  public static VideoDaggerModule_ProvidesApplicationStateProviderFactory create(
      VideoDaggerModule module, Provider<VideoTestHarness> videoTestHarnessProvider) {
    return new VideoDaggerModule_ProvidesApplicationStateProviderFactory(module, videoTestHarnessProvider);
  }

  /**
   * Static, so the module can be called with a harness already in hand. The module's result goes
   * through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ApplicationStateProvider providesApplicationStateProvider(VideoDaggerModule instance,
      VideoTestHarness videoHarness) {
    // If the module returns null, this throws a NullPointerException rather than passing null on.
    return Preconditions.checkNotNullFromProvides(instance.providesApplicationStateProvider(videoHarness));
  }
}
