/*
 * Dagger factory for ResultsBackfiller that obtains a ResultsDataSource and a SettingsDb from
 * their providers and passes them to the module's getResultsBackfiller. The static
 * getResultsBackfiller can be called directly with both values. checkNotNullFromProvides turns a
 * null from the module into an exception rather than a null result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.accounts.results.ResultsBackfiller;
import com.dranenor.mobile4.app.data.accounts.results.ResultsDataSource;
import com.dranenor.speedtestengine.SettingsDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_GetResultsBackfillerFactory implements Factory {
  private final AppModule module;

  private final Provider localResultsDataSourceProvider;

  private final Provider settingsDbProvider;

  public AppModule_GetResultsBackfillerFactory(AppModule module,
      Provider localResultsDataSourceProvider,
      Provider settingsDbProvider) {
    this.module = module;
    this.localResultsDataSourceProvider = localResultsDataSourceProvider;
    this.settingsDbProvider = settingsDbProvider;
  }

  public static AppModule_GetResultsBackfillerFactory create(AppModule module,
      Provider localResultsDataSourceProvider,
      Provider settingsDbProvider) {
    return new AppModule_GetResultsBackfillerFactory(module, localResultsDataSourceProvider, settingsDbProvider);
  }

  public static ResultsBackfiller getResultsBackfiller(AppModule instance,
      ResultsDataSource localResultsDataSource, SettingsDb settingsDb) {
    return Preconditions.checkNotNullFromProvides(instance.getResultsBackfiller(localResultsDataSource, settingsDb));
  }

  @Override
  public ResultsBackfiller get() {
    // Each get asks both providers again, data source first, and calls the module again, so any
    // reuse of instances depends on the providers and module, not this class.
    return getResultsBackfiller(module, (ResultsDataSource) localResultsDataSourceProvider.get(), (SettingsDb) settingsDbProvider.get());
  }
}
