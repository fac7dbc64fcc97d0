/*
 * Supplies a SiteMapper built by DowndetectorModule.providesSiteMapper from a SiteStatusMapper,
 * which the factory fetches from its Provider on every get().
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.mapper.SiteMapper;
import com.dranenor.downdetectorcore.data.mapper.SiteStatusMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for Mapper, built by DowndetectorModule.provideMapper from a SiteStatusMapper.
 */
public final class MapperFactory implements Factory<SiteMapper> {
    private final DowndetectorModule module;
    private final Provider<SiteStatusMapper> mapperInputProvider;

    private MapperFactory(DowndetectorModule module, Provider<SiteStatusMapper> mapperInputProvider) {
        this.module = module;
        this.mapperInputProvider = mapperInputProvider;
    }

    /**
     * No mapper is cached, so reuse depends on what the Provider and the module return.
     */
    @Override public SiteMapper get() {
        return provideMapper(module, mapperInputProvider.get());
    }

    public static MapperFactory create(DowndetectorModule module, Provider<SiteStatusMapper> mapperInputProvider) {
        return new MapperFactory(module, mapperInputProvider);
    }

    /**
     * The SiteStatusMapper is passed straight through, and a null module result throws a
     * NullPointerException.
     */
    public static SiteMapper provideMapper(DowndetectorModule instance, SiteStatusMapper mapperInput) {
        return Preconditions.checkNotNullFromProvides(instance.providesSiteMapper(mapperInput));
    }
}
