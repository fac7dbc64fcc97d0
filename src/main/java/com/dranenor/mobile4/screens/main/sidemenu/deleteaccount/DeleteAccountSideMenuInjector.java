/*
 * Injects only the sideMenu field of DeleteAccountFragment, taking the value from a single
 * SideMenuView provider each time injectMembers runs.
 */
package com.dranenor.mobile4.screens.main.sidemenu.deleteaccount;

import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DeleteAccountSideMenuInjector implements MembersInjector<DeleteAccountFragment> {
    private final Provider<SideMenuView> provider;

    private DeleteAccountSideMenuInjector(Provider<SideMenuView> sideMenuProvider) {
        this.provider = sideMenuProvider;
    }

    public static MembersInjector<DeleteAccountFragment> create(Provider<SideMenuView> sideMenuProvider) {
        return new DeleteAccountSideMenuInjector(sideMenuProvider);
    }

    /**
     * Static, so the field can be set without an injector. There is no null check, so a null view
     * is stored.
     */
    public static void setSideMenu(DeleteAccountFragment deleteAccountFragment, SideMenuView sideMenuView) {
        deleteAccountFragment.sideMenu = sideMenuView;
    }

    public void injectMembers(DeleteAccountFragment deleteAccountFragment) {
        setSideMenu(deleteAccountFragment, this.provider.get());
    }
}
