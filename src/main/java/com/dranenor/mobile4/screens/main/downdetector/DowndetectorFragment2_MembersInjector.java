/*
 * Copies ten dependencies into a DowndetectorFragment2. The constructor or create stores one
 * provider per dependency. injectMembers then asks each provider for a value and hands it to a
 * matching static setter, which writes one field of the fragment. The providers are fixed at
 * construction and shared by every injectMembers call, so one injector can fill many fragment
 * instances, each getting whatever its providers return at that moment.
 */
package com.dranenor.mobile4.screens.main.downdetector;

import com.dranenor.mobile4.app.data.notifications.NotificationPermissionManager;
import com.dranenor.mobile4.app.data.notifications.NotificationPermissionManagerLifeCycle;
import com.dranenor.mobile4.screens.main.downdetector.dialogs.DowndetectorDialogs;
import com.dranenor.mobile4.screens.main.downdetector.navigation.delegates.NavigationDelegateSelector;
import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestUserIntents;
import com.dranenor.speedtest.downdetector.presentation.main.AndroidDowndetectorPresenter;
import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorUserIntent;
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * The older (interactor) generation of the built MainScreenMembersInjector: it fills the fragment of
 * that generation, DowndetectorFragment2.
 *
 * Fills the ten injectable fields of DowndetectorFragment2, using one provider per field. The
 * fields are assigned directly from this class, so in the fragment they must stay non-private and
 * keep these names and types.
 */
public final class DowndetectorFragment2_MembersInjector implements MembersInjector<DowndetectorFragment2> {
  /**
   * Every provider field is final and set only by the constructor. get() is called on it once per
   * injectMembers call, so whether two fragments share an instance is decided by the provider, not
   * by this class.
   */
  private final Provider<DowndetectorNavigator> navigatorProvider;

  private final Provider<AndroidDowndetectorPresenter> presenterProvider;

  private final Provider<SideMenuRequestUserIntents> sideMenuUserIntentProvider;

  private final Provider<DowndetectorUserIntent> userIntentProvider;

  /**
   * The name speaks of a delegate factory, but the type is NavigationDelegateSelector; the type,
   * not the name, decides what is bound here, and the value goes into the fragment's
   * navigatorDelegateFactory field.
   */
  private final Provider<NavigationDelegateSelector> navigatorDelegateFactoryProvider;

  /**
   * Holds DowndetectorDialogs despite its name, and its value goes into the fragment's
   * ddDialogManagerLifeCycle field.
   */
  private final Provider<DowndetectorDialogs> ddDialogManagerLifeCycleProvider;

  private final Provider<NotificationPermissionManager> notificationPermissionManagerProvider;

  private final Provider<NotificationPermissionManagerLifeCycle> notificationPermissionManagerLifeCycleProvider;

  private final Provider<DowndetectorPushPerformanceMonitor> performanceMonitorProvider;

  private final Provider<DowndetectorPrefs> ddPrefsProvider;

