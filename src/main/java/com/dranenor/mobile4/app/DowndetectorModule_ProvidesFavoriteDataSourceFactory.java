/*
 * Supplies the core-layer FavoritesDataSource, a different type from the app-level
 * DowndetectorFavoritesDataSource. The module builds it from a FavoriteSiteListApi, a SiteMapper
 * and a DateTimeProvider. get reads the three providers in that order, casts each from the raw
 * Provider type and passes them to the static providesFavoriteDataSource. That helper calls the
 * module and throws NullPointerException if it returns null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.api.favoriteSite.FavoriteSiteListApi;
import com.dranenor.downdetectorcore.data.datasources.FavoritesDataSource;
import com.dranenor.downdetectorcore.data.mapper.SiteMapper;
import com.dranenor.downdetectorcore.extras.DateTimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DowndetectorModule_ProvidesFavoriteDataSourceFactory implements Factory {
    private final DowndetectorModule module;

    private final Provider favoriteSiteListApiProvider;

    private final Provider siteMapperProvider;

    /**
     * Unlike its sibling fields, this one has no separate Provider suffix: dateTimeProvider is the
     * Provider of a DateTimeProvider, and get calls its get to obtain the DateTimeProvider itself.
     */
    private final Provider dateTimeProvider;

    public DowndetectorModule_ProvidesFavoriteDataSourceFactory(DowndetectorModule module,
            Provider favoriteSiteListApiProvider, Provider siteMapperProvider,
            Provider dateTimeProvider) {
        this.module = module;
        this.favoriteSiteListApiProvider = favoriteSiteListApiProvider;
        this.siteMapperProvider = siteMapperProvider;
        this.dateTimeProvider = dateTimeProvider;
    }

    @Override
    public FavoritesDataSource get() {
        return providesFavoriteDataSource(module, (FavoriteSiteListApi) favoriteSiteListApiProvider.get(), (SiteMapper) siteMapperProvider.get(), (DateTimeProvider) dateTimeProvider.get());
    }

    public static DowndetectorModule_ProvidesFavoriteDataSourceFactory create(
            DowndetectorModule module, Provider favoriteSiteListApiProvider,
            Provider siteMapperProvider, Provider dateTimeProvider) {
        return new DowndetectorModule_ProvidesFavoriteDataSourceFactory(module, favoriteSiteListApiProvider, siteMapperProvider, dateTimeProvider);
    }

    public static FavoritesDataSource providesFavoriteDataSource(DowndetectorModule instance,
            FavoriteSiteListApi favoriteSiteListApi, SiteMapper siteMapper,
            DateTimeProvider dateTimeProvider) {
        // The parameter dateTimeProvider here is the resolved DateTimeProvider value, not the
        // field of the same name.
        return Preconditions.checkNotNullFromProvides(instance.providesFavoriteDataSource(favoriteSiteListApi, siteMapper, dateTimeProvider));
    }
}
