package com.dranenor.mobile4.screens.main.sidemenu.results.video;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VideoPresenterFactory implements Factory<VideoResultsContract> {

  private final VideoModule module;
  private final Provider<VideoState> videoProvider;

  private VideoPresenterFactory(final VideoModule module, final Provider<VideoState> videoProvider) {
    this.module = module;
    this.videoProvider = videoProvider;
  }

  public static VideoPresenterFactory create(final VideoModule module, final Provider<VideoState> videoProvider) {
    return new VideoPresenterFactory(module, videoProvider);
  }

  /**
   * A null presenter from the module throws rather than leaving the fragment with an empty field.
   */
  public static VideoResultsContract provideVideoPresenter(final VideoModule instance, final VideoState videoState) {
    return Preconditions.checkNotNullFromProvides(instance.provideVideoPresenter(videoState));
  }

  @Override
  public VideoResultsContract get() {
    return provideVideoPresenter(module, videoProvider.get());
  }
}
