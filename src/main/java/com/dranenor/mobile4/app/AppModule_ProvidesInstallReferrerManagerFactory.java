/*
 * Assembles an InstallReferrerManager from an InstallReferrerClient, a SettingsDb and an
 * AppVisibilityDetector, each taken from its own provider. get() resolves the three in that order
 * and hands them to AppModule.providesInstallReferrerManager through the static helper, which
 * throws NullPointerException on a null result. The same manager type is a dependency of the
 * HomeScreenManager factory, which receives it through its own provider.
 */
package com.dranenor.mobile4.app;

import com.android.installreferrer.api.InstallReferrerClient;
import com.dranenor.app.AppVisibilityDetector;
import com.dranenor.mobile4.screens.main.InstallReferrerManager;
import com.dranenor.speedtestengine.SettingsDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesInstallReferrerManagerFactory implements Factory {
  private final AppModule module;

  /**
   * Source of the client passed first to the module; it is consulted on every get(), before the
   * settings and visibility providers.
   */
  private final Provider installReferrerClientProvider;

  private final Provider settingsDbProvider;

  private final Provider appVisibilityDetectorProvider;

  public AppModule_ProvidesInstallReferrerManagerFactory(
      AppModule module,
      Provider installReferrerClientProvider,
      Provider settingsDbProvider,
      Provider appVisibilityDetectorProvider) {
    this.module = module;
    this.installReferrerClientProvider = installReferrerClientProvider;
    this.settingsDbProvider = settingsDbProvider;
    this.appVisibilityDetectorProvider = appVisibilityDetectorProvider;
  }

  @Override
  public InstallReferrerManager get() {
    return providesInstallReferrerManager(
        module, (InstallReferrerClient) installReferrerClientProvider.get(), (SettingsDb) settingsDbProvider.get(), (AppVisibilityDetector) appVisibilityDetectorProvider.get());
  }

  public static AppModule_ProvidesInstallReferrerManagerFactory create(
      AppModule module,
      Provider installReferrerClientProvider,
      Provider settingsDbProvider,
      Provider appVisibilityDetectorProvider) {
    return new AppModule_ProvidesInstallReferrerManagerFactory(
        module, installReferrerClientProvider, settingsDbProvider, appVisibilityDetectorProvider);
  }

  public static InstallReferrerManager providesInstallReferrerManager(
      AppModule module,
      InstallReferrerClient installReferrerClient, SettingsDb settingsDb, AppVisibilityDetector appVisibilityDetector) {
    // The null check covers only the module's return value, not the three arguments passed in.
    return Preconditions.checkNotNullFromProvides(
        module.providesInstallReferrerManager(
            installReferrerClient, settingsDb, appVisibilityDetector));
  }
}
