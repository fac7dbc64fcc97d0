/*
 * Fills ResultsFragment's two injected fields. injectMembers takes one value from each provider
 * and writes it through the static inject methods into the package-visible presenter and sideMenu
 * fields. The providers are raw, so each value is cast, and a provider yielding another type fails
 * with ClassCastException during injection.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.list;

import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ResultsFragment_MembersInjector implements MembersInjector<ResultsFragment> {
    private final Provider presenterProvider;

    private final Provider sideMenuProvider;

    private ResultsFragment_MembersInjector(Provider presenterProvider, Provider sideMenuProvider) {
        this.presenterProvider = presenterProvider;
        this.sideMenuProvider = sideMenuProvider;
    }

    public static MembersInjector<ResultsFragment> create(Provider presenterProvider, Provider sideMenuProvider) {
        return new ResultsFragment_MembersInjector(presenterProvider, sideMenuProvider);
    }

    @Override
    public void injectMembers(ResultsFragment instance) {
        // The presenter is set before sideMenu. Each field gets a fresh get() from its provider,
        // so reuse depends on that provider's binding.
        injectPresenter(instance, (ResultsListPresenter) presenterProvider.get());
        injectSideMenu(instance, (SideMenuView) sideMenuProvider.get());
    }

    public static void injectPresenter(ResultsFragment instance, ResultsListPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectSideMenu(ResultsFragment instance, SideMenuView sideMenu) {
        instance.sideMenu = sideMenu;
    }
}
