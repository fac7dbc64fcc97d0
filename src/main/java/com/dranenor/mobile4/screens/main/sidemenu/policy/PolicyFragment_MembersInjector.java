/*
 * Fills a PolicyFragment's presenter, user-intents and side-menu fields from three providers.
 * create() or the constructor stores the providers. injectMembers resolves each provider once and
 * hands the value to the matching static setter, which assigns the fragment field directly, so
 * those fields must be reachable from this package. The static setters let a caller set a single
 * field from a value it already has.
 */
package com.dranenor.mobile4.screens.main.sidemenu.policy;

import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings("WeakerAccess")
public final class PolicyFragment_MembersInjector
        implements MembersInjector<PolicyFragment> {

    private final Provider<PolicyPresenter> presenterProvider;

    private final Provider<PolicyUserIntents> userIntentsProvider;

    private final Provider<SideMenuView> sideMenuProvider;

    public PolicyFragment_MembersInjector(Provider<PolicyPresenter> presenterProvider,
            Provider<PolicyUserIntents> userIntentsProvider, Provider<SideMenuView> sideMenuProvider) {

        this.presenterProvider = presenterProvider;
        this.userIntentsProvider = userIntentsProvider;
        this.sideMenuProvider = sideMenuProvider;
    }

    public static MembersInjector<PolicyFragment> create(
            Provider<PolicyPresenter> presenterProvider,
            Provider<PolicyUserIntents> userIntentsProvider,
            Provider<SideMenuView> sideMenuProvider) {
        return new PolicyFragment_MembersInjector(presenterProvider, userIntentsProvider,
                sideMenuProvider);
    }

    /**
     * The order here is presenter, user intents, side menu. If a provider throws, the fields
     * already assigned keep their values and the rest are left untouched.
     */
    @Override
    public void injectMembers(PolicyFragment instance) {
        injectPresenter(instance, presenterProvider.get());
        injectUserIntents(instance, userIntentsProvider.get());
        injectSideMenu(instance, sideMenuProvider.get());
    }

    public static void injectPresenter(PolicyFragment instance,
                                       PolicyPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectUserIntents(PolicyFragment instance,
                                         PolicyUserIntents userIntents) {
        instance.userIntents = userIntents;
    }

    public static void injectSideMenu(PolicyFragment instance,
            SideMenuView sideMenu) {
        instance.sideMenu = sideMenu;
    }
}
