/*
 * Supplies a SideMenuSupportHandler, which SupportFragment stores as its user intents.
 * SupportModule.provideHandler builds it from the side menu view and the side-menu analytics
 * manager. get() reads all four providers on each call and passes the values to the static
 * providesSupportUserIntents. That method makes the module call and rejects a null result with a
 * NullPointerException.
 */
package com.dranenor.mobile4.screens.main.sidemenu.support;

import android.app.Activity;

import com.dranenor.mobile4.app.support.ZendeskManager;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView;
import com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SupportFragmentModule_ProvidesSupportUserIntentsFactory
    implements Factory<SideMenuSupportHandler> {
  /**
   * The module whose provideHandler builds the handler. It is fixed at construction.
   */
  private final SupportModule module;

  private final Provider<Activity> activityProvider;

  /**
   * The side menu view given to provideHandler as its first argument.
   */
  private final Provider<SideMenuView> sideMenuProvider;

  private final Provider<ZendeskManager> zendeskManagerProvider;

  /**
   * The analytics manager given to provideHandler as its second argument.
   */
  private final Provider<SideMenuAnalyticsManager> sideMenuAnalyticsManagerProvider;

  public SupportFragmentModule_ProvidesSupportUserIntentsFactory(
      SupportModule module,
      Provider<Activity> activityProvider,
      Provider<SideMenuView> sideMenuProvider,
      Provider<ZendeskManager> zendeskManagerProvider,
      Provider<SideMenuAnalyticsManager> sideMenuAnalyticsManagerProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.sideMenuProvider = sideMenuProvider;
    this.zendeskManagerProvider = zendeskManagerProvider;
    this.sideMenuAnalyticsManagerProvider = sideMenuAnalyticsManagerProvider;
  }

  public static SupportFragmentModule_ProvidesSupportUserIntentsFactory create(
      SupportModule module,
      Provider<Activity> activityProvider,
      Provider<SideMenuView> sideMenuProvider,
      Provider<ZendeskManager> zendeskManagerProvider,
      Provider<SideMenuAnalyticsManager> sideMenuAnalyticsManagerProvider) {
    return new SupportFragmentModule_ProvidesSupportUserIntentsFactory(
        module, activityProvider, sideMenuProvider, zendeskManagerProvider, sideMenuAnalyticsManagerProvider);
  }

  public static SideMenuSupportHandler providesSupportUserIntents(SupportModule module,
      Activity activity, SideMenuView sideMenu, ZendeskManager zendeskManager,
      SideMenuAnalyticsManager sideMenuAnalyticsManager) {
    // checkNotNullFromProvides guarantees either a non-null handler or a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.provideHandler(sideMenu, sideMenuAnalyticsManager));
  }

  @Override
  public SideMenuSupportHandler get() {
    // The providers are read in the order activity, side menu, Zendesk manager, analytics, once
    // each per call. If one throws, the later ones are not read.
    return providesSupportUserIntents(module, activityProvider.get(), sideMenuProvider.get(),
        zendeskManagerProvider.get(), sideMenuAnalyticsManagerProvider.get());
  }
}
