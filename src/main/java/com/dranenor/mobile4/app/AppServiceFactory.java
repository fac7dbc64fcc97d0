/*
 * Dagger factory that wraps an AppVersionManager into an AppVersionManagerRx by calling
 * providesAppVersionManagerRx on AppModule. The static create() stores the module and provider,
 * and get() resolves the provider and calls the static provide method.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.AppVersionManager;
import com.dranenor.speedtest.app.AppVersionManagerRx;

/**
 * Produces AppVersionManagerRx from an AppVersionManager through
 * AppModule.provideAppVersionManager2. Nothing is cached, so every get() calls the module again.
 */
public final class AppServiceFactory implements dagger.internal.Factory<AppVersionManagerRx> {
  private final AppModule module;

  private final dagger.internal.Provider<AppVersionManager> appProvider;

  private AppServiceFactory(AppModule module, dagger.internal.Provider<AppVersionManager> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AppVersionManagerRx get() {
    // Delegating to the static method lets the same wiring run without a factory instance.
    return provideAppService(module, appProvider.get());
  }

  public static AppServiceFactory create(AppModule module,
      dagger.internal.Provider<AppVersionManager> appProvider) {
    return new AppServiceFactory(module, appProvider);
  }

  public static AppVersionManagerRx provideAppService(AppModule module,
      AppVersionManager appVersionManager) {
    // If the module returns null, a NullPointerException is thrown here instead of the null being
    // handed out.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providesAppVersionManagerRx(appVersionManager));
  }
}
