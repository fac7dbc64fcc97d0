/*
 * Dagger factory for the AppVisibilityDetector: each get() hands an ActivityMonitor from
 * appParamsProvider to AppModule.provideAppVisibilityDetector.
 */
package com.dranenor.mobile4.app;

import com.dranenor.app.ActivityMonitor;
import com.dranenor.app.AppVisibilityDetector;

public final class ApplicationFactory implements dagger.internal.Factory<AppVisibilityDetector> {
  private final AppModule module;

  private final dagger.internal.Provider<ActivityMonitor> appParamsProvider;

  private ApplicationFactory(AppModule module,
      dagger.internal.Provider<ActivityMonitor> appParamsProvider) {
    this.module = module;
    this.appParamsProvider = appParamsProvider;
  }

  @Override
  public AppVisibilityDetector get() {
    return provideAppBinding(module, appParamsProvider.get());
  }

  public static ApplicationFactory create(AppModule module,
      dagger.internal.Provider<ActivityMonitor> appParamsProvider) {
    return new ApplicationFactory(module, appParamsProvider);
  }

  public static AppVisibilityDetector provideAppBinding(AppModule module, ActivityMonitor monitor) {
    // A null from the module fails fast with a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAppVisibilityDetector(monitor));
  }
}
