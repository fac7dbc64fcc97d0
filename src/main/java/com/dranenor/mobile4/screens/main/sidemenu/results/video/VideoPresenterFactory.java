/*
 * Creates a VideoResultsPresenter from a VideoResultsInteractor: get() first pulls the interactor
 * from videoProvider, then hands it to VideoResultsModule.providesVideoResultsPresenter. Nothing
 * is cached here, so each get() returns the module's output for a newly requested interactor
 * unless the caller wraps the factory.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.video;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VideoPresenterFactory implements Factory<VideoResultsPresenter> {

  private final VideoResultsModule module;
  private final Provider<VideoResultsInteractor> videoProvider;

  private VideoPresenterFactory(final VideoResultsModule module, final Provider<VideoResultsInteractor> videoProvider) {
    this.module = module;
    this.videoProvider = videoProvider;
  }

  public static VideoPresenterFactory create(final VideoResultsModule module, final Provider<VideoResultsInteractor> videoProvider) {
    return new VideoPresenterFactory(module, videoProvider);
  }

  public static VideoResultsPresenter provideVideoPresenter(final VideoResultsModule instance, final VideoResultsInteractor videoState) {
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesVideoResultsPresenter(videoState));
  }

  @Override
  public VideoResultsPresenter get() {
    return provideVideoPresenter(module, videoProvider.get());
  }
}
