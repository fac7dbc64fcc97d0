/*
 * Builds an IndicatorRepository by passing a SiteDetailsApi, an IndicatorMapper and a
 * DdUserLocationDataSource to DowndetectorModule.provideSiteDetailRepository. create keeps the
 * module and three Providers. Each get() resolves them in that order and routes them through the
 * static provideSiteDetailRepository, which refuses a null module result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.api.sitedetail.SiteDetailsApi;
import com.dranenor.downdetectorcore.data.datasources.DdUserLocationDataSource;
import com.dranenor.downdetectorcore.data.mapper.IndicatorMapper;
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
    private final Provider<SiteDetailsApi> siteDetailSourceProvider;
    private final Provider<IndicatorMapper> mapperProvider;
    /**
     * Supplies the user location data source, the last argument to the module.
     */
    private final Provider<DdUserLocationDataSource> datasourceProvider;

    private SiteDetailRepositoryFactory(DowndetectorModule module,
                                        Provider<SiteDetailsApi> siteDetailSourceProvider,
                                        Provider<IndicatorMapper> mapperProvider,
                                        Provider<DdUserLocationDataSource> datasourceProvider) {
        this.module = module;
        this.siteDetailSourceProvider = siteDetailSourceProvider;
        this.mapperProvider = mapperProvider;
        this.datasourceProvider = datasourceProvider;
    }

    /**
     * No repository is stored, so sharing one across callers depends on the Providers and the
     * module. A Provider that throws stops the call before the later ones are asked.
     */
    @Override public IndicatorRepository get() {
        return provideSiteDetailRepository(module, siteDetailSourceProvider.get(),
                mapperProvider.get(), datasourceProvider.get());
    }

    public static SiteDetailRepositoryFactory create(DowndetectorModule module,
                                                     Provider<SiteDetailsApi> siteDetailSourceProvider,
                                                     Provider<IndicatorMapper> mapperProvider,
                                                     Provider<DdUserLocationDataSource> datasourceProvider) {
        return new SiteDetailRepositoryFactory(module, siteDetailSourceProvider, mapperProvider,
                datasourceProvider);
    }

    /**
     * The three parameter types differ, so a misordered call fails to compile. A null result
     * raises a NullPointerException.
     */
    public static IndicatorRepository provideSiteDetailRepository(DowndetectorModule instance,
                                                                  SiteDetailsApi siteDetailSource,
                                                                  IndicatorMapper mapper,
                                                                  DdUserLocationDataSource locationDataSource) {
        return Preconditions.checkNotNullFromProvides(instance.provideSiteDetailRepository(siteDetailSource,
                mapper, locationDataSource));
    }
}
