package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.api.sitedetail.SiteDetailSource;
import com.dranenor.downdetectorcore.data.datasources.LocationDataSource;
import com.dranenor.downdetectorcore.data.mapper.Mapper;
import com.dranenor.downdetectorcore.data.repository.IndicatorRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for IndicatorRepository, built by DowndetectorModule.provideSiteDetailRepository from a
 * SiteDetailSource, a Mapper and a LocationDataSource.
 */
public final class SiteDetailRepositoryFactory implements Factory<IndicatorRepository> {
    private final DowndetectorModule module;
    private final Provider<SiteDetailSource> siteDetailSourceProvider;
    private final Provider<Mapper> mapperProvider;
    private final Provider<LocationDataSource> datasourceProvider;

    private SiteDetailRepositoryFactory(DowndetectorModule module,
                                        Provider<SiteDetailSource> siteDetailSourceProvider,
                                        Provider<Mapper> mapperProvider,
                                        Provider<LocationDataSource> datasourceProvider) {
        this.module = module;
        this.siteDetailSourceProvider = siteDetailSourceProvider;
        this.mapperProvider = mapperProvider;
        this.datasourceProvider = datasourceProvider;
    }

    /**
     * Resolves all three providers on every call, in that order; nothing is cached here.
     */
    @Override public IndicatorRepository get() {
        return provideSiteDetailRepository(module, siteDetailSourceProvider.get(),
                mapperProvider.get(), datasourceProvider.get());
    }

    /**
     * Providers are matched by type: datasourceProvider supplies the LocationDataSource.
     */
    public static SiteDetailRepositoryFactory create(DowndetectorModule module,
                                                     Provider<SiteDetailSource> siteDetailSourceProvider,
                                                     Provider<Mapper> mapperProvider,
                                                     Provider<LocationDataSource> datasourceProvider) {
        return new SiteDetailRepositoryFactory(module, siteDetailSourceProvider, mapperProvider,
                datasourceProvider);
    }

    /**
     * A null module result throws NullPointerException instead of reaching the injection site.
     */
    public static IndicatorRepository provideSiteDetailRepository(DowndetectorModule instance,
                                                                  SiteDetailSource siteDetailSource,
                                                                  Mapper mapper,
                                                                  LocationDataSource locationDataSource) {
        return Preconditions.checkNotNullFromProvides(instance.provideSiteDetailRepository(siteDetailSource,
                mapper, locationDataSource));
    }
}
