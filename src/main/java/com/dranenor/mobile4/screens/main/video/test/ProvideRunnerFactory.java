/*
 * Dagger factory that yields an ApplicationStateProvider by passing a VideoTestHarness to the
 * module's provideHarnessReporter. get() fetches the harness anew on each call and keeps no
 * result, which leaves reuse to the DoubleCheck wrapper in the component.
 */
package com.dranenor.mobile4.screens.main.video.test;

import com.dranenor.speedtest.video.ApplicationStateProvider;
import com.dranenor.speedtest.video.VideoTestHarness;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvideRunnerFactory implements dagger.internal.Factory<ApplicationStateProvider> {
  private final VideoTestModule module;

  private final Provider<VideoTestHarness> videoModelProvider;

  private ProvideRunnerFactory(VideoTestModule module,
                               Provider<VideoTestHarness> videoModelProvider) {
    this.module = module;
    this.videoModelProvider = videoModelProvider;
  }

  @Override
  public ApplicationStateProvider get() {
    return provideRunner(module, videoModelProvider.get());
  }

  public static ProvideRunnerFactory create(VideoTestModule module,
      Provider<VideoTestHarness> videoModelProvider) {
    return new ProvideRunnerFactory(module, videoModelProvider);
  }

  public static ApplicationStateProvider provideRunner(VideoTestModule instance,
      VideoTestHarness videoModel) {
    // checkNotNullFromProvides turns a null from provideHarnessReporter into a
    // NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideHarnessReporter(videoModel));
  }
}
