/*
 * Fills the injected fields of a PremiumProductsFragment after the fragment exists, instead of
 * through its constructor. create stores four providers. injectMembers reads each of them once, in
 * the order side menu, view model factory, user intents, tab opener, and hands each value to a
 * static setter that assigns one field. The view model factory and user intents are the types that
 * PremiumViewModelFactory and PremiumScreenFactory produce.
 */
package com.dranenor.mobile4.screens.main.sidemenu.premiumproducts;

import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView;
import com.dranenor.mobile4.views.CustomTabOpener;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PremiumMembersInjector implements MembersInjector<PremiumProductsFragment> {
    private final Provider<SideMenuView> menuProvider;
    private final Provider<PremiumProductsViewModelFactory> viewModelProvider;
    /**
     * Supplies the PremiumProductsUserIntents, which is written to the fragment's userIntents
     * field.
     */
    private final Provider<PremiumProductsUserIntents> presenterProvider;
    private final Provider<CustomTabOpener> viewProvider;

    private PremiumMembersInjector(Provider<SideMenuView> menuProvider, Provider<PremiumProductsViewModelFactory> viewModelProvider, Provider<PremiumProductsUserIntents> presenterProvider, Provider<CustomTabOpener> viewProvider) {
        this.menuProvider = menuProvider;
        this.viewModelProvider = viewModelProvider;
        this.presenterProvider = presenterProvider;
        this.viewProvider = viewProvider;
    }

    public static MembersInjector<PremiumProductsFragment> create(Provider<SideMenuView> menuProvider, Provider<PremiumProductsViewModelFactory> viewModelProvider, Provider<PremiumProductsUserIntents> presenterProvider, Provider<CustomTabOpener> viewProvider) {
        return new PremiumMembersInjector(menuProvider, viewModelProvider, presenterProvider, viewProvider);
    }

    /**
     * Sets customTabManager, not a field named view. The static setters write fields directly, so
     * these fragment fields must stay non-private and visible to this package.
     */
    public static void injectView(PremiumProductsFragment instance, CustomTabOpener tabOpener) {
        instance.customTabManager = tabOpener;
    }

    public static void injectSideMenu(PremiumProductsFragment instance, SideMenuView sideMenu) {
        instance.sideMenu = sideMenu;
    }

    public static void injectPresenter(PremiumProductsFragment instance, PremiumProductsUserIntents userIntents) {
        instance.userIntents = userIntents;
    }

    public static void injectViewModel(PremiumProductsFragment instance, PremiumProductsViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * Every call reads all four providers again and overwrites all four fields, so injecting the
     * same fragment twice replaces what the first pass set.
     */
    public void injectMembers(PremiumProductsFragment instance) {
        injectSideMenu(instance, menuProvider.get());
        injectViewModel(instance, viewModelProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectView(instance, viewProvider.get());
    }
}
