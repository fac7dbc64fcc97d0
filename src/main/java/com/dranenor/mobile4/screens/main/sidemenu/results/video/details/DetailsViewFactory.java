package com.dranenor.mobile4.screens.main.sidemenu.results.video.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DetailsViewFactory implements Factory<VideoDetailsViewModel> {
  private final DetailsModule module;

  private final Provider<VideoDetailsInteractor> detailsProvider;

  private DetailsViewFactory(DetailsModule module, Provider<VideoDetailsInteractor> detailsProvider) {
    this.module = module;
    this.detailsProvider = detailsProvider;
  }

  public static DetailsViewFactory create(DetailsModule module, Provider<VideoDetailsInteractor> detailsProvider) {
    return new DetailsViewFactory(module, detailsProvider);
  }

  /**
   * Hands the interactor to the module. A null view model from provideDetailsView throws.
   */
  public static VideoDetailsViewModel provideDetailsView(DetailsModule instance,
      VideoDetailsInteractor details) {
    return Preconditions.checkNotNullFromProvides(instance.provideDetailsView(details));
  }

  @Override
  public VideoDetailsViewModel get() {
    return provideDetailsView(module, detailsProvider.get());
  }
}
