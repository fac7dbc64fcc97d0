package com.dranenor.mobile4.screens.main.sidemenu.settings;

import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView;
import com.dranenor.speedtest.app.ConsentManager;

import dagger.MembersInjector;
import dagger.internal.f;

public final class SettingsFragment_MembersInjector implements MembersInjector {
  private final f<SettingsPresenter> presenterProvider;

  private final f<SideMenuView> sideMenuNavigatorProvider;

  private final f<ConsentManager> speedTestNavigatorProvider;

  private SettingsFragment_MembersInjector(
      f<SettingsPresenter> presenterProvider,
      f<SideMenuView> sideMenuNavigatorProvider,
      f<ConsentManager> speedTestNavigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.sideMenuNavigatorProvider = sideMenuNavigatorProvider;
    this.speedTestNavigatorProvider = speedTestNavigatorProvider;
  }

  /**
   * Each provider's get() is called once per injection. The fields are independent, so the order
   * carries no dependency.
   */
  public void injectFields(SettingsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectSideMenuNavigator(instance, sideMenuNavigatorProvider.get());
    injectSpeedTestNavigator(instance, speedTestNavigatorProvider.get());
  }

  public static MembersInjector create(
      f<SettingsPresenter> presenterProvider,
      f<SideMenuView> sideMenuNavigatorProvider,
      f<ConsentManager> speedTestNavigatorProvider) {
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

  /**
   * Any instance other than a SettingsFragment throws ClassCastException.
   */
  @Override
  public void injectMembers(Object instance) {
    injectFields((SettingsFragment) instance);
  }
}
