package com.dranenor.mobile4.screens.main.sidemenu.homescreen;

import com.dranenor.mobile4.screens.main.sidemenu.SideMenu;

import dagger.b;
import dagger.internal.f;

/**
 * Sets the fragment's sideMenu, presenter and userIntent fields. The static setters below assign
 * those fields directly from this package, so the fields must not be made private.
 */
@SuppressWarnings("WeakerAccess")
public final class HomeScreenFragment_MembersInjector
        implements b<HomeScreenFragment> {
  private final f<SideMenu> sideMenuProvider;

  private final f<HomeScreenPresenter> presenterProvider;

  private final f<HomeScreenUserIntent> userIntentProvider;

  public HomeScreenFragment_MembersInjector(f<SideMenu> sideMenuProvider,
      f<HomeScreenPresenter> presenterProvider, f<HomeScreenUserIntent> userIntentProvider) {

    this.sideMenuProvider = sideMenuProvider;
    this.presenterProvider = presenterProvider;
    this.userIntentProvider = userIntentProvider;
  }

  public static b<HomeScreenFragment> create(f<SideMenu> sideMenuProvider,
      f<HomeScreenPresenter> presenterProvider, f<HomeScreenUserIntent> userIntentProvider) {
    return new HomeScreenFragment_MembersInjector(sideMenuProvider, presenterProvider,
        userIntentProvider);
  }

  /**
   * Each call requests a new value from every source, in the order side menu, presenter, user
   * intent. Any work a source does happens in that order.
   */
  @Override
  public void injectMembers(HomeScreenFragment instance) {
    injectSideMenu(instance, sideMenuProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectUserIntent(instance, userIntentProvider.get());
  }

  public static void injectSideMenu(HomeScreenFragment instance, SideMenu sideMenu) {
    instance.sideMenu = sideMenu;
  }

  public static void injectPresenter(HomeScreenFragment instance, HomeScreenPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserIntent(HomeScreenFragment instance,
      HomeScreenUserIntent userIntent) {
    instance.userIntent = userIntent;
  }
}
