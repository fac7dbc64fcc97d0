/*
 * Assembles the ResultsRepository binding by handing an AccountResultsDataSource, a local
 * ResultsDataSource, the DeviceType and a String identifier to
 * AppModule.providesResultsRepository. The factory keeps the four providers from construction.
 * get() resolves them and passes the values through the static providesResultsRepository, which
 * calls the module and refuses a null return.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.accounts.results.AccountResultsDataSource;
import com.dranenor.mobile4.app.data.accounts.results.ResultsDataSource;
import com.dranenor.mobile4.app.data.accounts.results.ResultsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesResultsRepositoryFactory implements Factory<ResultsRepository> {
  private final AppModule module;

  private final Provider<AccountResultsDataSource> accountResultsDataSourceProvider;

  private final Provider<ResultsDataSource> localResultsDataSourceProvider;

  private final Provider<DeviceType> deviceTypeProvider;

  /**
   * Its String is delivered to the module as the pingId argument of providesResultsRepository.
   */
  private final Provider<String> deviceIdProvider;

  public AppModule_ProvidesResultsRepositoryFactory(
      AppModule module,
      Provider<AccountResultsDataSource> accountResultsDataSourceProvider,
      Provider<ResultsDataSource> localResultsDataSourceProvider,
      Provider<DeviceType> deviceTypeProvider,
      Provider<String> deviceIdProvider) {
    this.module = module;
    this.accountResultsDataSourceProvider = accountResultsDataSourceProvider;
    this.localResultsDataSourceProvider = localResultsDataSourceProvider;
    this.deviceTypeProvider = deviceTypeProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public ResultsRepository get() {
    // The values go in the order the static method declares them: account source, local source,
    // device type, then identifier. Every provider is resolved fresh on each get(), and a provider
    // that throws stops the later ones from being consulted.
    return providesResultsRepository(
        module,
        accountResultsDataSourceProvider.get(),
        localResultsDataSourceProvider.get(),
        deviceTypeProvider.get(),
        deviceIdProvider.get());
  }

  public static AppModule_ProvidesResultsRepositoryFactory create(
      AppModule module,
      Provider<AccountResultsDataSource> accountResultsDataSourceProvider,
      Provider<ResultsDataSource> localResultsDataSourceProvider,
      Provider<DeviceType> deviceTypeProvider,
      Provider<String> deviceIdProvider) {
    return new AppModule_ProvidesResultsRepositoryFactory(
        module,
        accountResultsDataSourceProvider,
        localResultsDataSourceProvider,
        deviceTypeProvider,
        deviceIdProvider);
  }

  public static ResultsRepository providesResultsRepository(
      AppModule instance,
      AccountResultsDataSource accountResultsDataSource,
      ResultsDataSource localResultsDataSource,
      DeviceType deviceType,
      String pingId) {
    // A null from the module raises a NullPointerException here instead of reaching the
    // repository's consumers.
    return Preconditions.checkNotNullFromProvides(
        instance.providesResultsRepository(
            accountResultsDataSource, localResultsDataSource, deviceType, pingId));
  }
}
