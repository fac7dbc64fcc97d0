/*
 * Injects a MainResultsFragment's fields after the fragment exists. injectMembers pulls one value
 * from each of four providers, in the order presenter, user intents, prompt feed handler, side
 * menu, and hands each value to a static setter that assigns one field. The presenter, user
 * intents and handler are the types that ResultsPresenterFactory, ResultsRouterFactory and
 * ResultsControllerFactory produce.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main;

import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView;
import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsPrompFeedHandler;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Dagger members injector that fills the presenter, router, helper and side menu fields of a
 * MainResultsFragment.
 */
public final class ResultsMembersInjector implements MembersInjector<MainResultsFragment> {
    private final Provider<MainResultsPresenter> presenterProvider;
    /**
     * Supplies the MainResultsUserIntent, which lands in the fragment's userIntents field.
     */
    private final Provider<MainResultsUserIntent> routerProvider;
    /**
     * Supplies the ResultsPrompFeedHandler that is stored as mResultsPrompFeedHandler.
     */
    private final Provider<ResultsPrompFeedHandler> helperProvider;
    private final Provider<SideMenuView> sideMenuProvider;

    private ResultsMembersInjector(Provider<MainResultsPresenter> presenterProvider, Provider<MainResultsUserIntent> routerProvider, Provider<ResultsPrompFeedHandler> helperProvider, Provider<SideMenuView> sideMenuProvider) {
        this.presenterProvider = presenterProvider;
        this.routerProvider = routerProvider;
        this.helperProvider = helperProvider;
        this.sideMenuProvider = sideMenuProvider;
    }

    public static MembersInjector<MainResultsFragment> create(Provider<MainResultsPresenter> presenterProvider, Provider<MainResultsUserIntent> routerProvider, Provider<ResultsPrompFeedHandler> helperProvider, Provider<SideMenuView> sideMenuProvider) {
        return new ResultsMembersInjector(presenterProvider, routerProvider, helperProvider, sideMenuProvider);
    }

    /**
     * This assigns the field directly, so these MainResultsFragment fields must stay visible to this
     * package.
     */
    public static void injectResultsHelper(MainResultsFragment instance, ResultsPrompFeedHandler helper) {
        instance.mResultsPrompFeedHandler = helper;
    }

    public static void injectPresenter(MainResultsFragment instance, MainResultsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectSideMenu(MainResultsFragment instance, SideMenuView sideMenu) {
        instance.sideMenu = sideMenu;
    }

    /**
     * Writes the fragment's userIntents field.
     */
    public static void injectRouter(MainResultsFragment instance, MainResultsUserIntent router) {
        instance.userIntents = router;
    }

    /**
     * Every call reads all four providers again and overwrites the fields, so a repeated injection
     * replaces earlier values; null values are stored as they come.
     */
    public void injectMembers(MainResultsFragment instance) {
        injectPresenter(instance, presenterProvider.get());
        injectRouter(instance, routerProvider.get());
        injectResultsHelper(instance, helperProvider.get());
        injectSideMenu(instance, sideMenuProvider.get());
    }
}
