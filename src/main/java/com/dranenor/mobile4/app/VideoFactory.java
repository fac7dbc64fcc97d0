/*
 * Produces an Initializable from a UserSuiteEngine and a VideoTestHarness through the module's
 * providesUserTestManager. This class only wires the call: it calls no method on the result, and
 * each get() builds through the module again.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.video.VideoTestHarness;

public final class VideoFactory implements dagger.internal.Factory<Initializable> {
  private final AppModule component;

  /**
   * UserSuiteEngine and Initializable are used without imports, so they resolve from this package.
   */
  private final dagger.internal.Provider<UserSuiteEngine> first;

  private final dagger.internal.Provider<VideoTestHarness> second;

  private VideoFactory(AppModule component, dagger.internal.Provider<UserSuiteEngine> first, dagger.internal.Provider<VideoTestHarness> second) {
    this.component = component;
    this.first = first;
    this.second = second;
  }

  @Override
  public Initializable get() {
    // first is resolved before second, following Java's left-to-right argument order. If the
    // UserSuiteEngine lookup throws, the VideoTestHarness is never requested.
    return provideVideo(component, first.get(), second.get());
  }

  public static VideoFactory create(AppModule component, dagger.internal.Provider<UserSuiteEngine> first, dagger.internal.Provider<VideoTestHarness> second) {
    return new VideoFactory(component, first, second);
  }

  /** Proxies {@link AppModule#provideVideoController(UserSuiteEngine, VideoTestHarness)}. */
  public static Initializable provideVideo(AppModule instance, UserSuiteEngine arg0, VideoTestHarness arg1) {
    // A null Initializable from the module throws a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providesUserTestManager(arg0, arg1));
  }
}
