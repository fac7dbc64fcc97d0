/*
 * Supplies a VideoScreenStateManager by passing the harness and a DisplayLayout to
 * VideoDaggerModule.provideVideoTestScreenOrientationLock. Both inputs are read from providers at
 * get() time. In the component, the DisplayLayout provider is itself cached, so the orientation
 * lock and every other requester see the same layout object.
 */
package com.dranenor.mobile4.screens.main.video.test;

import com.dranenor.mobile4.screens.DisplayLayout;
import com.dranenor.speedtest.video.VideoTestHarness;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VideoDaggerModule_ProvideVideoTestScreenOrientationLockFactory implements Factory<VideoScreenStateManager> {
  private final VideoDaggerModule module;

  private final Provider<VideoTestHarness> videoTestHarnessProvider;

  /**
   * In the component this points to the cached display layout provider, so reading it here may
   * build the layout from the app context on first use.
   */
  private final Provider<DisplayLayout> displayLayoutProvider;

  public VideoDaggerModule_ProvideVideoTestScreenOrientationLockFactory(VideoDaggerModule module,
      Provider<VideoTestHarness> videoTestHarnessProvider, Provider<DisplayLayout> displayLayoutProvider) {
    this.module = module;
    this.videoTestHarnessProvider = videoTestHarnessProvider;
    this.displayLayoutProvider = displayLayoutProvider;
  }

  @Override
  public VideoScreenStateManager get() {
    // The harness is resolved before the display layout; a null manager from the module throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideVideoTestScreenOrientationLock(videoTestHarnessProvider.get(), displayLayoutProvider.get()));
  }

  public static VideoDaggerModule_ProvideVideoTestScreenOrientationLockFactory create(VideoDaggerModule module,
      Provider<VideoTestHarness> videoTestHarnessProvider, Provider<DisplayLayout> displayLayoutProvider) {
    return new VideoDaggerModule_ProvideVideoTestScreenOrientationLockFactory(module, videoTestHarnessProvider, displayLayoutProvider);
  }

  /**
   * Proxies {@link VideoDaggerModule#provideVideoTestScreenOrientationLock(VideoTestHarness, DisplayLayout)}.
   */
  public static VideoScreenStateManager provideVideoTestScreenOrientationLock(
      VideoDaggerModule instance, VideoTestHarness videoTestHarness, DisplayLayout displayLayout) {
    // Static form taking the harness and layout directly, with the same null rejection.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoTestScreenOrientationLock(videoTestHarness, displayLayout));
  }
}
