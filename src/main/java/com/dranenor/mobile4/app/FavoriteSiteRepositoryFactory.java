/*
 * On each get() the three providers are queried in field order: API, mapper, then date-time
 * source. Their values are passed by position to providesFavoriteDataSource. The module's result
 * is returned after a null check, and nothing is kept between calls.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.api.favoriteSite.FavoriteSiteListApi;
import com.dranenor.downdetectorcore.data.datasources.FavoritesDataSource;
import com.dranenor.downdetectorcore.data.mapper.SiteMapper;
import com.dranenor.downdetectorcore.extras.DateTimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for FavoritesDataSource, built by DowndetectorModule.favoriteSiteRepository from the
 * favorite-site API, a SiteMapper and a DateTimeProvider.
 */
public final class FavoriteSiteRepositoryFactory implements Factory<FavoritesDataSource> {
    private final DowndetectorModule module;
    private final Provider<FavoriteSiteListApi> apiProvider;
    private final Provider<SiteMapper> mapperProvider;
    /**
     * Supplies the DateTimeProvider, which is the third module argument.
     */
    private final Provider<DateTimeProvider> extrasProvider;

    private FavoriteSiteRepositoryFactory(DowndetectorModule module, Provider<FavoriteSiteListApi> provider2, Provider<SiteMapper> provider3, Provider<DateTimeProvider> provider4) {
        this.module = module;
        this.apiProvider = provider2;
        this.mapperProvider = provider3;
        this.extrasProvider = provider4;
    }

    /**
     * The only way to build the factory, because the constructor is private. The providers must be
     * given in API, mapper, date-time order to land in the matching fields.
     */
    public static FavoriteSiteRepositoryFactory create(DowndetectorModule module, Provider<FavoriteSiteListApi> provider2, Provider<SiteMapper> provider3, Provider<DateTimeProvider> provider4) {
        return new FavoriteSiteRepositoryFactory(module, provider2, provider3, provider4);
    }

    /**
     * Lets callers with ready values invoke the module method directly. A null FavoritesDataSource
     * makes checkNotNullFromProvides throw NullPointerException.
     */
    public static FavoritesDataSource provideFavoriteSiteRepository(DowndetectorModule module, FavoriteSiteListApi favoriteSiteApi, SiteMapper siteMapper, DateTimeProvider dateTimeProvider) {
        return Preconditions.checkNotNullFromProvides(module.providesFavoriteDataSource(favoriteSiteApi, siteMapper, dateTimeProvider));
    }

    @Override
    public FavoritesDataSource get() {
        return provideFavoriteSiteRepository(this.module, this.apiProvider.get(), this.mapperProvider.get(), this.extrasProvider.get());
    }
}
