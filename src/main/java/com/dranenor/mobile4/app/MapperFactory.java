package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.mapper.Mapper;
import com.dranenor.downdetectorcore.data.mapper.MapperInput;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for Mapper, built by DowndetectorModule.provideMapper from a MapperInput.
 */
public final class MapperFactory implements Factory<Mapper> {
    private final DowndetectorModule module;
    private final Provider<MapperInput> mapperInputProvider;

    private MapperFactory(DowndetectorModule module, Provider<MapperInput> mapperInputProvider) {
        this.module = module;
        this.mapperInputProvider = mapperInputProvider;
    }

    /**
     * No caching here; each get() resolves the input and calls the module.
     */
    @Override public Mapper get() {
        return provideMapper(module, mapperInputProvider.get());
    }

    public static MapperFactory create(DowndetectorModule module, Provider<MapperInput> mapperInputProvider) {
        return new MapperFactory(module, mapperInputProvider);
    }

    /**
     * Throws NullPointerException on a null module result.
     */
    public static Mapper provideMapper(DowndetectorModule instance, MapperInput mapperInput) {
        return Preconditions.checkNotNullFromProvides(instance.provideMapper(mapperInput));
    }
}
