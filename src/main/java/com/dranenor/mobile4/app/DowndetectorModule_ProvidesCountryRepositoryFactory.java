/*
 * Dagger factory for CountryRepository, the last step after ConfigApiHandler, ConsumerCountryApi
 * and CountryDataSource among the factories here; the module builds it from one CountryDataSource.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.datasources.CountryDataSource;
import com.dranenor.downdetectorcore.data.repository.CountryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DowndetectorModule_ProvidesCountryRepositoryFactory implements Factory<CountryRepository> {
  private final DowndetectorModule module;

  private final Provider<CountryDataSource> apiDataSourceProvider;

  public DowndetectorModule_ProvidesCountryRepositoryFactory(DowndetectorModule module,
      Provider<CountryDataSource> apiDataSourceProvider) {
    this.module = module;
    this.apiDataSourceProvider = apiDataSourceProvider;
  }

  @Override
  public CountryRepository get() {
    // Asks the data source provider each call, then the module.
    return providesCountryRepository(module, apiDataSourceProvider.get());
  }

  public static DowndetectorModule_ProvidesCountryRepositoryFactory create(
      DowndetectorModule module, Provider<CountryDataSource> apiDataSourceProvider) {
    return new DowndetectorModule_ProvidesCountryRepositoryFactory(module, apiDataSourceProvider);
  }

  public static CountryRepository providesCountryRepository(DowndetectorModule instance,
      CountryDataSource apiDataSource) {
    // A null from the module raises NullPointerException instead of propagating.
    return Preconditions.checkNotNullFromProvides(instance.providesCountryRepository(apiDataSource));
  }
}
