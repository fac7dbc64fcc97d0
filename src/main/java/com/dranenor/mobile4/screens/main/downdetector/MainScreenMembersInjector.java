/*
 * Copies nine dependencies from injected providers into a DowndetectorFragment's fields. create
 * stores the providers, and injectMembers forwards to injectAll, which calls get() on each
 * provider and passes the result to a static setter that makes a single field assignment. The
 * setters are public and static, so a component can also call them one by one with values it
 * already holds. Setter names and field names often differ, so read each setter's body to find the
 * field it fills.
 */
package com.dranenor.mobile4.screens.main.downdetector;

import com.dranenor.mobile4.app.data.notifications.NotificationPermissionManagerLifeCycle;
import com.dranenor.mobile4.app.data.notifications.NotificationPermissionManager;
import com.dranenor.mobile4.screens.main.downdetector.dialogs.DowndetectorDialogs;
import com.dranenor.mobile4.screens.main.downdetector.navigation.delegates.NavigationDelegateSelector;
import com.dranenor.mobile4.screens.main.sidemenu.request.PremiumProductsNavigator;
import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestUserIntents;
import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorMainPresenter;
import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorPresenter2;
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Fills the nine fields of DowndetectorFragment from providers. The fields are written directly,
 * so each must stay visible to this package. Making one private breaks the setter that writes it.
 */
public final class MainScreenMembersInjector implements MembersInjector<DowndetectorFragment> {
  /**
   * Each provider is asked once per injectAll call. Whether repeated injections get the same
   * instance depends on the provider passed to create, not on this class.
   */
  private final Provider<DowndetectorNavigator> navigationProvider;

  private final Provider<DowndetectorPresenter2> mainPresenterProvider;

  private final Provider<PremiumProductsNavigator> sideMenuRequestProvider;

  private final Provider<DowndetectorMainPresenter> presenterProvider;

  private final Provider<NavigationDelegateSelector> delegatesProvider;

  private final Provider<DowndetectorDialogs> dialogsProvider;

  private final Provider<NotificationPermissionManager> notificationsProvider;

  private final Provider<NotificationPermissionManagerLifeCycle> settingsProvider;

  private final Provider<FullTraceController> screenStateProvider;

  /**
   * Private, so create is the only way in. The providers are stored as given with no null check,
   * so a null provider fails only when injectAll calls get() on it.
   */
  private MainScreenMembersInjector(Provider<DowndetectorNavigator> navigationProvider, Provider<DowndetectorPresenter2> mainPresenterProvider, Provider<PremiumProductsNavigator> sideMenuRequestProvider, Provider<DowndetectorMainPresenter> presenterProvider, Provider<NavigationDelegateSelector> delegatesProvider, Provider<DowndetectorDialogs> dialogsProvider, Provider<NotificationPermissionManager> notificationsProvider, Provider<NotificationPermissionManagerLifeCycle> settingsProvider, Provider<FullTraceController> screenStateProvider) {
    this.navigationProvider = navigationProvider;
    this.mainPresenterProvider = mainPresenterProvider;
    this.sideMenuRequestProvider = sideMenuRequestProvider;
    this.presenterProvider = presenterProvider;
    this.delegatesProvider = delegatesProvider;
    this.dialogsProvider = dialogsProvider;
    this.notificationsProvider = notificationsProvider;
    this.settingsProvider = settingsProvider;
    this.screenStateProvider = screenStateProvider;
  }

  /**
   * Each parameter has a distinct provider type, so passing two arguments in swapped order fails
   * to compile instead of wiring the wrong field.
   */
  public static MembersInjector<DowndetectorFragment> create(Provider<DowndetectorNavigator> navigationProvider,
      Provider<DowndetectorPresenter2> mainPresenterProvider, Provider<PremiumProductsNavigator> sideMenuRequestProvider, Provider<DowndetectorMainPresenter> presenterProvider, Provider<NavigationDelegateSelector> delegatesProvider, Provider<DowndetectorDialogs> dialogsProvider, Provider<NotificationPermissionManager> notificationsProvider, Provider<NotificationPermissionManagerLifeCycle> settingsProvider, Provider<FullTraceController> screenStateProvider) {
    return new MainScreenMembersInjector(navigationProvider, mainPresenterProvider, sideMenuRequestProvider, presenterProvider, delegatesProvider, dialogsProvider, notificationsProvider, settingsProvider, screenStateProvider);
  }

  /**
   * The dialogs value is stored in ddDialogManagerLifeCycle.
   */
  public static void setDialogs(DowndetectorFragment instance, DowndetectorDialogs dialogs) {
    instance.ddDialogManagerLifeCycle = dialogs;
  }

  public static void setNavigation(DowndetectorFragment instance, DowndetectorNavigator navigation) {
    instance.navigator = navigation;
  }

  public static void setDelegates(DowndetectorFragment instance,
      NavigationDelegateSelector delegates) {
    instance.navigatorDelegateFactory = delegates;
  }

  public static void setNotifications(DowndetectorFragment instance,
      NotificationPermissionManager notifications) {
    instance.notificationPermissionManager = notifications;
  }

  public static void setSettings(DowndetectorFragment instance,
      NotificationPermissionManagerLifeCycle settings) {
    instance.notificationPermissionManagerLifeCycle = settings;
  }

  /**
   * The screen state value lands in performanceMonitor.
   */
  public static void setScreenState(DowndetectorFragment instance,
      FullTraceController screenState) {
    instance.performanceMonitor = screenState;
  }

  /**
   * DowndetectorPresenter2 goes into presenter, while setPresenter fills userIntent with a
   * DowndetectorMainPresenter. The names cross over, so choose the setter by parameter type.
   */
  public static void setMainPresenter(DowndetectorFragment instance,
      DowndetectorPresenter2 mainPresenter) {
    instance.presenter = mainPresenter;
  }

  /**
   * injectAll does not call this setter, so sideMenuRequestUserIntents is written only when a
   * caller invokes it directly.
   */
  public static void setSideMenuRequestUserIntents(DowndetectorFragment instance,
      SideMenuRequestUserIntents sideMenuRequestUserIntents) {
    instance.sideMenuRequestUserIntents = sideMenuRequestUserIntents;
  }

  /**
   * The PremiumProductsNavigator is stored in sideMenuUserIntent.
   */
  public static void setSideMenuRequest(DowndetectorFragment instance,
      PremiumProductsNavigator sideMenuRequest) {
    instance.sideMenuUserIntent = sideMenuRequest;
  }

  public static void setPresenter(DowndetectorFragment instance,
      DowndetectorMainPresenter presenter) {
    instance.userIntent = presenter;
  }

  /**
   * Adds no work of its own, so both entry points perform the same nine assignments.
   */
  @Override
  public void injectMembers(DowndetectorFragment instance) {
    injectAll(instance);
  }

  /**
   * Fields are filled in a fixed order, navigator first and screen state last. If a provider's
   * get() throws, the sequence stops and the later fields of the instance stay unset.
   */
  public void injectAll(DowndetectorFragment instance) {
    setNavigation(instance, navigationProvider.get());
    setMainPresenter(instance, mainPresenterProvider.get());
    setSideMenuRequest(instance, sideMenuRequestProvider.get());
    setPresenter(instance, presenterProvider.get());
    setDelegates(instance, delegatesProvider.get());
    setDialogs(instance, dialogsProvider.get());
    setNotifications(instance, notificationsProvider.get());
    setSettings(instance, settingsProvider.get());
    setScreenState(instance, screenStateProvider.get());
  }
}
