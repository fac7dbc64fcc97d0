/*
 * Produces a VideoTestResultManager by passing a VideoTestEventSource and a VideoTestHarness to
 * AppModule.provideVideoStore. get resolves the event source first and the harness second on every
 * call. The static proxy performs the module call and the null check, so this class keeps no state
 * beyond the module and two providers.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.video.VideoTestResultManager;
import com.dranenor.speedtest.video.VideoTestEventSource;
import com.dranenor.speedtest.video.VideoTestHarness;

public final class VideoStoreFactory implements dagger.internal.Factory<VideoTestResultManager> {
  private final AppModule module;

  private final dagger.internal.Provider<VideoTestEventSource> eventSourceProvider;

  private final dagger.internal.Provider<VideoTestHarness> harnessProvider;

  private VideoStoreFactory(AppModule module,
      dagger.internal.Provider<VideoTestEventSource> eventSourceProvider,
      dagger.internal.Provider<VideoTestHarness> harnessProvider) {
    this.module = module;
    this.eventSourceProvider = eventSourceProvider;
    this.harnessProvider = harnessProvider;
  }

  @Override
  public VideoTestResultManager get() {
    return proxyVideoStore(module, this.eventSourceProvider.get(), this.harnessProvider.get());
  }

  public static VideoStoreFactory create(AppModule module,
      dagger.internal.Provider<VideoTestEventSource> eventSourceProvider,
      dagger.internal.Provider<VideoTestHarness> harnessProvider) {
    return new VideoStoreFactory(module, eventSourceProvider, harnessProvider);
  }

  /**
   * Use this directly when both inputs are already built; a null module result still throws a
   * NullPointerException.
   */
  public static VideoTestResultManager proxyVideoStore(AppModule instance, VideoTestEventSource eventSource,
      VideoTestHarness harness) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideVideoStore(eventSource, harness));
  }
}
