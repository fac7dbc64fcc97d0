/*
 * Supplies a HomeScreenAnalytics through the module method
 * providesDowndetectorMiniOnboardingAnalytics, which takes no arguments. Each get calls that
 * method again, and Preconditions.checkNotNullFromProvides turns a null into NullPointerException.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.screens.main.downdetector.dialogs.HomeScreenAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesDowndetectorMiniOnboardingAnalyticsFactory implements Factory {
  private final AppModule module;

  public AppModule_ProvidesDowndetectorMiniOnboardingAnalyticsFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvidesDowndetectorMiniOnboardingAnalyticsFactory create(
      AppModule module) {
    return new AppModule_ProvidesDowndetectorMiniOnboardingAnalyticsFactory(module);
  }

  /**
   * Static form that takes only the module, for callers that skip the factory object.
   */
  public static HomeScreenAnalytics providesDowndetectorMiniOnboardingAnalytics(
      AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesDowndetectorMiniOnboardingAnalytics());
  }

  @Override
  public HomeScreenAnalytics get() {
    return providesDowndetectorMiniOnboardingAnalytics(module);
  }
}
