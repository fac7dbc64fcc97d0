/*
 * Injects the presenter, user intents and side menu fields of PolicyFragment. injectMembers pulls
 * one value from each provider and assigns it through public static setters.
 */
package com.dranenor.mobile4.screens.main.sidemenu.policy;

import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PolicySideMenuInjector implements MembersInjector<PolicyFragment> {
    private final Provider<PolicyPresenter> presenterProvider;
    private final Provider<SideMenuView> sideMenuProvider;
    private final Provider<PolicyUserIntents> userIntentsProvider;

    /**
     * Constructor order is presenter, user intents, then side menu, and injectMembers sets the
     * fields in that same order.
     */
    private PolicySideMenuInjector(Provider<PolicyPresenter> presenterProvider, Provider<PolicyUserIntents> userIntentsProvider, Provider<SideMenuView> sideMenuProvider) {
        this.presenterProvider = presenterProvider;
        this.userIntentsProvider = userIntentsProvider;
        this.sideMenuProvider = sideMenuProvider;
    }

    public static MembersInjector<PolicyFragment> create(Provider<PolicyPresenter> presenterProvider, Provider<PolicyUserIntents> userIntentsProvider, Provider<SideMenuView> sideMenuProvider) {
        return new PolicySideMenuInjector(presenterProvider, userIntentsProvider, sideMenuProvider);
    }

    public static void setPresenter(PolicyFragment policyFragment, PolicyPresenter policyPresenter) {
        policyFragment.presenter = policyPresenter;
    }

    public static void setSideMenu(PolicyFragment policyFragment, SideMenuView sideMenuView) {
        policyFragment.sideMenu = sideMenuView;
    }

    /**
     * Direct assignment with no null check; the field must be visible to this package.
     */
    public static void setUserIntents(PolicyFragment policyFragment, PolicyUserIntents policyUserIntents) {
        policyFragment.userIntents = policyUserIntents;
    }

    /**
     * Each call fetches all three values again, so repeated injection replaces the earlier
     * objects.
     */
    public void injectMembers(PolicyFragment policyFragment) {
        setPresenter(policyFragment, this.presenterProvider.get());
        setUserIntents(policyFragment, this.userIntentsProvider.get());
        setSideMenu(policyFragment, this.sideMenuProvider.get());
    }
}
