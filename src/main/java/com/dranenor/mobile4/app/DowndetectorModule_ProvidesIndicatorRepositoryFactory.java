/*
 * Builds an IndicatorRepository through DowndetectorModule from a SiteDetailsApi and a
 * DdUserLocationDataSource. Only the module and the two providers are stored. get pulls one value
 * from each provider, casts it and calls the static providesIndicatorRepository, which returns the
 * module's repository after checking that it is non-null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.api.sitedetail.SiteDetailsApi;
import com.dranenor.downdetectorcore.data.datasources.DdUserLocationDataSource;
import com.dranenor.downdetectorcore.data.repository.IndicatorRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DowndetectorModule_ProvidesIndicatorRepositoryFactory implements Factory {
  private final DowndetectorModule module;
  private final Provider siteDetailsApiProvider;
  /**
   * Must yield a DdUserLocationDataSource, the type get casts its value to.
   */
  private final Provider ddUserLocationDataSourceProvider;

  public DowndetectorModule_ProvidesIndicatorRepositoryFactory(DowndetectorModule module,
      Provider siteDetailsApiProvider,
      Provider ddUserLocationDataSourceProvider) {
    this.module = module;
    this.siteDetailsApiProvider = siteDetailsApiProvider;
    this.ddUserLocationDataSourceProvider = ddUserLocationDataSourceProvider;
  }

  public static DowndetectorModule_ProvidesIndicatorRepositoryFactory create(
      DowndetectorModule module, Provider siteDetailsApiProvider,
      Provider ddUserLocationDataSourceProvider) {
    return new DowndetectorModule_ProvidesIndicatorRepositoryFactory(module, siteDetailsApiProvider, ddUserLocationDataSourceProvider);
  }

  public static IndicatorRepository providesIndicatorRepository(DowndetectorModule instance,
      SiteDetailsApi siteDetailsApi, DdUserLocationDataSource ddUserLocationDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.providesIndicatorRepository(siteDetailsApi, ddUserLocationDataSource));
  }

  @Override
  public IndicatorRepository get() {
    // Arguments are evaluated left to right, so the SiteDetailsApi is obtained before the location
    // source. Each call builds a new repository.
    return providesIndicatorRepository(module, (SiteDetailsApi) siteDetailsApiProvider.get(), (DdUserLocationDataSource) ddUserLocationDataSourceProvider.get());
  }
}
