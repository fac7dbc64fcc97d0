/*
 * Fills the three injected fields of a SignInFragment: the side menu view, the SignInPresenter and
 * the SignInIntents. A component can call injectMembers on an instance made by create, which asks
 * each stored provider for a value, or it can set fields one at a time through the static inject
 * methods.
 */
package com.dranenor.mobile4.screens.main.sidemenu.signin;

import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SideMenuSignInMembersInjector implements MembersInjector<SignInFragment> {
    private final Provider<SideMenuView> sideMenuProvider;

    private final Provider<SignInPresenter> presenterProvider;

    private final Provider<SignInIntents> stateProvider;

    private SideMenuSignInMembersInjector(Provider<SideMenuView> sideMenuProvider, Provider<SignInPresenter> presenterProvider, Provider<SignInIntents> stateProvider) {
        this.sideMenuProvider = sideMenuProvider;
        this.presenterProvider = presenterProvider;
        this.stateProvider = stateProvider;
    }

    public static MembersInjector<SignInFragment> create(Provider<SideMenuView> sideMenuProvider, Provider<SignInPresenter> presenterProvider, Provider<SignInIntents> stateProvider) {
        return new SideMenuSignInMembersInjector(sideMenuProvider, presenterProvider, stateProvider);
    }

    /**
     * The static setters write one field each and read no provider, so a caller that already holds
     * the values can inject them in any order.
     */
    public static void injectIntents(SignInFragment instance, SignInIntents intents) {
        instance.intents = intents;
    }

    public static void injectPresenter(SignInFragment instance, SignInPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectSideMenu(SignInFragment instance, SideMenuView sideMenu) {
        instance.sideMenu = sideMenu;
    }

    @Override
    public void injectMembers(SignInFragment instance) {
        // Each call asks every provider once, so an unscoped provider gives each fragment its own
        // new value.
        instance.sideMenu = sideMenuProvider.get();
        instance.presenter = presenterProvider.get();
        instance.intents = stateProvider.get();
    }
}
