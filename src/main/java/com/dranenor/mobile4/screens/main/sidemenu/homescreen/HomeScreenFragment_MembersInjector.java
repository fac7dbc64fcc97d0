/*
 * Fills the three dependency fields of a HomeScreenFragment from providers. The constructor or
 * create() stores one provider per field. injectMembers then pulls a value from each provider and
 * hands it to the matching static setter, which writes the fragment field directly, so those
 * fields must be reachable from this package. The setters are static so a caller that already
 * holds a value can set one field without a provider.
 */
package com.dranenor.mobile4.screens.main.sidemenu.homescreen;

import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings("WeakerAccess")
public final class HomeScreenFragment_MembersInjector
        implements MembersInjector<HomeScreenFragment> {
  private final Provider<SideMenuView> sideMenuProvider;

  private final Provider<HomeScreenPresenter> presenterProvider;

  private final Provider<HomeScreenUserIntent> userIntentProvider;

  public HomeScreenFragment_MembersInjector(Provider<SideMenuView> sideMenuProvider,
      Provider<HomeScreenPresenter> presenterProvider, Provider<HomeScreenUserIntent> userIntentProvider) {

    this.sideMenuProvider = sideMenuProvider;
    this.presenterProvider = presenterProvider;
    this.userIntentProvider = userIntentProvider;
  }

  public static MembersInjector<HomeScreenFragment> create(Provider<SideMenuView> sideMenuProvider,
      Provider<HomeScreenPresenter> presenterProvider, Provider<HomeScreenUserIntent> userIntentProvider) {
    return new HomeScreenFragment_MembersInjector(sideMenuProvider, presenterProvider,
        userIntentProvider);
  }

  /**
   * Providers are resolved in the order side menu, presenter, user intent, and each is resolved
   * once per call. If a get() throws, the fields assigned before it keep their values and the
   * later ones are left untouched.
   */
  @Override
  public void injectMembers(HomeScreenFragment instance) {
    injectSideMenu(instance, sideMenuProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectUserIntent(instance, userIntentProvider.get());
  }

  public static void injectSideMenu(HomeScreenFragment instance, SideMenuView sideMenu) {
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
