/*
 * Factory for the outage feature's SiteRepository: get() pulls seven dependencies from raw
 * providers, casts each to the type provideOutageRepository expects, and forwards them in order to
 * DowndetectorModule.provideOutageRepository. Providers are stored by position, so create's
 * arguments must come in the order site service, favorites source, mapper, site selection source,
 * date-time provider, location source, top-outages source. A mismatch compiles but fails with
 * ClassCastException in get().
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.api.site.SiteService;
import com.dranenor.downdetectorcore.data.api.topOutages.TopOutagesSource;
import com.dranenor.downdetectorcore.data.datasources.FavoritesDataSource;
import com.dranenor.downdetectorcore.data.datasources.DdUserLocationDataSource;
import com.dranenor.downdetectorcore.data.datasources.SiteSelectionDataSource;
import com.dranenor.downdetectorcore.data.mapper.SiteMapper;
import com.dranenor.downdetectorcore.data.repository.SiteRepository;
import com.dranenor.downdetectorcore.extras.DateTimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OutageRepositoryFactory implements Factory {
    private final DowndetectorModule outageComponent;
    /**
     * Yields the SiteService.
     */
    private final Provider siteApiProvider;
    /**
     * Yields the FavoritesDataSource.
     */
    private final Provider datasourceProvider;
    /**
     * Yields a SiteMapper, the type OutageMapperFactory produces.
     */
    private final Provider mapperProvider;
    /**
     * Yields the SiteSelectionDataSource, the type DataSourceFactory produces.
     */
    private final Provider siteSelectionProvider;
    /**
     * Yields the DateTimeProvider.
     */
    private final Provider extrasProvider;
    /**
     * Yields the DdUserLocationDataSource.
     */
    private final Provider locationProvider;
    /**
     * Yields the TopOutagesSource.
     */
    private final Provider topOutagesProvider;

    private OutageRepositoryFactory(DowndetectorModule outage, Provider siteApi, Provider datasource, Provider mapper, Provider siteSelection, Provider extras, Provider location, Provider topOutages) {
        this.outageComponent = outage;
        this.siteApiProvider = siteApi;
        this.datasourceProvider = datasource;
        this.mapperProvider = mapper;
        this.siteSelectionProvider = siteSelection;
        this.extrasProvider = extras;
        this.locationProvider = location;
        this.topOutagesProvider = topOutages;
    }

    @Override
    public SiteRepository get() {
        // All seven providers are asked on every call, left to right.
        return provideOutageRepository(
                this.outageComponent,
                (SiteService)this.siteApiProvider.get(),
                (FavoritesDataSource)this.datasourceProvider.get(),
                (SiteMapper)this.mapperProvider.get(),
                (SiteSelectionDataSource)this.siteSelectionProvider.get(),
                (DateTimeProvider)this.extrasProvider.get(),
                (DdUserLocationDataSource)this.locationProvider.get(),
                (TopOutagesSource)this.topOutagesProvider.get()
        );
    }

    public static OutageRepositoryFactory create(DowndetectorModule outage, Provider siteApi, Provider datasource, Provider mapper, Provider siteSelection, Provider extras, Provider location, Provider topOutages) {
        return new OutageRepositoryFactory(outage, siteApi, datasource, mapper, siteSelection, extras, location, topOutages);
    }

    public static SiteRepository provideOutageRepository(DowndetectorModule outage, SiteService siteApi, FavoritesDataSource datasource, SiteMapper mapper, SiteSelectionDataSource siteSelection, DateTimeProvider extras, DdUserLocationDataSource location, TopOutagesSource topOutages) {
        // A null from the module becomes NullPointerException here.
        return Preconditions.checkNotNullFromProvides(outage.provideOutageRepository(siteApi, datasource, mapper, siteSelection, extras, location, topOutages));
    }
}
