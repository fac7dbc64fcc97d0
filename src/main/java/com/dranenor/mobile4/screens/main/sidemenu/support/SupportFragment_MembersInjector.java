/*
 * Fills a SupportFragment's presenter, user-intents and side-menu fields from three providers.
 * injectMembers takes one value from each provider and passes it to the matching static setter,
 * which writes the field directly. The user-intents field holds a SideMenuSupportHandler, the type
 * that SupportFragmentModule_ProvidesSupportUserIntentsFactory produces.
 */
package com.dranenor.mobile4.screens.main.sidemenu.support;

import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SupportFragment_MembersInjector implements MembersInjector<SupportFragment> {
  private final Provider<SupportPresenter> presenterProvider;

  /**
   * Supplies the SideMenuSupportHandler stored in the fragment's userIntents field.
   */
  private final Provider<SideMenuSupportHandler> userIntentsProvider;

  private final Provider<SideMenuView> sideMenuProvider;

  public SupportFragment_MembersInjector(Provider<SupportPresenter> presenterProvider,
      Provider<SideMenuSupportHandler> userIntentsProvider,
      Provider<SideMenuView> sideMenuProvider) {
    this.presenterProvider = presenterProvider;
    this.userIntentsProvider = userIntentsProvider;
    this.sideMenuProvider = sideMenuProvider;
  }

  public static MembersInjector<SupportFragment> create(Provider<SupportPresenter> presenterProvider,
      Provider<SideMenuSupportHandler> userIntentsProvider,
      Provider<SideMenuView> sideMenuProvider) {
    return new SupportFragment_MembersInjector(presenterProvider, userIntentsProvider, sideMenuProvider);
  }

  public static void injectPresenter(SupportFragment instance, SupportPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSideMenu(SupportFragment instance, SideMenuView sideMenu) {
    instance.sideMenu = sideMenu;
  }

  public static void injectUserIntents(SupportFragment instance, SideMenuSupportHandler userIntents) {
    // This writes the field from outside SupportFragment, so userIntents cannot be private there.
    instance.userIntents = userIntents;
  }

  @Override
  public void injectMembers(SupportFragment instance) {
    // The order is presenter, then user intents, then side menu. If a provider's get() throws, the
    // fields after it keep their earlier values.
    injectPresenter(instance, presenterProvider.get());
    injectUserIntents(instance, userIntentsProvider.get());
    injectSideMenu(instance, sideMenuProvider.get());
  }
}
