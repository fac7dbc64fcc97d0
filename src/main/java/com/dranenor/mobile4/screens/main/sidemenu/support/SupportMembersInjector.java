/*
 * Fills a SupportFragment's userIntents field with a SideMenuSupportHandler and its sideMenu field
 * with the side menu view. injectMembers reads both stored providers on each call, while the
 * static setters let a component supply values it already holds.
 */
package com.dranenor.mobile4.screens.main.sidemenu.support;

import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SupportMembersInjector implements MembersInjector<SupportFragment> {
    /**
     * Despite its name, this provider's value goes into the userIntents field.
     */
    private final Provider<SideMenuSupportHandler> supportProvider;

    private final Provider<SideMenuView> sideMenuProvider;

    private SupportMembersInjector(Provider<SideMenuSupportHandler> supportProvider, Provider<SideMenuView> sideMenuProvider) {
        this.supportProvider = supportProvider;
        this.sideMenuProvider = sideMenuProvider;
    }

    public static MembersInjector<SupportFragment> create(Provider<SideMenuSupportHandler> supportProvider, Provider<SideMenuView> sideMenuProvider) {
        return new SupportMembersInjector(supportProvider, sideMenuProvider);
    }

    public static void injectSideMenu(SupportFragment instance, SideMenuView sideMenu) {
        instance.sideMenu = sideMenu;
    }

    public static void injectUserIntents(SupportFragment instance, SideMenuSupportHandler userIntents) {
        instance.userIntents = userIntents;
    }

    @Override
    public void injectMembers(SupportFragment instance) {
        instance.userIntents = supportProvider.get();
        instance.sideMenu = sideMenuProvider.get();
    }

}
