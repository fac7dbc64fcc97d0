/*
 * Fills five fields of a SiteListFragment that already exists: a SiteListView into presenter, a
 * SiteListActions into userIntent, a PremiumProductsNavigator into sideMenuUserIntent, a
 * DDPushNotificationManager into ddPushNotificationManager, and a DowndetectorAnalytics into
 * ddAnalytics. injectMembers takes one value from each provider and writes it through one static
 * setter per field. Those setters can also be called on their own with values the caller already
 * has. The setters assign the fields directly, so the fields must be reachable from this package
 * and cannot be private in SiteListFragment.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitelist;

import com.dranenor.mobile4.screens.main.notifications.DDPushNotificationManager;
import com.dranenor.mobile4.screens.main.sidemenu.request.PremiumProductsNavigator;
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics;
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteListView;
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteListActions;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SiteListFragment_MembersInjector implements MembersInjector {
  private final Provider presenterProvider;

  private final Provider userIntentProvider;

  private final Provider sideMenuUserIntentProvider;

  private final Provider ddPushNotificationManagerProvider;

  private final Provider ddAnalyticsProvider;

  public SiteListFragment_MembersInjector(Provider presenterProvider,
      Provider userIntentProvider, Provider sideMenuUserIntentProvider,
      Provider ddPushNotificationManagerProvider, Provider ddAnalyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.userIntentProvider = userIntentProvider;
    this.sideMenuUserIntentProvider = sideMenuUserIntentProvider;
    this.ddPushNotificationManagerProvider = ddPushNotificationManagerProvider;
    this.ddAnalyticsProvider = ddAnalyticsProvider;
  }

  public static MembersInjector create(
      Provider presenterProvider,
      Provider userIntentProvider,
      Provider sideMenuUserIntentProvider,
      Provider ddPushNotificationManagerProvider,
      Provider ddAnalyticsProvider) {
    return new SiteListFragment_MembersInjector(presenterProvider, userIntentProvider, sideMenuUserIntentProvider, ddPushNotificationManagerProvider, ddAnalyticsProvider);
  }

  /**
   * This is the untyped entry point from the MembersInjector interface. Passing anything other
   * than a SiteListFragment fails with a ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((SiteListFragment) instance);
  }

  /**
   * Each call asks every provider again and overwrites all five fields in the order written.
   * Injecting the same fragment twice replaces the earlier references.
   */
  public void injectMembers(SiteListFragment instance) {
    injectPresenter(instance, (SiteListView) presenterProvider.get());
    injectUserIntent(instance, (SiteListActions) userIntentProvider.get());
    injectSideMenuUserIntent(instance, (PremiumProductsNavigator) sideMenuUserIntentProvider.get());
    injectDdPushNotificationManager(instance, (DDPushNotificationManager) ddPushNotificationManagerProvider.get());
    injectDdAnalytics(instance, (DowndetectorAnalytics) ddAnalyticsProvider.get());
  }

  /**
   * The static form lets other injection code set this one field without building an injector or
   * touching the other providers.
   */
  public static void injectPresenter(SiteListFragment instance, SiteListView presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserIntent(SiteListFragment instance, SiteListActions userIntent) {
    instance.userIntent = userIntent;
  }

  public static void injectSideMenuUserIntent(SiteListFragment instance,
      PremiumProductsNavigator sideMenuUserIntent) {
    instance.sideMenuUserIntent = sideMenuUserIntent;
  }

  public static void injectDdPushNotificationManager(SiteListFragment instance,
      DDPushNotificationManager ddPushNotificationManager) {
    instance.ddPushNotificationManager = ddPushNotificationManager;
  }

  public static void injectDdAnalytics(SiteListFragment instance, DowndetectorAnalytics ddAnalytics) {
    instance.ddAnalytics = ddAnalytics;
  }
}
