/*
 * Writes the fragment's three injected fields from Dagger providers. create() captures the
 * presenter, side-menu and consent-manager providers. injectMembers casts its argument and calls
 * injectFields, which asks each provider for a value and assigns the presenter first, then the
 * side menu, then the consent manager. The static inject methods each assign one field directly,
 * which works because the fragment's fields are package-private and this class is in the same
 * package.
 */
package com.dranenor.mobile4.screens.main.sidemenu.settings;

import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView;
import com.dranenor.speedtest.app.ConsentManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector {
  private final Provider<SettingsPresenter> presenterProvider;

  private final Provider<SideMenuView> sideMenuNavigatorProvider;

  private final Provider<ConsentManager> speedTestNavigatorProvider;

  private SettingsFragment_MembersInjector(
      Provider<SettingsPresenter> presenterProvider,
      Provider<SideMenuView> sideMenuNavigatorProvider,
      Provider<ConsentManager> speedTestNavigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.sideMenuNavigatorProvider = sideMenuNavigatorProvider;
    this.speedTestNavigatorProvider = speedTestNavigatorProvider;
  }

  public void injectFields(SettingsFragment instance) {
    // Calls get() on each provider at injection time, so the instance received depends on how each
    // provider is bound.
    injectPresenter(instance, presenterProvider.get());
    injectSideMenuNavigator(instance, sideMenuNavigatorProvider.get());
    injectSpeedTestNavigator(instance, speedTestNavigatorProvider.get());
  }

  public static MembersInjector create(
      Provider<SettingsPresenter> presenterProvider,
      Provider<SideMenuView> sideMenuNavigatorProvider,
      Provider<ConsentManager> speedTestNavigatorProvider) {
    return new SettingsFragment_MembersInjector(
        presenterProvider, sideMenuNavigatorProvider, speedTestNavigatorProvider);
  }

  public static void injectSpeedTestNavigator(
      SettingsFragment instance, ConsentManager speedTestNavigator) {
    instance.speedTestNavigator = speedTestNavigator;
  }

  public static void injectPresenter(SettingsFragment instance, SettingsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSideMenuNavigator(
      SettingsFragment instance, SideMenuView sideMenuNavigator) {
    instance.sideMenuNavigator = sideMenuNavigator;
  }

  @Override
  public void injectMembers(Object instance) {
    // Any object that is not a SettingsFragment fails here with ClassCastException.
    injectFields((SettingsFragment) instance);
  }
}
