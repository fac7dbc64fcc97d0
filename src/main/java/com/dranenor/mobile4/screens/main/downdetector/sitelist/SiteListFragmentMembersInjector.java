/*
 * Writes site-list dependencies into a SiteListFragment's fields. Each static inject method sets
 * one field; the component calls these directly. An instance built by create holds five providers,
 * and its injectMembers takes one value from each and sets five fields in a fixed order. The
 * Object overload casts and delegates, so passing anything other than a SiteListFragment throws
 * ClassCastException.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitelist;

import com.dranenor.mobile4.screens.main.notifications.DDPushNotificationManager;
import com.dranenor.mobile4.screens.main.sidemenu.request.PremiumProductsNavigator;
import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestUserIntents;
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics;
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteListActions;
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteListView;

/**
 * Because the fields are written directly, the fragment fields must stay visible to this package.
 */
public final class SiteListFragmentMembersInjector implements dagger.MembersInjector {
  private final dagger.internal.Provider siteListViewProvider;

  private final dagger.internal.Provider siteListPresenterProvider;

  private final dagger.internal.Provider sideMenuRequestProvider;

  private final dagger.internal.Provider notificationsProvider;

  private final dagger.internal.Provider analyticsProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private SiteListFragmentMembersInjector(
      dagger.internal.Provider siteListViewProvider,
      dagger.internal.Provider siteListPresenterProvider,
      dagger.internal.Provider sideMenuRequestProvider,
      dagger.internal.Provider notificationsProvider,
      dagger.internal.Provider analyticsProvider) {
    this.siteListViewProvider = siteListViewProvider;
    this.siteListPresenterProvider = siteListPresenterProvider;
    this.sideMenuRequestProvider = sideMenuRequestProvider;
    this.notificationsProvider = notificationsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Every parameter is a raw Provider, so passing them in the wrong order still compiles but fails
   * with ClassCastException in injectMembers.
   */
  public static dagger.MembersInjector create(
      dagger.internal.Provider siteListViewProvider,
      dagger.internal.Provider siteListPresenterProvider,
      dagger.internal.Provider sideMenuRequestProvider,
      dagger.internal.Provider notificationsProvider,
      dagger.internal.Provider analyticsProvider) {
    return new SiteListFragmentMembersInjector(
        siteListViewProvider,
        siteListPresenterProvider,
        sideMenuRequestProvider,
        notificationsProvider,
        analyticsProvider);
  }

  public static void injectAnalytics(SiteListFragment instance, DowndetectorAnalytics ddAnalytics) {
    instance.ddAnalytics = ddAnalytics;
  }

  public static void injectNotifications(
      SiteListFragment instance, DDPushNotificationManager pushNotificationManager) {
    instance.ddPushNotificationManager = pushNotificationManager;
  }

  /**
   * The SiteListView is stored in the fragment's presenter field, not in a field named after the
   * view.
   */
  public static void injectSiteListView(SiteListFragment instance, SiteListView presenter) {
    instance.presenter = presenter;
  }

  public static void injectSideMenuRequest(
      SiteListFragment instance, PremiumProductsNavigator sideMenuUserIntent) {
    instance.sideMenuUserIntent = sideMenuUserIntent;
  }

  public static void injectSideMenuRequestUserIntents(
      SiteListFragment instance, SideMenuRequestUserIntents sideMenuRequestUserIntents) {
    instance.sideMenuRequestUserIntents = sideMenuRequestUserIntents;
  }

  /**
   * The SiteListActions is stored in the fragment's userIntent field.
   */
  public static void injectPresenter(SiteListFragment instance, SiteListActions userIntent) {
    instance.userIntent = userIntent;
  }

  /**
   * Each provider's get is called once per injection; a scoped provider therefore hands the same
   * object to every fragment. A failing cast or get stops the sequence, leaving only the earlier
   * fields set.
   */
  public void injectMembers(SiteListFragment instance) {
    injectSiteListView(instance, (SiteListView) siteListViewProvider.get());
    injectPresenter(instance, (SiteListActions) siteListPresenterProvider.get());
    injectSideMenuRequest(instance, (PremiumProductsNavigator) sideMenuRequestProvider.get());
    injectNotifications(instance, (DDPushNotificationManager) notificationsProvider.get());
    injectAnalytics(instance, (DowndetectorAnalytics) analyticsProvider.get());
  }

  /**
   * This Object overload is the MembersInjector entry point and only casts before delegating.
   */
  @Override
  public void injectMembers(Object instance) {
    injectMembers((SiteListFragment) instance);
  }
}
