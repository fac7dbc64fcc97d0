/*
 * Supplies a HomeScreenInteractor by having HomeScreenModule build one from a HomeScreenManager.
 * On each call, get() takes a manager from its provider and passes it, with the stored module, to
 * the static providesHomeScreenInteractor, which delegates to module.provideInteractor. Because
 * the method is static, a caller that already has a manager can skip the provider.
 */
package com.dranenor.mobile4.screens.main.sidemenu.homescreen;

import com.dranenor.mobile4.app.homescreen.HomeScreenManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HomeScreenModule_ProvidesHomeScreenInteractorFactory implements
        Factory<HomeScreenInteractor> {
    private final HomeScreenModule module;

    private final Provider<HomeScreenManager> homeScreenManagerProvider;

    public HomeScreenModule_ProvidesHomeScreenInteractorFactory(HomeScreenModule module,
            Provider<HomeScreenManager> homeScreenManagerProvider) {
        this.module = module;
        this.homeScreenManagerProvider = homeScreenManagerProvider;
    }

    @Override
    public HomeScreenInteractor get() {
        return providesHomeScreenInteractor(module, homeScreenManagerProvider.get());
    }

    public static HomeScreenModule_ProvidesHomeScreenInteractorFactory create(
            HomeScreenModule module, Provider<HomeScreenManager> homeScreenManagerProvider) {
        return new HomeScreenModule_ProvidesHomeScreenInteractorFactory(module,
                homeScreenManagerProvider);
    }

    public static HomeScreenInteractor providesHomeScreenInteractor(HomeScreenModule instance,
            HomeScreenManager homeScreenManager) {
        // checkNotNullFromProvides throws a NullPointerException if provideInteractor returns
        // null, so this method returns a non-null interactor or throws.
        return Preconditions.checkNotNullFromProvides(instance.provideInteractor(homeScreenManager));
    }
}
