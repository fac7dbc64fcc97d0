package com.dranenor.mobile4.screens.main.sidemenu.signin;

import com.dranenor.mobile4.screens.main.sidemenu.SideMenu;

import dagger.b;
import dagger.internal.f;

/**
 * Fills the sign-in fragment's side menu, presenter and intents fields from the providers held
 * here. It never creates the fragment itself.
 */
public final class SignInFragment_MembersInjector implements b<SignInFragment> {
  private final f<SideMenu> sideMenuProvider;

  private final f<SignInPresenter> presenterProvider;

  private final f<SignInUserIntents> intentsProvider;

  public SignInFragment_MembersInjector(
      f<SideMenu> sideMenuProvider,
      f<SignInPresenter> presenterProvider,
      f<SignInUserIntents> intentsProvider) {
    this.sideMenuProvider = sideMenuProvider;
    this.presenterProvider = presenterProvider;
    this.intentsProvider = intentsProvider;
  }

  public static b<SignInFragment> create(
      f<SideMenu> sideMenuProvider,
      f<SignInPresenter> presenterProvider,
      f<SignInUserIntents> intentsProvider) {
    return new SignInFragment_MembersInjector(sideMenuProvider, presenterProvider, intentsProvider);
  }

  /**
   * These static methods write fields directly, so SignInFragment must keep intents, presenter and
   * sideMenu non-private and visible from this package.
   */
  public static void injectIntents(SignInFragment instance, SignInUserIntents intents) {
    instance.intents = intents;
  }

  public static void injectPresenter(SignInFragment instance, SignInPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSideMenu(SignInFragment instance, SideMenu sideMenu) {
    instance.sideMenu = sideMenu;
  }

  @Override
  public void injectMembers(SignInFragment instance) {
    // Each provider is asked once per call, in this order: side menu, then presenter, then
    // intents.
    injectSideMenu(instance, sideMenuProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectIntents(instance, intentsProvider.get());
  }
}
