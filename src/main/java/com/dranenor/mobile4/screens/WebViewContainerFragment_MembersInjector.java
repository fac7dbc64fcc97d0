/*
 * Fills the injected fields of a WebViewContainerFragment from four Dagger providers.
 * injectMembers takes one value from each provider in a fixed order and writes it straight into
 * the fragment through static setters, which other code can also call one at a time. The setter
 * names do not always match the fields they write, for example injectMUrlBuilder sets urlBuilder.
 */
package com.dranenor.mobile4.screens;

import com.dranenor.mobile4.screens.main.navigation.FragmentStackNavigator;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView;
import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestUserIntents;
import com.dranenor.speedtest.app.ConsentManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class WebViewContainerFragment_MembersInjector implements MembersInjector<WebViewContainerFragment> {
  private final Provider<FragmentStackNavigator> mFragmentStackNavigatorProvider;

  private final Provider<WebViewContainerFragment.UrlParams> mUrlBuilderProvider;

  private final Provider<SideMenuView> mSideMenuProvider;

  private final Provider<ConsentManager> mConsentManagerProvider;

  public WebViewContainerFragment_MembersInjector(
      Provider<FragmentStackNavigator> mFragmentStackNavigatorProvider,
      Provider<WebViewContainerFragment.UrlParams> mUrlBuilderProvider,
      Provider<SideMenuView> mSideMenuProvider,
      Provider<ConsentManager> mConsentManagerProvider) {
    this.mFragmentStackNavigatorProvider = mFragmentStackNavigatorProvider;
    this.mUrlBuilderProvider = mUrlBuilderProvider;
    this.mSideMenuProvider = mSideMenuProvider;
    this.mConsentManagerProvider = mConsentManagerProvider;
  }

  public static MembersInjector<WebViewContainerFragment> create(
      Provider<FragmentStackNavigator> mFragmentStackNavigatorProvider,
      Provider<WebViewContainerFragment.UrlParams> mUrlBuilderProvider,
      Provider<SideMenuView> mSideMenuProvider,
      Provider<ConsentManager> mConsentManagerProvider) {
    return new WebViewContainerFragment_MembersInjector(mFragmentStackNavigatorProvider, mUrlBuilderProvider, mSideMenuProvider, mConsentManagerProvider);
  }

  /**
   * Each call takes values from the providers again, so injecting twice replaces the fields with
   * whatever the providers return the second time.
   */
  @Override
  public void injectMembers(WebViewContainerFragment instance) {
    injectMFragmentStackNavigator(instance, mFragmentStackNavigatorProvider.get());
    injectMUrlBuilder(instance, mUrlBuilderProvider.get());
    injectMSideMenu(instance, mSideMenuProvider.get());
    injectMConsentManager(instance, mConsentManagerProvider.get());
  }

  public static void injectMFragmentStackNavigator(WebViewContainerFragment instance,
      FragmentStackNavigator mFragmentStackNavigator) {
    // Direct assignment needs these fragment fields to be at least package-visible, and they hold
    // values only after injectMembers or the matching setter has run.
    instance.navigator = mFragmentStackNavigator;
  }

  public static void injectMUrlBuilder(WebViewContainerFragment instance,
      WebViewContainerFragment.UrlParams mUrlBuilder) {
    instance.urlBuilder = mUrlBuilder;
  }

  public static void injectMSideMenu(WebViewContainerFragment instance, SideMenuView mSideMenu) {
    instance.sideMenu = mSideMenu;
  }

  public static void injectSideMenuRequests(WebViewContainerFragment instance,
      SideMenuRequestUserIntents sideMenuRequests) {
    instance.sideMenuRequests = sideMenuRequests;
  }

  public static void injectMConsentManager(WebViewContainerFragment instance,
      ConsentManager mConsentManager) {
    // The ConsentManager is stored in the fragment's scriptProvider field, so that field's type
    // must accept a ConsentManager.
    instance.scriptProvider = mConsentManager;
  }
}
