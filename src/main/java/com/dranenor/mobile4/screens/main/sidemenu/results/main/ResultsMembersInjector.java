package com.dranenor.mobile4.screens.main.sidemenu.results.main;

import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView;
import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsPromptFeedHandler;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Dagger members injector that fills the presenter, router, helper and side menu fields of a
 * ResultsFragment.
 */
public final class ResultsMembersInjector implements MembersInjector<ResultsFragment> {
    private final Provider<ResultsPresenter> presenterProvider;
    private final Provider<ResultsRouter> routerProvider;
    private final Provider<ResultsPromptFeedHandler> helperProvider;
    private final Provider<SideMenuView> sideMenuProvider;

    private ResultsMembersInjector(Provider<ResultsPresenter> presenterProvider, Provider<ResultsRouter> routerProvider, Provider<ResultsPromptFeedHandler> helperProvider, Provider<SideMenuView> sideMenuProvider) {
        this.presenterProvider = presenterProvider;
        this.routerProvider = routerProvider;
        this.helperProvider = helperProvider;
        this.sideMenuProvider = sideMenuProvider;
    }

    public static MembersInjector<ResultsFragment> create(Provider<ResultsPresenter> presenterProvider, Provider<ResultsRouter> routerProvider, Provider<ResultsPromptFeedHandler> helperProvider, Provider<SideMenuView> sideMenuProvider) {
        return new ResultsMembersInjector(presenterProvider, routerProvider, helperProvider, sideMenuProvider);
    }

    /**
     * This assigns the field directly, so these ResultsFragment fields must stay visible to this
     * package.
     */
    public static void injectResultsHelper(ResultsFragment instance, ResultsPromptFeedHandler helper) {
        instance.helper = helper;
    }

    public static void injectPresenter(ResultsFragment instance, ResultsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectSideMenu(ResultsFragment instance, SideMenuView sideMenu) {
        instance.sideMenu = sideMenu;
    }

    public static void injectRouter(ResultsFragment instance, ResultsRouter router) {
        instance.router = router;
    }

    /**
     * Each provider is queried once per call, presenter first and side menu last. If a provider
     * throws, the later fields are left unset.
     */
    public void injectMembers(ResultsFragment instance) {
        injectPresenter(instance, presenterProvider.get());
        injectRouter(instance, routerProvider.get());
        injectResultsHelper(instance, helperProvider.get());
        injectSideMenu(instance, sideMenuProvider.get());
    }
}
