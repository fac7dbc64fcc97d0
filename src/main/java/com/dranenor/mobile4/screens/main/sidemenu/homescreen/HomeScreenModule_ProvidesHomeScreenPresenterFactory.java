/*
 * Links the interactor binding to the presenter binding. get() resolves an interactor from its
 * provider and passes it, with the stored HomeScreenModule, to the static
 * providesHomeScreenPresenter, which calls module.providePresenter. create() does the same wiring
 * as the constructor and only adds a static entry point.
 */
package com.dranenor.mobile4.screens.main.sidemenu.homescreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a HomeScreenPresenterContract from an interactor through the module. Nothing is kept between
 * calls, so every get() requests a new interactor.
 */
public final class HomeScreenModule_ProvidesHomeScreenPresenterFactory implements
        Factory<HomeScreenPresenterContract> {
  private final HomeScreenModule module;

  private final Provider<HomeScreenInteractor> homeScreenInteractorProvider;

  public HomeScreenModule_ProvidesHomeScreenPresenterFactory(HomeScreenModule module,
      Provider<HomeScreenInteractor> homeScreenInteractorProvider) {
    this.module = module;
    this.homeScreenInteractorProvider = homeScreenInteractorProvider;
  }

  @Override
  public HomeScreenPresenterContract get() {
    return providesHomeScreenPresenter(module, homeScreenInteractorProvider.get());
  }

  public static HomeScreenModule_ProvidesHomeScreenPresenterFactory create(HomeScreenModule module,
      Provider<HomeScreenInteractor> homeScreenInteractorProvider) {
    return new HomeScreenModule_ProvidesHomeScreenPresenterFactory(module,
        homeScreenInteractorProvider);
  }

  public static HomeScreenPresenterContract providesHomeScreenPresenter(HomeScreenModule instance,
      HomeScreenInteractor homeScreenInteractor) {
    // A null from providePresenter becomes a NullPointerException here rather than being returned
    // as the presenter.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(homeScreenInteractor));
  }
}
