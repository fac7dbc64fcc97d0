/*
 * Adapts a plain AppVersionManager into an AppVersionManagerRx: get draws the manager from its
 * provider and passes it to the module's providesAppVersionManagerRx, whose result must be
 * non-null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.AppVersionManager;
import com.dranenor.speedtest.app.AppVersionManagerRx;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidesAppVersionManagerRxFactory implements Factory<AppVersionManagerRx> {
  private final AppModule module;

  // The only input; it is read lazily, so building this factory does not build an
  // AppVersionManager.
  private final Provider<AppVersionManager> appVersionManagerProvider;

  public AppModule_ProvidesAppVersionManagerRxFactory(AppModule module,
      Provider<AppVersionManager> appVersionManagerProvider) {
    this.module = module;
    this.appVersionManagerProvider = appVersionManagerProvider;
  }

  @Override
  public AppVersionManagerRx get() {
    // Runs the whole chain on each call with no caching.
    return providesAppVersionManagerRx(module, appVersionManagerProvider.get());
  }

  public static AppModule_ProvidesAppVersionManagerRxFactory create(AppModule module,
      Provider<AppVersionManager> appVersionManagerProvider) {
    return new AppModule_ProvidesAppVersionManagerRxFactory(module, appVersionManagerProvider);
  }

  public static AppVersionManagerRx providesAppVersionManagerRx(AppModule instance,
      AppVersionManager appVersionManager) {
    // checkNotNullFromProvides rejects a null Rx wrapper with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesAppVersionManagerRx(appVersionManager));
  }
}
