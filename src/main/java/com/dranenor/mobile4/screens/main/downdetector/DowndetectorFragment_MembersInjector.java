package com.dranenor.mobile4.screens.main.downdetector;

import com.dranenor.mobile4.app.data.notifications.NotificationPermissionManager;
import com.dranenor.mobile4.app.data.notifications.NotificationPermissionManagerLifeCycle;
import com.dranenor.mobile4.screens.main.downdetector.dialogs.DowndetectorDialogManagerLifeCycle;
import com.dranenor.mobile4.screens.main.downdetector.navigation.delegates.NavigatorDelegateFactory;
import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestUserIntents;
import com.dranenor.speedtest.downdetector.presentation.main.AndroidDowndetectorPresenter;
import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorUserIntent;
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator;

import dagger.b;
import dagger.internal.f;

/**
 * Fills the ten injectable fields of DowndetectorFragment, using one provider per field. The
 * fields are assigned directly from this class, so in the fragment they must stay non-private and
 * keep these names and types.
 */
public final class DowndetectorFragment_MembersInjector implements b<DowndetectorFragment> {
  private final f<DowndetectorNavigator> navigatorProvider;

  private final f<AndroidDowndetectorPresenter> presenterProvider;

  private final f<SideMenuRequestUserIntents> sideMenuUserIntentProvider;

  private final f<DowndetectorUserIntent> userIntentProvider;

  private final f<NavigatorDelegateFactory> navigatorDelegateFactoryProvider;

  private final f<DowndetectorDialogManagerLifeCycle> ddDialogManagerLifeCycleProvider;

  private final f<NotificationPermissionManager> notificationPermissionManagerProvider;

  private final f<NotificationPermissionManagerLifeCycle> notificationPermissionManagerLifeCycleProvider;

  private final f<DowndetectorPushPerformanceMonitor> performanceMonitorProvider;

  private final f<DowndetectorPrefs> ddPrefsProvider;

  /**
   * The providers are only stored here. Nothing is fetched from them until injectMembers runs.
   */
  public DowndetectorFragment_MembersInjector(f<DowndetectorNavigator> navigatorProvider,
      f<AndroidDowndetectorPresenter> presenterProvider,
      f<SideMenuRequestUserIntents> sideMenuUserIntentProvider,
      f<DowndetectorUserIntent> userIntentProvider,
      f<NavigatorDelegateFactory> navigatorDelegateFactoryProvider,
      f<DowndetectorDialogManagerLifeCycle> ddDialogManagerLifeCycleProvider,
      f<NotificationPermissionManager> notificationPermissionManagerProvider,
      f<NotificationPermissionManagerLifeCycle> notificationPermissionManagerLifeCycleProvider,
      f<DowndetectorPushPerformanceMonitor> performanceMonitorProvider,
      f<DowndetectorPrefs> ddPrefsProvider) {
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
    this.sideMenuUserIntentProvider = sideMenuUserIntentProvider;
    this.userIntentProvider = userIntentProvider;
    this.navigatorDelegateFactoryProvider = navigatorDelegateFactoryProvider;
    this.ddDialogManagerLifeCycleProvider = ddDialogManagerLifeCycleProvider;
    this.notificationPermissionManagerProvider = notificationPermissionManagerProvider;
    this.notificationPermissionManagerLifeCycleProvider = notificationPermissionManagerLifeCycleProvider;
    this.performanceMonitorProvider = performanceMonitorProvider;
    this.ddPrefsProvider = ddPrefsProvider;
  }

  public static b<DowndetectorFragment> create(
      f<DowndetectorNavigator> navigatorProvider,
      f<AndroidDowndetectorPresenter> presenterProvider,
      f<SideMenuRequestUserIntents> sideMenuUserIntentProvider,
      f<DowndetectorUserIntent> userIntentProvider,
      f<NavigatorDelegateFactory> navigatorDelegateFactoryProvider,
      f<DowndetectorDialogManagerLifeCycle> ddDialogManagerLifeCycleProvider,
      f<NotificationPermissionManager> notificationPermissionManagerProvider,
      f<NotificationPermissionManagerLifeCycle> notificationPermissionManagerLifeCycleProvider,
      f<DowndetectorPushPerformanceMonitor> performanceMonitorProvider,
      f<DowndetectorPrefs> ddPrefsProvider) {
    return new DowndetectorFragment_MembersInjector(navigatorProvider, presenterProvider, sideMenuUserIntentProvider, userIntentProvider, navigatorDelegateFactoryProvider, ddDialogManagerLifeCycleProvider, notificationPermissionManagerProvider, notificationPermissionManagerLifeCycleProvider, performanceMonitorProvider, ddPrefsProvider);
  }

  /**
   * Each provider is read once per call, in the order the fields are listed. The writes do not
   * depend on each other, so the order only changes when each provider's get runs. Calling this
   * again on the same fragment fetches everything again and overwrites every field.
   */
  @Override
  public void injectMembers(DowndetectorFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectSideMenuUserIntent(instance, sideMenuUserIntentProvider.get());
    injectUserIntent(instance, userIntentProvider.get());
    injectNavigatorDelegateFactory(instance, navigatorDelegateFactoryProvider.get());
    injectDdDialogManagerLifeCycle(instance, ddDialogManagerLifeCycleProvider.get());
    injectNotificationPermissionManager(instance, notificationPermissionManagerProvider.get());
    injectNotificationPermissionManagerLifeCycle(instance, notificationPermissionManagerLifeCycleProvider.get());
    injectPerformanceMonitor(instance, performanceMonitorProvider.get());
    injectDdPrefs(instance, ddPrefsProvider.get());
  }

  /**
   * Each static setter writes exactly one field. A component can therefore inject a fragment field
   * by field without building this injector, as DaggerSiteDetailComponent does for its fragment.
   */
  public static void injectNavigator(DowndetectorFragment instance,
      DowndetectorNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPresenter(DowndetectorFragment instance,
      AndroidDowndetectorPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSideMenuUserIntent(DowndetectorFragment instance,
      SideMenuRequestUserIntents sideMenuUserIntent) {
    instance.sideMenuUserIntent = sideMenuUserIntent;
  }

  public static void injectUserIntent(DowndetectorFragment instance,
      DowndetectorUserIntent userIntent) {
    instance.userIntent = userIntent;
  }

  public static void injectNavigatorDelegateFactory(DowndetectorFragment instance,
      NavigatorDelegateFactory navigatorDelegateFactory) {
    instance.navigatorDelegateFactory = navigatorDelegateFactory;
  }

  public static void injectDdDialogManagerLifeCycle(DowndetectorFragment instance,
      DowndetectorDialogManagerLifeCycle ddDialogManagerLifeCycle) {
    instance.ddDialogManagerLifeCycle = ddDialogManagerLifeCycle;
  }

  public static void injectNotificationPermissionManager(DowndetectorFragment instance,
      NotificationPermissionManager notificationPermissionManager) {
    instance.notificationPermissionManager = notificationPermissionManager;
  }

  public static void injectNotificationPermissionManagerLifeCycle(DowndetectorFragment instance,
      NotificationPermissionManagerLifeCycle notificationPermissionManagerLifeCycle) {
    instance.notificationPermissionManagerLifeCycle = notificationPermissionManagerLifeCycle;
  }

  public static void injectPerformanceMonitor(DowndetectorFragment instance,
      DowndetectorPushPerformanceMonitor performanceMonitor) {
    instance.performanceMonitor = performanceMonitor;
  }

  public static void injectDdPrefs(DowndetectorFragment instance, DowndetectorPrefs ddPrefs) {
    instance.ddPrefs = ddPrefs;
  }
}
