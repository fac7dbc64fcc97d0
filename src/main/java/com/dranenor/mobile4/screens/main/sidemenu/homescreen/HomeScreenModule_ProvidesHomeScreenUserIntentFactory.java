/*
 * Supplies a HomeScreenUserIntentContract that HomeScreenModule builds from two inputs. On each
 * get(), the manager provider and the analytics provider are resolved. Both values go, with the
 * stored module, to the static providesHomeScreenUserIntent, which calls
 * module.provideUserIntent(manager, analytics). create() and the constructor only store the module
 * and the providers.
 */
package com.dranenor.mobile4.screens.main.sidemenu.homescreen;

import com.dranenor.mobile4.app.homescreen.HomeScreenManager;
import com.dranenor.mobile4.screens.main.downdetector.dialogs.DowndetectorDialogAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a HomeScreenUserIntentContract from a HomeScreenManager and DowndetectorDialogAnalytics through the
 * module. No result is kept between calls.
 */
public final class HomeScreenModule_ProvidesHomeScreenUserIntentFactory implements
        Factory<HomeScreenUserIntentContract> {
  private final HomeScreenModule module;

  private final Provider<HomeScreenManager> homeScreenManagerProvider;

  private final Provider<DowndetectorDialogAnalytics> analyticsProvider;

  public HomeScreenModule_ProvidesHomeScreenUserIntentFactory(HomeScreenModule module,
      Provider<HomeScreenManager> homeScreenManagerProvider,
      Provider<DowndetectorDialogAnalytics> analyticsProvider) {
    this.module = module;
    this.homeScreenManagerProvider = homeScreenManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public HomeScreenUserIntentContract get() {
    // Java evaluates arguments left to right, so the manager is obtained before the analytics
    // object. If the manager provider throws, the analytics provider is never called.
    return providesHomeScreenUserIntent(module, homeScreenManagerProvider.get(),
        analyticsProvider.get());
  }

  public static HomeScreenModule_ProvidesHomeScreenUserIntentFactory create(HomeScreenModule module,
      Provider<HomeScreenManager> homeScreenManagerProvider,
      Provider<DowndetectorDialogAnalytics> analyticsProvider) {
    return new HomeScreenModule_ProvidesHomeScreenUserIntentFactory(module,
        homeScreenManagerProvider, analyticsProvider);
  }

  public static HomeScreenUserIntentContract providesHomeScreenUserIntent(HomeScreenModule instance,
      HomeScreenManager homeScreenManager, DowndetectorDialogAnalytics analytics) {
    // Throws NullPointerException when provideUserIntent returns null, instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideUserIntent(homeScreenManager, analytics));
  }
}
