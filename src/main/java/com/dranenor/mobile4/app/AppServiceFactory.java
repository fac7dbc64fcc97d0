package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.AppVersionManager;
import com.dranenor.speedtest.app.AppVersionManager2;

/**
 * Produces AppVersionManager2 from an AppVersionManager through
 * AppModule.provideAppVersionManager2. Nothing is cached, so every get() calls the module again.
 */
public final class AppServiceFactory implements dagger.internal.Factory<AppVersionManager2> {
  private final AppModule module;

  private final dagger.internal.Provider<AppVersionManager> appProvider;

  private AppServiceFactory(AppModule module, dagger.internal.Provider<AppVersionManager> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AppVersionManager2 get() {
    return provideAppService(module, appProvider.get());
  }

  public static AppServiceFactory create(AppModule module,
      dagger.internal.Provider<AppVersionManager> appProvider) {
    return new AppServiceFactory(module, appProvider);
  }

  public static AppVersionManager2 provideAppService(AppModule module,
      AppVersionManager appVersionManager) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAppVersionManager2(appVersionManager));
  }
}
