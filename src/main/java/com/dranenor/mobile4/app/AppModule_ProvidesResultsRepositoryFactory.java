package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.accounts.results.AccountResultsDataSource;
import com.dranenor.mobile4.app.data.accounts.results.ResultsDataSource;
import com.dranenor.mobile4.app.data.accounts.results.ResultsRepository;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Builds a ResultsRepository from the account and local result sources, the device type and the
 * device id string.
 */
public final class AppModule_ProvidesResultsRepositoryFactory implements c<ResultsRepository> {
  private final AppModule module;

  private final f<AccountResultsDataSource> accountResultsDataSourceProvider;

  private final f<ResultsDataSource> localResultsDataSourceProvider;

  private final f<DeviceType> deviceTypeProvider;

  /**
   * The String it supplies is passed on to the module as pingId.
   */
  private final f<String> deviceIdProvider;

  public AppModule_ProvidesResultsRepositoryFactory(
      AppModule module,
      f<AccountResultsDataSource> accountResultsDataSourceProvider,
      f<ResultsDataSource> localResultsDataSourceProvider,
      f<DeviceType> deviceTypeProvider,
      f<String> deviceIdProvider) {
    this.module = module;
    this.accountResultsDataSourceProvider = accountResultsDataSourceProvider;
    this.localResultsDataSourceProvider = localResultsDataSourceProvider;
    this.deviceTypeProvider = deviceTypeProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public ResultsRepository get() {
    // Each call reads all four providers in order and calls the module again. The migrator factory
    // draws on providers of the same types for its source, type and id inputs.
    return providesResultsRepository(
        module,
        accountResultsDataSourceProvider.get(),
        localResultsDataSourceProvider.get(),
        deviceTypeProvider.get(),
        deviceIdProvider.get());
  }

  public static AppModule_ProvidesResultsRepositoryFactory create(
      AppModule module,
      f<AccountResultsDataSource> accountResultsDataSourceProvider,
      f<ResultsDataSource> localResultsDataSourceProvider,
      f<DeviceType> deviceTypeProvider,
      f<String> deviceIdProvider) {
    return new AppModule_ProvidesResultsRepositoryFactory(
        module,
        accountResultsDataSourceProvider,
        localResultsDataSourceProvider,
        deviceTypeProvider,
        deviceIdProvider);
  }

  /**
   * Lets a caller pass instances directly. Keep the argument order matched to
   * AppModule.providesResultsRepository.
   */
  public static ResultsRepository providesResultsRepository(
      AppModule instance,
      AccountResultsDataSource accountResultsDataSource,
      ResultsDataSource localResultsDataSource,
      DeviceType deviceType,
      String pingId) {
    return e.e(
        instance.providesResultsRepository(
            accountResultsDataSource, localResultsDataSource, deviceType, pingId));
  }
}
