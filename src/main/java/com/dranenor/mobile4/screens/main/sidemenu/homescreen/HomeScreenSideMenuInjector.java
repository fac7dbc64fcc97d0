/*
 * Injects the side menu, presenter and user intent fields of HomeScreenFragment. injectMembers
 * draws each value from its own provider and assigns it through public static setters, which can
 * also be used on their own.
 */
package com.dranenor.mobile4.screens.main.sidemenu.homescreen;

import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class HomeScreenSideMenuInjector implements MembersInjector<HomeScreenFragment> {
    private final Provider<HomeScreenPresenter> presenterProvider;
    private final Provider<SideMenuView> sideMenuProvider;
    private final Provider<HomeScreenUserIntent> userIntentProvider;

    /**
     * Parameter order is side menu, presenter, then user intent, and create forwards them in the
     * same order.
     */
    private HomeScreenSideMenuInjector(Provider<SideMenuView> sideMenuProvider, Provider<HomeScreenPresenter> presenterProvider, Provider<HomeScreenUserIntent> userIntentProvider) {
        this.sideMenuProvider = sideMenuProvider;
        this.presenterProvider = presenterProvider;
        this.userIntentProvider = userIntentProvider;
    }

    public static MembersInjector<HomeScreenFragment> create(Provider<SideMenuView> sideMenuProvider, Provider<HomeScreenPresenter> presenterProvider, Provider<HomeScreenUserIntent> userIntentProvider) {
        return new HomeScreenSideMenuInjector(sideMenuProvider, presenterProvider, userIntentProvider);
    }

    /**
     * Direct field write without checks; the presenter field must be visible to this package.
     */
    public static void setPresenter(HomeScreenFragment homeScreenFragment, HomeScreenPresenter homeScreenPresenter) {
        homeScreenFragment.presenter = homeScreenPresenter;
    }

    public static void setSideMenu(HomeScreenFragment homeScreenFragment, SideMenuView sideMenuView) {
        homeScreenFragment.sideMenu = sideMenuView;
    }

    public static void setUserIntent(HomeScreenFragment homeScreenFragment, HomeScreenUserIntent homeScreenUserIntent) {
        homeScreenFragment.userIntent = homeScreenUserIntent;
    }

    /**
     * The side menu is set first, then the presenter, then the user intent. Each call fetches new
     * values and replaces whatever the fields held.
     */
    public void injectMembers(HomeScreenFragment homeScreenFragment) {
        setSideMenu(homeScreenFragment, this.sideMenuProvider.get());
        setPresenter(homeScreenFragment, this.presenterProvider.get());
        setUserIntent(homeScreenFragment, this.userIntentProvider.get());
    }
}
