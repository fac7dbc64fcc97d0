package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.api.ConfigApiHandler;
import com.dranenor.downdetectorcore.data.api.country.ConsumerCountryApi;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

/**
 * Uses DowndetectorModule as its module. It builds ConsumerCountryApi from the ConfigApiHandler that
 * ting yields.
 */
public final class CountryFactory implements Factory<ConsumerCountryApi> {
    private final DowndetectorModule module;

    private final Provider ting;

    private CountryFactory(DowndetectorModule module, Provider ting) {
        this.module = module;
        this.ting = ting;
    }

    @Override
    public ConsumerCountryApi get() {
        // Each call reads ting again. This class keeps no ConsumerCountryApi between calls.
        return provideCountry(module, (ConfigApiHandler) ting.get());
    }

    public static CountryFactory create(DowndetectorModule module, Provider ting) {
        return new CountryFactory(module, ting);
    }

    public static ConsumerCountryApi provideCountry(DowndetectorModule module, ConfigApiHandler downdetectorApiClient) {
        return Preconditions.checkNotNullFromProvides(module.providesConsumerCountryApi(downdetectorApiClient));
    }
}
