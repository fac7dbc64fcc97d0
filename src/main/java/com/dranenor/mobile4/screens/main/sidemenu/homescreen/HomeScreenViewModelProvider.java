/*
 * Supplies HomeScreenPresenter by passing the interactor from its provider to the module's
 * providePresenter on every get(), with the result null-checked and cast.
 */
package com.dranenor.mobile4.screens.main.sidemenu.homescreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HomeScreenViewModelProvider implements Factory<HomeScreenPresenter> {
    private final Provider<HomeScreenInteractor> interactorProvider;
    private final HomeScreenModule module;

    private HomeScreenViewModelProvider(HomeScreenModule homeScreenModule, Provider<HomeScreenInteractor> interactorProvider) {
        this.module = homeScreenModule;
        this.interactorProvider = interactorProvider;
    }

    public static HomeScreenViewModelProvider create(HomeScreenModule homeScreenModule, Provider<HomeScreenInteractor> interactorProvider) {
        return new HomeScreenViewModelProvider(homeScreenModule, interactorProvider);
    }

    public static HomeScreenPresenter providePresenter(HomeScreenModule homeScreenModule, HomeScreenInteractor homeScreenInteractor) {
        // A null result raises NullPointerException, and a result of another type raises
        // ClassCastException at the cast.
        return (HomeScreenPresenter) Preconditions.checkNotNullFromProvides(homeScreenModule.providePresenter(homeScreenInteractor));
    }

    @Override
    public HomeScreenPresenter get() {
        return providePresenter(this.module, this.interactorProvider.get());
    }
}
