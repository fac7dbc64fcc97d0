package com.dranenor.mobile4.screens.main.sidemenu.homescreen;

import com.dranenor.mobile4.app.homescreen.HomeScreenManager;
import com.dranenor.mobile4.screens.main.downdetector.dialogs.HomeScreenAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a HomeScreenUserIntent from a HomeScreenManager and HomeScreenAnalytics through the
 * module. No result is kept between calls.
 */
public final class HomeScreenModule_ProvidesHomeScreenUserIntentFactory implements
        Factory<HomeScreenUserIntent> {
  private final HomeScreenModule module;

  private final Provider<HomeScreenManager> homeScreenManagerProvider;

  private final Provider<HomeScreenAnalytics> analyticsProvider;

  public HomeScreenModule_ProvidesHomeScreenUserIntentFactory(HomeScreenModule module,
      Provider<HomeScreenManager> homeScreenManagerProvider,
      Provider<HomeScreenAnalytics> analyticsProvider) {
    this.module = module;
    this.homeScreenManagerProvider = homeScreenManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * The manager is requested before the analytics, and both are requested again on every call.
   */
  @Override
  public HomeScreenUserIntent get() {
    return providesHomeScreenUserIntent(module, homeScreenManagerProvider.get(),
        analyticsProvider.get());
  }

  public static HomeScreenModule_ProvidesHomeScreenUserIntentFactory create(HomeScreenModule module,
      Provider<HomeScreenManager> homeScreenManagerProvider,
      Provider<HomeScreenAnalytics> analyticsProvider) {
    return new HomeScreenModule_ProvidesHomeScreenUserIntentFactory(module,
        homeScreenManagerProvider, analyticsProvider);
  }

  /**
   * Static form for callers that already hold the module and both dependencies. The arguments go
   * to the module unchanged.
   */
  public static HomeScreenUserIntent providesHomeScreenUserIntent(HomeScreenModule instance,
      HomeScreenManager homeScreenManager, HomeScreenAnalytics analytics) {
    return Preconditions.checkNotNullFromProvides(instance.providesHomeScreenUserIntent(homeScreenManager, analytics));
  }
}
