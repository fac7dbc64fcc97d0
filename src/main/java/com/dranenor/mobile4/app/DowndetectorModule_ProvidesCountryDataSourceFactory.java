/*
 * Dagger factory for CountryDataSource, built by the module from a ConsumerCountryApi; its result
 * is the type the CountryRepository factory takes.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.api.country.ConsumerCountryApi;
import com.dranenor.downdetectorcore.data.datasources.CountryDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DowndetectorModule_ProvidesCountryDataSourceFactory implements Factory<CountryDataSource> {
  private final DowndetectorModule module;

  private final Provider<ConsumerCountryApi> apiProvider;

  public DowndetectorModule_ProvidesCountryDataSourceFactory(DowndetectorModule module,
      Provider<ConsumerCountryApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public CountryDataSource get() {
    // The API is fetched from its provider on every call; nothing is cached.
    return providesCountryDataSource(module, apiProvider.get());
  }

  public static DowndetectorModule_ProvidesCountryDataSourceFactory create(
      DowndetectorModule module, Provider<ConsumerCountryApi> apiProvider) {
    return new DowndetectorModule_ProvidesCountryDataSourceFactory(module, apiProvider);
  }

  public static CountryDataSource providesCountryDataSource(DowndetectorModule instance,
      ConsumerCountryApi api) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesCountryDataSource(api));
  }
}
