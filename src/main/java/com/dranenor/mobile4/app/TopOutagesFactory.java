/*
 * Factory for the TopOutagesUseCase: get() fetches a SiteRepository, a CountryRepository and an
 * ExtrasAccess from three raw providers. It passes them, in that order, to
 * DowndetectorModule.provideTopOutages through the static provideTopOutages. The SiteRepository is
 * the type OutageRepositoryFactory produces.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.business.topoutages.TopOutagesUseCase;
import com.dranenor.downdetectorcore.data.repository.CountryRepository;
import com.dranenor.downdetectorcore.data.repository.SiteRepository;
import com.dranenor.downdetectorcore.extras.ExtrasAccess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TopOutagesFactory implements Factory {
    private final DowndetectorModule outageComponent;
    /**
     * Yields the SiteRepository.
     */
    private final Provider repositoryProvider;
    /**
     * Yields the CountryRepository.
     */
    private final Provider sourceProvider;
    /**
     * Yields the ExtrasAccess.
     */
    private final Provider extrasProvider;

    private TopOutagesFactory(DowndetectorModule outage, Provider repository, Provider source, Provider extras) {
        this.outageComponent = outage;
        this.repositoryProvider = repository;
        this.sourceProvider = source;
        this.extrasProvider = extras;
    }

    @Override
    public TopOutagesUseCase get() {
        // All three providers are asked on every call, repository first, and no use case is reused
        // here.
        return provideTopOutages(
                this.outageComponent,
                (SiteRepository)this.repositoryProvider.get(),
                (CountryRepository)this.sourceProvider.get(),
                (ExtrasAccess)this.extrasProvider.get()
        );
    }

    public static TopOutagesFactory create(DowndetectorModule outage, Provider repository, Provider source, Provider extras) {
        return new TopOutagesFactory(outage, repository, source, extras);
    }

    public static TopOutagesUseCase provideTopOutages(DowndetectorModule outage, SiteRepository repository, CountryRepository source, ExtrasAccess extras) {
        // A null from the module throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(outage.provideTopOutages(repository, source, extras));
    }
}
