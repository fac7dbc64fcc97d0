/*
 * Fills a SignInFragment's side-menu, presenter and intents fields from three Dagger providers.
 * injectMembers takes one value from each provider and passes it to the matching static setter,
 * which writes the field directly. The static setters can also be called on their own to set a
 * single field without going through the providers.
 */
package com.dranenor.mobile4.screens.main.sidemenu.signin;

import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {
  /**
   * Supplies the SideMenuView written to the fragment's sideMenu field.
   */
  private final Provider<SideMenuView> sideMenuProvider;

  private final Provider<SignInPresenter> presenterProvider;

  private final Provider<SignInIntents> intentsProvider;

  public SignInFragment_MembersInjector(
      Provider<SideMenuView> sideMenuProvider,
      Provider<SignInPresenter> presenterProvider,
      Provider<SignInIntents> intentsProvider) {
    this.sideMenuProvider = sideMenuProvider;
    this.presenterProvider = presenterProvider;
    this.intentsProvider = intentsProvider;
  }

  public static MembersInjector<SignInFragment> create(
      Provider<SideMenuView> sideMenuProvider,
      Provider<SignInPresenter> presenterProvider,
      Provider<SignInIntents> intentsProvider) {
    return new SignInFragment_MembersInjector(sideMenuProvider, presenterProvider, intentsProvider);
  }

  public static void injectIntents(SignInFragment instance, SignInIntents intents) {
    // This assigns the field from outside SignInFragment, so SignInFragment cannot declare intents
    // (or the other two injected fields) as private.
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
    // The fields are set in a fixed order: side menu, then presenter, then intents. Each
    // provider's get() runs once per call. If one throws, the fields after it keep whatever values
    // they had before.
    injectSideMenu(instance, sideMenuProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectIntents(instance, intentsProvider.get());
  }
}
