/*
 * Produces the ResultsMigrator binding from five inputs: an account-side data source, a local
 * ResultsDataSource, a DataStoreManager, the DeviceType and a String identifier. Those inputs
 * arrive as providers at construction and are resolved only inside get(). get() passes them in
 * order to the static providesResultsMigrator, which forwards them to AppModule and rejects a null
 * result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.accounts.results.AccountResultsDataSource;
import com.dranenor.mobile4.app.data.accounts.results.DataStoreManager;
import com.dranenor.mobile4.app.data.accounts.results.ResultsDataSource;
import com.dranenor.mobile4.app.data.accounts.results.ResultsMigrator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesResultsMigratorFactory implements Factory<ResultsMigrator> {
  private final AppModule module;

  private final Provider<AccountResultsDataSource> accountResultsDataSourceProvider;

  private final Provider<ResultsDataSource> localResultsDataSourceProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<DeviceType> deviceTypeProvider;

  /**
   * Supplies a plain String that is passed through as the module's identifier argument. The
   * factory applies no check of its own to its value.
   */
  private final Provider<String> deviceIdProvider;

  public AppModule_ProvidesResultsMigratorFactory(
      AppModule module,
      Provider<AccountResultsDataSource> accountResultsDataSourceProvider,
      Provider<ResultsDataSource> localResultsDataSourceProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<DeviceType> deviceTypeProvider,
      Provider<String> deviceIdProvider) {
    this.module = module;
    this.accountResultsDataSourceProvider = accountResultsDataSourceProvider;
    this.localResultsDataSourceProvider = localResultsDataSourceProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.deviceTypeProvider = deviceTypeProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public ResultsMigrator get() {
    // Each call resolves every provider anew and invokes the module again, so whether callers
    // share a migrator depends on the providers and the module, not on this class.
    return providesResultsMigrator(
        module,
        accountResultsDataSourceProvider.get(),
        localResultsDataSourceProvider.get(),
        dataStoreManagerProvider.get(),
        deviceTypeProvider.get(),
        deviceIdProvider.get());
  }

  public static AppModule_ProvidesResultsMigratorFactory create(
      AppModule module,
      Provider<AccountResultsDataSource> accountResultsDataSourceProvider,
      Provider<ResultsDataSource> localResultsDataSourceProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<DeviceType> deviceTypeProvider,
      Provider<String> deviceIdProvider) {
    return new AppModule_ProvidesResultsMigratorFactory(
        module,
        accountResultsDataSourceProvider,
        localResultsDataSourceProvider,
        dataStoreManagerProvider,
        deviceTypeProvider,
        deviceIdProvider);
  }

  /**
   * The value from deviceIdProvider arrives here as pingId, the fifth positional argument.
   * Reordering the module method's parameters would need the same change here and in get().
   */
  public static ResultsMigrator providesResultsMigrator(
      AppModule instance,
      AccountResultsDataSource accountDataSource,
      ResultsDataSource localDataSource,
      DataStoreManager dataStoreManager,
      DeviceType type,
      String pingId) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesResultsMigrator(
            accountDataSource, localDataSource, dataStoreManager, type, pingId));
  }
}
