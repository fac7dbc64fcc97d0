/*
 * Writes two fields of a SideMenuFragment: the SideMenuAnalyticsManager and the
 * SignInSuccessActionRepository. Each static inject method sets one field and can be called on its
 * own, as DaggerSideMenuComponent does. injectMembers sets both from the two providers held here,
 * analytics first.
 */
package com.dranenor.mobile4.screens.main.sidemenu;

import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessActionRepository;
import com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SideMenuFragment_MembersInjector implements MembersInjector<SideMenuFragment> {

    private final Provider sideMenuAnalytics;

    private final Provider signInController;

    private SideMenuFragment_MembersInjector(Provider sideMenuAnalytics,
            Provider signInController) {
        this.sideMenuAnalytics = sideMenuAnalytics;
        this.signInController = signInController;
    }

    public static MembersInjector<SideMenuFragment> create(Provider sideMenuAnalytics,
            Provider signInController) {
        return new SideMenuFragment_MembersInjector(sideMenuAnalytics, signInController);
    }

    public static void injectAnalytics(SideMenuFragment instance, SideMenuAnalyticsManager analytics) {
        // Assigns with no null check; the side-menu component checks values before calling this.
        instance.sideMenuAnalyticsManager = analytics;
    }

    public static void injectSignInController(SideMenuFragment instance,
            SignInSuccessActionRepository signInController) {
        instance.signInSuccessActionRepository = signInController;
    }

    /**
     * Each call fetches a new value from both providers; a provider of the wrong type throws
     * ClassCastException, and if that happens on the second cast the analytics field is already
     * set.
     */
    @Override
    public void injectMembers(SideMenuFragment instance) {
        injectAnalytics(instance, (SideMenuAnalyticsManager) sideMenuAnalytics.get());
        injectSignInController(instance, (SignInSuccessActionRepository) signInController.get());
    }
}
