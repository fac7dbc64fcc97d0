package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.api.DowndetectorApiClient;
import com.dranenor.downdetectorcore.data.api.country.CountryProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

/**
 * Uses PageSeeder as its module. It builds CountryProvider from the DowndetectorApiClient that
 * ting yields.
 */
public final class CountryFactory implements Factory<CountryProvider> {
    private final PageSeeder module;

    private final Provider ting;

    private CountryFactory(PageSeeder module, Provider ting) {
        this.module = module;
        this.ting = ting;
    }

    @Override
    public CountryProvider get() {
        // Each call reads ting again. This class keeps no CountryProvider between calls.
        return provideCountry(module, (DowndetectorApiClient) ting.get());
    }

    public static CountryFactory create(PageSeeder module, Provider ting) {
        return new CountryFactory(module, ting);
    }

    public static CountryProvider provideCountry(PageSeeder module, DowndetectorApiClient downdetectorApiClient) {
        return Preconditions.checkNotNullFromProvides(module.provideCountry(downdetectorApiClient));
    }
}
