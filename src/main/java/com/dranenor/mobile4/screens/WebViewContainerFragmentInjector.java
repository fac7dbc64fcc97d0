/*
 * Members injector that fills the five @Inject fields of WebViewContainerFragment (navigator,
 * urlBuilder, sideMenu, scriptProvider and sideMenuRequests) from five providers. create() builds
 * it. injectMembers calls each provider once per call and assigns the values through the static
 * inject methods, which can also be called one by one with ready values.
 */
package com.dranenor.mobile4.screens;

import com.dranenor.mobile4.screens.main.navigation.FragmentStackNavigator;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView;
import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestUserIntents;
import com.dranenor.speedtest.app.ConsentManager;

public final class WebViewContainerFragmentInjector implements dagger.MembersInjector {
  private final javax.inject.Provider navigatorProvider;

  private final javax.inject.Provider paramsProvider;

  private final javax.inject.Provider sideMenuProvider;

  /**
   * Supplies the ConsentManager that injectApp assigns to the fragment's scriptProvider field.
   */
  private final javax.inject.Provider appProvider;

  private final javax.inject.Provider requestsProvider;

  private WebViewContainerFragmentInjector(javax.inject.Provider navigatorProvider,
      javax.inject.Provider paramsProvider, javax.inject.Provider sideMenuProvider,
      javax.inject.Provider appProvider, javax.inject.Provider requestsProvider) {
    this.navigatorProvider = navigatorProvider;
    this.paramsProvider = paramsProvider;
    this.sideMenuProvider = sideMenuProvider;
    this.appProvider = appProvider;
    this.requestsProvider = requestsProvider;
  }

  public static dagger.MembersInjector create(
      javax.inject.Provider navigatorProvider, javax.inject.Provider paramsProvider,
      javax.inject.Provider sideMenuProvider, javax.inject.Provider appProvider,
      javax.inject.Provider requestsProvider) {
    return new WebViewContainerFragmentInjector(navigatorProvider, paramsProvider, sideMenuProvider, appProvider, requestsProvider);
  }

  /**
   * Writes package-visible fields directly, so this class must stay in the fragment's package.
   */
  public static void injectApp(WebViewContainerFragment instance, ConsentManager app) {
    instance.scriptProvider = app;
  }

  public static void injectNavigator(WebViewContainerFragment instance,
      FragmentStackNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectSideMenu(WebViewContainerFragment instance, SideMenuView sideMenu) {
    instance.sideMenu = sideMenu;
  }

  public static void injectRequests(WebViewContainerFragment instance,
      SideMenuRequestUserIntents requests) {
    instance.sideMenuRequests = requests;
  }

  public static void injectParams(WebViewContainerFragment instance,
      WebViewContainerFragment.UrlParams params) {
    instance.urlBuilder = params;
  }

  /**
   * Fields are assigned in the order navigator, params, side menu, consent manager, requests. A
   * provider returning the wrong type fails with ClassCastException at its cast, after the earlier
   * fields are already set.
   */
  public void injectMembers(WebViewContainerFragment instance) {
    injectNavigator(instance, (FragmentStackNavigator) navigatorProvider.get());
    injectParams(instance, (WebViewContainerFragment.UrlParams) paramsProvider.get());
    injectSideMenu(instance, (SideMenuView) sideMenuProvider.get());
    injectApp(instance, (ConsentManager) appProvider.get());
    injectRequests(instance, (SideMenuRequestUserIntents) requestsProvider.get());
  }

  /**
   * Untyped overload for the raw MembersInjector interface; an argument that is not a
   * WebViewContainerFragment fails at the cast.
   */
  public void injectMembers(Object instance) {
    injectMembers((WebViewContainerFragment) instance);
  }
}
