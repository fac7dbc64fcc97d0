/*
 * Writes four dependencies into a SiteDetailFragment's fields. An instance made through create
 * pulls each of its providers once per injectAll call. DaggerSiteDetailComponent skips that path
 * and calls the static setters directly with values it has already resolved. Each setter is a
 * single assignment with no null check.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitedetail;

import com.dranenor.mobile4.screens.main.downdetector.FullTraceController;
import com.dranenor.mobile4.screens.main.notifications.DDPushNotificationManager;
import com.dranenor.speedtest.downdetector.presentation.sitedetail.SiteDetailActions;
import com.dranenor.speedtest.downdetector.presentation.sitedetail.SiteDetailView;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SiteDetailFragmentMembersInjector implements MembersInjector<SiteDetailFragment> {
  private final Provider<SiteDetailView> presenterProvider;

  private final Provider<SiteDetailActions> modelProvider;

  private final Provider<FullTraceController> screenStateProvider;

  private final Provider<DDPushNotificationManager> notificationsProvider;

  /**
   * Providers are stored unchecked, so a null one fails only when injectAll calls get() on it.
   */
  private SiteDetailFragmentMembersInjector(Provider<SiteDetailView> presenterProvider, Provider<SiteDetailActions> modelProvider, Provider<FullTraceController> screenStateProvider, Provider<DDPushNotificationManager> notificationsProvider) {
    this.presenterProvider = presenterProvider;
    this.modelProvider = modelProvider;
    this.screenStateProvider = screenStateProvider;
    this.notificationsProvider = notificationsProvider;
  }

  public static MembersInjector<SiteDetailFragment> create(Provider<SiteDetailView> presenterProvider,
      Provider<SiteDetailActions> modelProvider, Provider<FullTraceController> screenStateProvider,
      Provider<DDPushNotificationManager> notificationsProvider) {
    return new SiteDetailFragmentMembersInjector(presenterProvider, modelProvider, screenStateProvider, notificationsProvider);
  }

  /**
   * The value is stored in ddPushNotificationManager.
   */
  public static void setNotifications(SiteDetailFragment instance,
      DDPushNotificationManager notifications) {
    instance.ddPushNotificationManager = notifications;
  }

  /**
   * The screen state is stored in performanceMonitor, the same field name DowndetectorFragment
   * uses.
   */
  public static void setScreenState(SiteDetailFragment instance,
      FullTraceController screenState) {
    instance.performanceMonitor = screenState;
  }

  /**
   * The SiteDetailView goes into the field named presenter.
   */
  public static void setPresenter(SiteDetailFragment instance, SiteDetailView presenter) {
    instance.presenter = presenter;
  }

  /**
   * SiteDetailActions is stored as userIntent.
   */
  public static void setModel(SiteDetailFragment instance, SiteDetailActions model) {
    instance.userIntent = model;
  }

  @Override
  public void injectMembers(SiteDetailFragment instance) {
    injectAll(instance);
  }

  /**
   * The order is presenter, model, screen state, notifications, which matches the component's
   * injectFragment. A provider that throws leaves the later fields unset.
   */
  public void injectAll(SiteDetailFragment instance) {
    setPresenter(instance, presenterProvider.get());
    setModel(instance, modelProvider.get());
    setScreenState(instance, screenStateProvider.get());
    setNotifications(instance, notificationsProvider.get());
  }
}