  /**
   * No argument is checked for null. A null provider only shows up as a NullPointerException when
   * injectMembers reaches its get() call, and by then the fields before it have already been
   * written.
   */
  public DowndetectorFragment2_MembersInjector(Provider<DowndetectorNavigator> navigatorProvider,
      Provider<AndroidDowndetectorPresenter> presenterProvider,
      Provider<SideMenuRequestUserIntents> sideMenuUserIntentProvider,
      Provider<DowndetectorUserIntent> userIntentProvider,
      Provider<NavigationDelegateSelector> navigatorDelegateFactoryProvider,
      Provider<DowndetectorDialogs> ddDialogManagerLifeCycleProvider,
      Provider<NotificationPermissionManager> notificationPermissionManagerProvider,
      Provider<NotificationPermissionManagerLifeCycle> notificationPermissionManagerLifeCycleProvider,
      Provider<DowndetectorPushPerformanceMonitor> performanceMonitorProvider,
      Provider<DowndetectorPrefs> ddPrefsProvider) {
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

  /**
   * Does the same as the constructor, but the result is typed as the MembersInjector interface
   * rather than this concrete class.
   */
  public static MembersInjector<DowndetectorFragment2> create(
      Provider<DowndetectorNavigator> navigatorProvider,
      Provider<AndroidDowndetectorPresenter> presenterProvider,
      Provider<SideMenuRequestUserIntents> sideMenuUserIntentProvider,
      Provider<DowndetectorUserIntent> userIntentProvider,
      Provider<NavigationDelegateSelector> navigatorDelegateFactoryProvider,
      Provider<DowndetectorDialogs> ddDialogManagerLifeCycleProvider,
      Provider<NotificationPermissionManager> notificationPermissionManagerProvider,
      Provider<NotificationPermissionManagerLifeCycle> notificationPermissionManagerLifeCycleProvider,
      Provider<DowndetectorPushPerformanceMonitor> performanceMonitorProvider,
      Provider<DowndetectorPrefs> ddPrefsProvider) {
    return new DowndetectorFragment2_MembersInjector(navigatorProvider, presenterProvider, sideMenuUserIntentProvider, userIntentProvider, navigatorDelegateFactoryProvider, ddDialogManagerLifeCycleProvider, notificationPermissionManagerProvider, notificationPermissionManagerLifeCycleProvider, performanceMonitorProvider, ddPrefsProvider);
  }

  /**
   * Writes the fields strictly in the listed order, and each provider's get() runs just before its
   * own assignment. If, for example, the fourth provider throws, navigator, presenter and
   * sideMenuUserIntent are already set and the last seven fields keep their previous values. A
   * null instance fails at the first assignment, after navigatorProvider.get() has already run.
   */
  @Override
  public void injectMembers(DowndetectorFragment2 instance) {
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
   * Each static setter writes one field with no check, so a null value is stored as it is. Because
   * the setters are public and static, a caller that already holds a value can fill a single field
   * without building this injector.
   */
  public static void injectNavigator(DowndetectorFragment2 instance,
      DowndetectorNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPresenter(DowndetectorFragment2 instance,
      AndroidDowndetectorPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSideMenuUserIntent(DowndetectorFragment2 instance,
      SideMenuRequestUserIntents sideMenuUserIntent) {
    instance.sideMenuUserIntent = sideMenuUserIntent;
  }

  public static void injectUserIntent(DowndetectorFragment2 instance,
      DowndetectorUserIntent userIntent) {
    instance.userIntent = userIntent;
  }

  public static void injectNavigatorDelegateFactory(DowndetectorFragment2 instance,
      NavigationDelegateSelector navigatorDelegateFactory) {
    instance.navigatorDelegateFactory = navigatorDelegateFactory;
  }

  public static void injectDdDialogManagerLifeCycle(DowndetectorFragment2 instance,
      DowndetectorDialogs ddDialogManagerLifeCycle) {
    instance.ddDialogManagerLifeCycle = ddDialogManagerLifeCycle;
  }

  public static void injectNotificationPermissionManager(DowndetectorFragment2 instance,
      NotificationPermissionManager notificationPermissionManager) {
    instance.notificationPermissionManager = notificationPermissionManager;
  }

  public static void injectNotificationPermissionManagerLifeCycle(DowndetectorFragment2 instance,
      NotificationPermissionManagerLifeCycle notificationPermissionManagerLifeCycle) {
    instance.notificationPermissionManagerLifeCycle = notificationPermissionManagerLifeCycle;
  }

  public static void injectPerformanceMonitor(DowndetectorFragment2 instance,
      DowndetectorPushPerformanceMonitor performanceMonitor) {
    // Both the fragment field and this setter are named performanceMonitor; the value they take is
    // a DowndetectorPushPerformanceMonitor.
    instance.performanceMonitor = performanceMonitor;
  }

  /**
   * This is the last field written, so ddPrefs is set only after every earlier provider has
   * returned without throwing.
   */
  public static void injectDdPrefs(DowndetectorFragment2 instance, DowndetectorPrefs ddPrefs) {
    instance.ddPrefs = ddPrefs;
  }
}
