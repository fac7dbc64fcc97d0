/*
 * Turns a VideoResultDetailsInteractor into a VideoResultDetailsPresenter through
 * VideoResultDetailModule.providesVideoResultDetailsPresenter. The interactor type is the one
 * VideoDetailsFactory produces. The presenter type is what DetailsInjector stores in the
 * fragment's presenter field via injectView. Each get() calls detailsProvider again.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.video.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DetailsViewFactory implements Factory<VideoResultDetailsPresenter> {
  private final VideoResultDetailModule module;

  private final Provider<VideoResultDetailsInteractor> detailsProvider;

  private DetailsViewFactory(VideoResultDetailModule module, Provider<VideoResultDetailsInteractor> detailsProvider) {
    this.module = module;
    this.detailsProvider = detailsProvider;
  }

  public static DetailsViewFactory create(VideoResultDetailModule module, Provider<VideoResultDetailsInteractor> detailsProvider) {
    return new DetailsViewFactory(module, detailsProvider);
  }

  public static VideoResultDetailsPresenter provideDetailsView(VideoResultDetailModule instance,
      VideoResultDetailsInteractor details) {
    // A null presenter from the module throws here.
    return Preconditions.checkNotNullFromProvides(instance.providesVideoResultDetailsPresenter(details));
  }

  @Override
  public VideoResultDetailsPresenter get() {
    return provideDetailsView(module, detailsProvider.get());
  }
}
