package com.dranenor.mobile4.screens.main.sidemenu.homescreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a HomeScreenPresenter from an interactor through the module. Nothing is kept between
 * calls, so every get() requests a new interactor.
 */
public final class HomeScreenModule_ProvidesHomeScreenPresenterFactory implements
        Factory<HomeScreenPresenter> {
  private final HomeScreenModule module;

  private final Provider<HomeScreenInteractor> homeScreenInteractorProvider;

  public HomeScreenModule_ProvidesHomeScreenPresenterFactory(HomeScreenModule module,
      Provider<HomeScreenInteractor> homeScreenInteractorProvider) {
    this.module = module;
    this.homeScreenInteractorProvider = homeScreenInteractorProvider;
  }

  @Override
  public HomeScreenPresenter get() {
    return providesHomeScreenPresenter(module, homeScreenInteractorProvider.get());
  }

  public static HomeScreenModule_ProvidesHomeScreenPresenterFactory create(HomeScreenModule module,
      Provider<HomeScreenInteractor> homeScreenInteractorProvider) {
    return new HomeScreenModule_ProvidesHomeScreenPresenterFactory(module,
        homeScreenInteractorProvider);
  }

  /**
   * Static form for callers that already hold the module and an interactor.
   */
  public static HomeScreenPresenter providesHomeScreenPresenter(HomeScreenModule instance,
      HomeScreenInteractor homeScreenInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.providesHomeScreenPresenter(homeScreenInteractor));
  }
}
