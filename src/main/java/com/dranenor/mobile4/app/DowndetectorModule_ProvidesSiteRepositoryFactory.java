/*
 * Supplies a SiteRepository by giving six dependencies to
 * DowndetectorModule.providesSiteRepository: the site list API, favorites, the site mapper, the
 * selection source, a DateTimeProvider and the user location source. The constructor or create
 * keeps the module and one Provider per dependency. Each get() resolves all six Providers afresh
 * and sends them through the static providesSiteRepository, which null-checks the module's result.
 * No repository is stored here, so whether callers share one instance is decided by the module and
 * the Providers passed in.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.api.site.SiteListApi;
import com.dranenor.downdetectorcore.data.datasources.DdUserLocationDataSource;
import com.dranenor.downdetectorcore.data.datasources.FavoritesDataSource;
import com.dranenor.downdetectorcore.data.datasources.SiteSelectionDataSource;
import com.dranenor.downdetectorcore.data.mapper.SiteMapper;
import com.dranenor.downdetectorcore.data.repository.SiteRepository;
import com.dranenor.downdetectorcore.extras.DateTimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DowndetectorModule_ProvidesSiteRepositoryFactory implements Factory<SiteRepository> {
  private final DowndetectorModule module;

  private final Provider<SiteListApi> siteListApiProvider;

  private final Provider<FavoritesDataSource> favoritesDataSourceProvider;

  private final Provider<SiteMapper> siteMapperProvider;

  private final Provider<SiteSelectionDataSource> selectionDataSourceProvider;

  /**
   * Despite its name, this is a Provider of DateTimeProvider; get() calls it to obtain the
   * DateTimeProvider handed to the module.
   */
  private final Provider<DateTimeProvider> dateTimeProvider;

  private final Provider<DdUserLocationDataSource> ddUserLocationDataSourceProvider;

  /**
   * Only records the Providers; none of them is queried until get() runs.
   */
  public DowndetectorModule_ProvidesSiteRepositoryFactory(DowndetectorModule module,
      Provider<SiteListApi> siteListApiProvider,
      Provider<FavoritesDataSource> favoritesDataSourceProvider,
      Provider<SiteMapper> siteMapperProvider,
      Provider<SiteSelectionDataSource> selectionDataSourceProvider,
      Provider<DateTimeProvider> dateTimeProvider,
      Provider<DdUserLocationDataSource> ddUserLocationDataSourceProvider) {
    this.module = module;
    this.siteListApiProvider = siteListApiProvider;
    this.favoritesDataSourceProvider = favoritesDataSourceProvider;
    this.siteMapperProvider = siteMapperProvider;
    this.selectionDataSourceProvider = selectionDataSourceProvider;
    this.dateTimeProvider = dateTimeProvider;
    this.ddUserLocationDataSourceProvider = ddUserLocationDataSourceProvider;
  }

  /**
   * Arguments are resolved left to right: API, favorites, mapper, selection, date-time, location;
   * an exception in any one stops the build before the module is called.
   */
  @Override
  public SiteRepository get() {
    return providesSiteRepository(module, siteListApiProvider.get(), favoritesDataSourceProvider.get(), siteMapperProvider.get(), selectionDataSourceProvider.get(), dateTimeProvider.get(), ddUserLocationDataSourceProvider.get());
  }

  public static DowndetectorModule_ProvidesSiteRepositoryFactory create(DowndetectorModule module,
      Provider<SiteListApi> siteListApiProvider,
      Provider<FavoritesDataSource> favoritesDataSourceProvider,
      Provider<SiteMapper> siteMapperProvider,
      Provider<SiteSelectionDataSource> selectionDataSourceProvider,
      Provider<DateTimeProvider> dateTimeProvider,
      Provider<DdUserLocationDataSource> ddUserLocationDataSourceProvider) {
    return new DowndetectorModule_ProvidesSiteRepositoryFactory(module, siteListApiProvider, favoritesDataSourceProvider, siteMapperProvider, selectionDataSourceProvider, dateTimeProvider, ddUserLocationDataSourceProvider);
  }

  /**
   * Static path for callers that already hold every dependency. The module's result goes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static SiteRepository providesSiteRepository(DowndetectorModule instance,
      SiteListApi siteListApi, FavoritesDataSource favoritesDataSource, SiteMapper siteMapper,
      SiteSelectionDataSource selectionDataSource, DateTimeProvider dateTimeProvider,
      DdUserLocationDataSource ddUserLocationDataSource) {
    // A null repository from the module is turned into a NullPointerException before it can reach
    // a caller.
    return Preconditions.checkNotNullFromProvides(instance.providesSiteRepository(siteListApi, favoritesDataSource, siteMapper, selectionDataSource, dateTimeProvider, ddUserLocationDataSource));
  }
}
