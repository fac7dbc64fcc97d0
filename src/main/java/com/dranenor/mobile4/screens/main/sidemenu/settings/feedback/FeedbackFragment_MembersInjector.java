/*
 * Fills FeedbackFragment's three @Inject fields from providers. injectMembers gets the presenter,
 * navigator and side menu in that order and assigns each one through a static setter, which
 * callers can also use directly. The providers are untyped, so each value is cast to its field's
 * type.
 */
package com.dranenor.mobile4.screens.main.sidemenu.settings.feedback;

import com.dranenor.mobile4.screens.main.navigation.FragmentStackNavigator;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView;

import dagger.MembersInjector;

public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
  private final dagger.internal.Provider presenterProvider;

  private final dagger.internal.Provider navigatorProvider;

  private final dagger.internal.Provider sideMenuProvider;

  private FeedbackFragment_MembersInjector(dagger.internal.Provider presenterProvider,
      dagger.internal.Provider navigatorProvider, dagger.internal.Provider sideMenuProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
    this.sideMenuProvider = sideMenuProvider;
  }

  public static MembersInjector<FeedbackFragment> create(
      dagger.internal.Provider presenterProvider,
      dagger.internal.Provider navigatorProvider,
      dagger.internal.Provider sideMenuProvider) {
    return new FeedbackFragment_MembersInjector(presenterProvider, navigatorProvider, sideMenuProvider);
  }

  /**
   * Writes the fragment's package-private field directly, which only works from the same package.
   */
  public static void injectNavigator(FeedbackFragment instance, FragmentStackNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPresenter(FeedbackFragment instance, FeedbackPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSideMenu(FeedbackFragment instance, SideMenuView sideMenu) {
    instance.sideMenu = sideMenu;
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    // Calls get() on every provider each time, so whether fragments share instances depends on how
    // the providers are scoped.
    injectPresenter(instance, (FeedbackPresenter) presenterProvider.get());
    injectNavigator(instance, (FragmentStackNavigator) navigatorProvider.get());
    injectSideMenu(instance, (SideMenuView) sideMenuProvider.get());
  }
}
