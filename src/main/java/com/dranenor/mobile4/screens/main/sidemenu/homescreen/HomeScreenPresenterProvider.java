/*
 * Supplies HomeScreenInteractor from the module, feeding it the HomeScreenManager fetched from its
 * provider on each get().
 */
package com.dranenor.mobile4.screens.main.sidemenu.homescreen;

import com.dranenor.mobile4.app.homescreen.HomeScreenManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HomeScreenPresenterProvider implements Factory<HomeScreenInteractor> {
    private final Provider<HomeScreenManager> managerProvider;
    private final HomeScreenModule module;

    private HomeScreenPresenterProvider(HomeScreenModule homeScreenModule, Provider<HomeScreenManager> managerProvider) {
        this.module = homeScreenModule;
        this.managerProvider = managerProvider;
    }

    public static HomeScreenPresenterProvider create(HomeScreenModule homeScreenModule, Provider<HomeScreenManager> managerProvider) {
        return new HomeScreenPresenterProvider(homeScreenModule, managerProvider);
    }

    /**
     * Rejects a null module result with NullPointerException. It is static, so a caller holding a
     * resolved manager can bypass the provider.
     */
    public static HomeScreenInteractor provideInteractor(HomeScreenModule homeScreenModule, HomeScreenManager homeScreenManager) {
        return Preconditions.checkNotNullFromProvides(homeScreenModule.provideInteractor(homeScreenManager));
    }

    @Override
    public HomeScreenInteractor get() {
        return provideInteractor(this.module, this.managerProvider.get());
    }
}
