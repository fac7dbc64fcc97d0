package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.accounts.results.AppVisibilityListener;
import com.dranenor.mobile4.app.data.accounts.results.SpeedTestResultsRepository;
import com.dranenor.speedtestengine.SettingsDb;

/**
 * Builds the AppVisibilityListener through AppModule.provideAppVisibilityListener. resultProvider
 * yields the SpeedTestResultsRepository and sessionProvider yields the SettingsDb.
 */
public final class AccountResultsFactory2 implements dagger.internal.Factory<AppVisibilityListener> {
  private final AppModule module;

  private final dagger.internal.Provider<SpeedTestResultsRepository> resultProvider;

  private final dagger.internal.Provider<SettingsDb> sessionProvider;

  private AccountResultsFactory2(AppModule module,
      dagger.internal.Provider<SpeedTestResultsRepository> resultProvider,
      dagger.internal.Provider<SettingsDb> sessionProvider) {
    this.module = module;
    this.resultProvider = resultProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public AppVisibilityListener get() {
    // The repository is resolved before the settings on every call, and nothing is retained
    // between calls.
    return provideAccountResults(module, resultProvider.get(), sessionProvider.get());
  }

  public static AccountResultsFactory2 create(AppModule module,
      dagger.internal.Provider<SpeedTestResultsRepository> resultProvider,
      dagger.internal.Provider<SettingsDb> sessionProvider) {
    return new AccountResultsFactory2(module, resultProvider, sessionProvider);
  }

  public static AppVisibilityListener provideAccountResults(AppModule module,
      SpeedTestResultsRepository resultsRepository, SettingsDb settingsDb) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAppVisibilityListener(resultsRepository, settingsDb));
  }
}
