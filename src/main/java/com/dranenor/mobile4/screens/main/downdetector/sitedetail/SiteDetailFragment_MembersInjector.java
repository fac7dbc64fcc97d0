/*
 * Fills four fields of a SiteDetailFragment. The constructor or create stores one provider per
 * field, and each injectMembers call takes one value from each provider and writes it through a
 * public static setter. The fields are assigned directly from this class, so in the fragment they
 * must stay non-private and keep these names and types.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitedetail;

import com.dranenor.mobile4.screens.main.downdetector.FullTraceController;
import com.dranenor.mobile4.screens.main.notifications.DDPushNotificationManager;
import com.dranenor.speedtest.downdetector.presentation.sitedetail.SiteDetailView;
import com.dranenor.speedtest.downdetector.presentation.sitedetail.SiteDetailActions;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SiteDetailFragment_MembersInjector implements MembersInjector<SiteDetailFragment> {
  /**
   * Field names and types differ here. presenterProvider supplies a SiteDetailView,
   * userIntentProvider supplies a SiteDetailActions, and performanceMonitorProvider supplies a
   * FullTraceController. Each value still lands in the fragment field that its name gives.
   */
  private final Provider<SiteDetailView> presenterProvider;

  private final Provider<SiteDetailActions> userIntentProvider;

  private final Provider<FullTraceController> performanceMonitorProvider;

  private final Provider<DDPushNotificationManager> ddPushNotificationManagerProvider;

  /**
   * Stores the four providers unchecked, so a null provider only fails with a NullPointerException
   * when injectMembers calls get() on it.
   */
  public SiteDetailFragment_MembersInjector(
      Provider<SiteDetailView> presenterProvider,
      Provider<SiteDetailActions> userIntentProvider,
      Provider<FullTraceController> performanceMonitorProvider,
      Provider<DDPushNotificationManager> ddPushNotificationManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.userIntentProvider = userIntentProvider;
    this.performanceMonitorProvider = performanceMonitorProvider;
    this.ddPushNotificationManagerProvider = ddPushNotificationManagerProvider;
  }

  public static MembersInjector<SiteDetailFragment> create(
      Provider<SiteDetailView> presenterProvider,
      Provider<SiteDetailActions> userIntentProvider,
      Provider<FullTraceController> performanceMonitorProvider,
      Provider<DDPushNotificationManager> ddPushNotificationManagerProvider) {
    return new SiteDetailFragment_MembersInjector(presenterProvider, userIntentProvider, performanceMonitorProvider, ddPushNotificationManagerProvider);
  }

  /**
   * The order is presenter, userIntent, performanceMonitor, then ddPushNotificationManager. A
   * provider that throws leaves the fields after it unset. A null instance fails at the first
   * assignment, once presenterProvider.get() has already run.
   */
  @Override
  public void injectMembers(SiteDetailFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectUserIntent(instance, userIntentProvider.get());
    injectPerformanceMonitor(instance, performanceMonitorProvider.get());
    injectDdPushNotificationManager(instance, ddPushNotificationManagerProvider.get());
  }

  public static void injectPresenter(SiteDetailFragment instance,
      SiteDetailView presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserIntent(SiteDetailFragment instance,
      SiteDetailActions userIntent) {
    instance.userIntent = userIntent;
  }

  public static void injectPerformanceMonitor(SiteDetailFragment instance,
      FullTraceController performanceMonitor) {
    instance.performanceMonitor = performanceMonitor;
  }

  /**
   * Like the other setters, this one stores the value as given, so a null notification manager is
   * kept rather than rejected.
   */
  public static void injectDdPushNotificationManager(SiteDetailFragment instance,
      DDPushNotificationManager ddPushNotificationManager) {
    instance.ddPushNotificationManager = ddPushNotificationManager;
  }
}
