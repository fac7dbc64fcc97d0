package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.mapper.SiteMapper;
import com.dranenor.downdetectorcore.data.mapper.SiteStatusMapper;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Supplies a SiteMapper from the outage component (PageSeeder) and a SiteStatusMapper provider.
 */
public final class OutageMapperFactory implements c {
    private final PageSeeder outageComponent;
    private final f mapperProvider;

    private OutageMapperFactory(PageSeeder outage, f mapper) {
        this.outageComponent = outage;
        this.mapperProvider = mapper;
    }

    @Override
    public SiteMapper get() {
        // The SiteStatusMapper is asked for again on every call. Whether it is shared depends on
        // how its provider is bound.
        return provideMapper(
                this.outageComponent,
                (SiteStatusMapper)this.mapperProvider.get()
        );
    }

    public static OutageMapperFactory create(PageSeeder outage, f mapper) {
        return new OutageMapperFactory(outage, mapper);
    }

    public static SiteMapper provideMapper(PageSeeder outage, SiteStatusMapper mapper) {
        return e.e(outage.provideMapper(mapper));
    }
}
