/*
 * Supplies CountryRepository by passing a CountryDataSource read from ting to
 * DowndetectorModule.providesCountryRepository.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.datasources.CountryDataSource;
import com.dranenor.downdetectorcore.data.repository.CountryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

/**
 * Uses DowndetectorModule to build CountryRepository from the CountryDataSource that ting supplies.
 */
public final class RepositoryFactory implements Factory<CountryRepository> {
    private final DowndetectorModule module;

    private final Provider ting;

    private RepositoryFactory(DowndetectorModule module, Provider ting) {
        this.module = module;
        this.ting = ting;
    }

    @Override
    public CountryRepository get() {
        // Each call reads ting again and asks the module for a result, so no CountryRepository is
        // kept here.
        return provideRepository(module, (CountryDataSource) ting.get());
    }

    public static RepositoryFactory create(DowndetectorModule module, Provider ting) {
        return new RepositoryFactory(module, ting);
    }

    /**
     * The static form lets a CountryDataSource already in hand go straight to the module. A null
     * result throws NullPointerException.
     */
    public static CountryRepository provideRepository(DowndetectorModule module, CountryDataSource countryApiDataSource) {
        return Preconditions.checkNotNullFromProvides(module.providesCountryRepository(countryApiDataSource));
    }
}
