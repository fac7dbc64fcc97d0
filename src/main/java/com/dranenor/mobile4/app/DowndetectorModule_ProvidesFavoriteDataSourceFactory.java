package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.api.favoriteSite.FavoriteSiteListApi;
import com.dranenor.downdetectorcore.data.datasources.FavoritesDataSource;
import com.dranenor.downdetectorcore.data.mapper.SiteMapper;
import com.dranenor.downdetectorcore.extras.DateTimeProvider;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Builds the core FavoritesDataSource from the favorite-site list API, a SiteMapper and a
 * DateTimeProvider. Nothing is cached between get() calls.
 */
public final class DowndetectorModule_ProvidesFavoriteDataSourceFactory implements c {
    private final DowndetectorModule module;

    private final f favoriteSiteListApiProvider;

    private final f siteMapperProvider;

    /**
     * Despite its name, this field is a provider of DateTimeProvider, and get() casts what it
     * returns.
     */
    private final f dateTimeProvider;

    public DowndetectorModule_ProvidesFavoriteDataSourceFactory(DowndetectorModule module,
            f favoriteSiteListApiProvider, f siteMapperProvider,
            f dateTimeProvider) {
        this.module = module;
        this.favoriteSiteListApiProvider = favoriteSiteListApiProvider;
        this.siteMapperProvider = siteMapperProvider;
        this.dateTimeProvider = dateTimeProvider;
    }

    @Override
    public FavoritesDataSource get() {
        // The read order is API, mapper, then date-time provider. Under the raw type f, a swapped
        // pair compiles and fails only at these casts.
        return providesFavoriteDataSource(module, (FavoriteSiteListApi) favoriteSiteListApiProvider.get(), (SiteMapper) siteMapperProvider.get(), (DateTimeProvider) dateTimeProvider.get());
    }

    public static DowndetectorModule_ProvidesFavoriteDataSourceFactory create(
            DowndetectorModule module, f favoriteSiteListApiProvider,
            f siteMapperProvider, f dateTimeProvider) {
        return new DowndetectorModule_ProvidesFavoriteDataSourceFactory(module, favoriteSiteListApiProvider, siteMapperProvider, dateTimeProvider);
    }

    public static FavoritesDataSource providesFavoriteDataSource(DowndetectorModule instance,
            FavoriteSiteListApi favoriteSiteListApi, SiteMapper siteMapper,
            DateTimeProvider dateTimeProvider) {
        return (FavoritesDataSource) e.e(instance.providesFavoriteDataSource(favoriteSiteListApi, siteMapper, dateTimeProvider));
    }
}
