/*
 * get() fetches a SiteStatusMapper from mapperProvider and hands it to
 * DowndetectorModule.providesSiteMapper through the static provideMapper. Nothing is cached, so
 * each call asks the provider and the module again.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.mapper.SiteMapper;
import com.dranenor.downdetectorcore.data.mapper.SiteStatusMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies a SiteMapper from the outage component (DowndetectorModule) and a SiteStatusMapper provider.
 */
public final class OutageMapperFactory implements Factory {
    /**
     * Shared by every get(); the module's providesSiteMapper decides what each call returns.
     */
    private final DowndetectorModule outageComponent;
    /**
     * Must yield a SiteStatusMapper, or the cast in get() throws ClassCastException.
     */
    private final Provider mapperProvider;

    private OutageMapperFactory(DowndetectorModule outage, Provider mapper) {
        this.outageComponent = outage;
        this.mapperProvider = mapper;
    }

    @Override
    public SiteMapper get() {
        return provideMapper(
                this.outageComponent,
                (SiteStatusMapper)this.mapperProvider.get()
        );
    }

    public static OutageMapperFactory create(DowndetectorModule outage, Provider mapper) {
        return new OutageMapperFactory(outage, mapper);
    }

    public static SiteMapper provideMapper(DowndetectorModule outage, SiteStatusMapper mapper) {
        // NullPointerException is thrown here if the module returns null.
        return Preconditions.checkNotNullFromProvides(outage.providesSiteMapper(mapper));
    }
}
