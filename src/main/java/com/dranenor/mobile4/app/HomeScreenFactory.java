/*
 * Dagger factory for HomeScreenManager. It draws a SettingsDb from sessionProvider and an
 * InstallReferrerManager from mainPresenterProvider and passes them, in that order, to
 * AppModule.providesHomeScreenManager. Nothing is kept between calls, so each get() calls the
 * module anew.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.homescreen.HomeScreenManager;
import com.dranenor.mobile4.screens.main.InstallReferrerManager;
import com.dranenor.speedtestengine.SettingsDb;

public final class HomeScreenFactory implements dagger.internal.Factory<HomeScreenManager> {
  private final AppModule module;

  private final dagger.internal.Provider<SettingsDb> sessionProvider;

  private final dagger.internal.Provider<InstallReferrerManager> mainPresenterProvider;

  private HomeScreenFactory(AppModule module,
      dagger.internal.Provider<SettingsDb> sessionProvider,
      dagger.internal.Provider<InstallReferrerManager> mainPresenterProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.mainPresenterProvider = mainPresenterProvider;
  }

  @Override
  public HomeScreenManager get() {
    // The arguments are positional: settings first, referrer manager second, matching
    // provideHomeScreen.
    return provideHomeScreen(module, sessionProvider.get(), mainPresenterProvider.get());
  }

  public static HomeScreenFactory create(AppModule module,
      dagger.internal.Provider<SettingsDb> sessionProvider,
      dagger.internal.Provider<InstallReferrerManager> mainPresenterProvider) {
    return new HomeScreenFactory(module, sessionProvider, mainPresenterProvider);
  }

  public static HomeScreenManager provideHomeScreen(AppModule module, SettingsDb settingsDb,
      InstallReferrerManager referrerManager) {
    // A null from the module raises a NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providesHomeScreenManager(settingsDb, referrerManager));
  }
}
