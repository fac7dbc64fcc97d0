/*
 * Produces the VideoResultDetailsPresenter by passing a VideoResultDetailsInteractor to
 * VideoResultDetailModule.providesVideoResultDetailsPresenter, so the interactor must be
 * resolvable before any presenter can be made.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.video.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoResultDetailModule_ProvidesVideoResultDetailsPresenterFactory implements Factory<VideoResultDetailsPresenter> {
  private final VideoResultDetailModule module;

  private final Provider<VideoResultDetailsInteractor> interactorProvider;

  public VideoResultDetailModule_ProvidesVideoResultDetailsPresenterFactory(
      VideoResultDetailModule module, Provider<VideoResultDetailsInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public VideoResultDetailsPresenter get() {
    // The interactor Provider is queried before the module method runs, so a failure while
    // building the interactor surfaces from this call. A null presenter makes checkNotNull throw
    // NullPointerException.
    return Preconditions.checkNotNull(module.providesVideoResultDetailsPresenter(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VideoResultDetailModule_ProvidesVideoResultDetailsPresenterFactory create(
      VideoResultDetailModule module, Provider<VideoResultDetailsInteractor> interactorProvider) {
    return new VideoResultDetailModule_ProvidesVideoResultDetailsPresenterFactory(module, interactorProvider);
  }

  /**
   * Static path that takes an interactor instance directly and applies the same null check as
   * get().
   */
  public static VideoResultDetailsPresenter providesVideoResultDetailsPresenter(
      VideoResultDetailModule instance, VideoResultDetailsInteractor interactor) {
    return Preconditions.checkNotNull(instance.providesVideoResultDetailsPresenter(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
