/*
 * Sets the sideMenu field of a DeleteAccountConfirmationFragment from a provider. Creating the
 * injector only stores the provider, and each injectMembers call fetches a fresh value from it.
 */
package com.dranenor.mobile4.screens.main.sidemenu.deleteaccount;

import com.dranenor.mobile4.screens.main.sidemenu.SideMenu;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DeleteAccountConfirmationFragment_MembersInjector implements MembersInjector<DeleteAccountConfirmationFragment> {
  private final Provider<SideMenu> sideMenuProvider;

  public DeleteAccountConfirmationFragment_MembersInjector(Provider<SideMenu> sideMenuProvider) {
    this.sideMenuProvider = sideMenuProvider;
  }

  public static MembersInjector<DeleteAccountConfirmationFragment> create(
      Provider<SideMenu> sideMenuProvider) {
    return new DeleteAccountConfirmationFragment_MembersInjector(sideMenuProvider);
  }

  @Override
  public void injectMembers(DeleteAccountConfirmationFragment instance) {
    // The field is written only when injectMembers runs, so the fragment's sideMenu stays unset
    // until then.
    injectSideMenu(instance, sideMenuProvider.get());
  }

  /**
   * Static so a SideMenu can be assigned directly, without a provider.
   */
  public static void injectSideMenu(DeleteAccountConfirmationFragment instance, SideMenu sideMenu) {
    instance.sideMenu = sideMenu;
  }
}
