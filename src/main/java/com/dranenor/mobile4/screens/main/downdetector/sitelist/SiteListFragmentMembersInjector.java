package com.dranenor.mobile4.screens.main.downdetector.sitelist;

import com.dranenor.mobile4.screens.main.notifications.PushNotificationManager;
import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuUserIntent;
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics;
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteListActions;
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteListView;

/**
 * Sets the five injected fields of a SiteListFragment by writing them directly, so those fields
 * must stay reachable from this package.
 */
public final class SiteListFragmentMembersInjector implements dagger.MembersInjector {
  private final dagger.internal.f siteListViewProvider;

  private final dagger.internal.f siteListPresenterProvider;

  private final dagger.internal.f sideMenuRequestProvider;

  private final dagger.internal.f notificationsProvider;

  private final dagger.internal.f analyticsProvider;

  private SiteListFragmentMembersInjector(
      dagger.internal.f siteListViewProvider,
      dagger.internal.f siteListPresenterProvider,
      dagger.internal.f sideMenuRequestProvider,
      dagger.internal.f notificationsProvider,
      dagger.internal.f analyticsProvider) {
    this.siteListViewProvider = siteListViewProvider;
    this.siteListPresenterProvider = siteListPresenterProvider;
    this.sideMenuRequestProvider = sideMenuRequestProvider;
    this.notificationsProvider = notificationsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * The only way to build this injector, since the constructor is private. Provider order must
   * match the parameter names, because only the casts in injectMembers reveal a mismatch.
   */
  public static dagger.MembersInjector create(
      dagger.internal.f siteListViewProvider,
      dagger.internal.f siteListPresenterProvider,
      dagger.internal.f sideMenuRequestProvider,
      dagger.internal.f notificationsProvider,
      dagger.internal.f analyticsProvider) {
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
      SiteListFragment instance, PushNotificationManager pushNotificationManager) {
    instance.pushNotificationManager = pushNotificationManager;
  }

  /**
   * The SiteListView is stored in the fragment's presenter field, not in a field named for the
   * view.
   */
  public static void injectSiteListView(SiteListFragment instance, SiteListView presenter) {
    instance.presenter = presenter;
  }

  public static void injectSideMenuRequest(
      SiteListFragment instance, SideMenuUserIntent sideMenuUserIntent) {
    instance.sideMenuUserIntent = sideMenuUserIntent;
  }

  /**
   * The SiteListActions presenter is stored in the fragment's userIntent field.
   */
  public static void injectPresenter(SiteListFragment instance, SiteListActions userIntent) {
    instance.userIntent = userIntent;
  }

  /**
   * Each call reads all five providers once, in the same order the component uses.
   */
  public void injectMembers(SiteListFragment instance) {
    injectSiteListView(instance, (SiteListView) siteListViewProvider.get());
    injectPresenter(instance, (SiteListActions) siteListPresenterProvider.get());
    injectSideMenuRequest(instance, (SideMenuUserIntent) sideMenuRequestProvider.get());
    injectNotifications(instance, (PushNotificationManager) notificationsProvider.get());
    injectAnalytics(instance, (DowndetectorAnalytics) analyticsProvider.get());
  }

  @Override
  public void e(Object instance) {
    injectMembers((SiteListFragment) instance);
  }
}
