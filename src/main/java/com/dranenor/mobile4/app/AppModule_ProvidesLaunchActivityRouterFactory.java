/*
 * Supplies a LaunchActivityRouter by calling AppModule.providesLaunchActivityRouter, which takes
 * no arguments, so the module is the only state kept.
 */
package com.dranenor.mobile4.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesLaunchActivityRouterFactory implements Factory<LaunchActivityRouter> {
  private final AppModule module;

  public AppModule_ProvidesLaunchActivityRouterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LaunchActivityRouter get() {
    // Each call runs the module method again; this class caches no router.
    return providesLaunchActivityRouter(module);
  }

  public static AppModule_ProvidesLaunchActivityRouterFactory create(AppModule module) {
    return new AppModule_ProvidesLaunchActivityRouterFactory(module);
  }

  /**
   * Proxies {@link AppModule#providesLaunchActivityRouter()}.
   */
  public static LaunchActivityRouter providesLaunchActivityRouter(AppModule instance) {
    // A null router from the module causes a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesLaunchActivityRouter());
  }
}
