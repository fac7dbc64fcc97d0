/*
 * Dagger factory that builds a ResultsBackfiller. It takes a ResultsDataSource and a SettingsDb
 * from its two providers and hands them to AppModule.getResultsBackfiller. create() only stores
 * the providers, and each get() repeats both lookups and the module call.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.accounts.results.ResultsBackfiller;
import com.dranenor.mobile4.app.data.accounts.results.ResultsDataSource;
import com.dranenor.speedtestengine.SettingsDb;

/**
 * Builds the ResultsBackfiller through AppModule.provideAppVisibilityListener. resultProvider
 * yields the ResultsDataSource and sessionProvider yields the SettingsDb.
 */
public final class AccountResultsFactory2 implements dagger.internal.Factory<ResultsBackfiller> {
  private final AppModule module;

  private final dagger.internal.Provider<ResultsDataSource> resultProvider;

  private final dagger.internal.Provider<SettingsDb> sessionProvider;

  private AccountResultsFactory2(AppModule module,
      dagger.internal.Provider<ResultsDataSource> resultProvider,
      dagger.internal.Provider<SettingsDb> sessionProvider) {
    this.module = module;
    this.resultProvider = resultProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ResultsBackfiller get() {
    // Both providers are resolved again on every call, results first, so the module method runs on
    // every get().
    return provideAccountResults(module, resultProvider.get(), sessionProvider.get());
  }

  public static AccountResultsFactory2 create(AppModule module,
      dagger.internal.Provider<ResultsDataSource> resultProvider,
      dagger.internal.Provider<SettingsDb> sessionProvider) {
    return new AccountResultsFactory2(module, resultProvider, sessionProvider);
  }

  public static ResultsBackfiller provideAccountResults(AppModule module,
      ResultsDataSource resultsRepository, SettingsDb settingsDb) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException here, so
    // no null binding reaches the graph.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.getResultsBackfiller(resultsRepository, settingsDb));
  }
}
