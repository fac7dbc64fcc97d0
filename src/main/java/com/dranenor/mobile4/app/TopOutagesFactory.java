package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.business.topoutages.TopOutagesUseCase;
import com.dranenor.downdetectorcore.data.repository.CountryRepository;
import com.dranenor.downdetectorcore.data.repository.SiteRepository;
import com.dranenor.downdetectorcore.extras.ExtrasAccess;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Supplies the TopOutagesUseCase from the outage component and three providers.
 */
public final class TopOutagesFactory implements c {
    private final PageSeeder outageComponent;
    private final f repositoryProvider;
    private final f sourceProvider;
    private final f extrasProvider;

    private TopOutagesFactory(PageSeeder outage, f repository, f source, f extras) {
        this.outageComponent = outage;
        this.repositoryProvider = repository;
        this.sourceProvider = source;
        this.extrasProvider = extras;
    }

    @Override
    public TopOutagesUseCase get() {
        // sourceProvider yields the CountryRepository and extrasProvider the ExtrasAccess. The
        // order site, country, extras must match provideTopOutages.
        return provideTopOutages(
                this.outageComponent,
                (SiteRepository)this.repositoryProvider.get(),
                (CountryRepository)this.sourceProvider.get(),
                (ExtrasAccess)this.extrasProvider.get()
        );
    }

    public static TopOutagesFactory create(PageSeeder outage, f repository, f source, f extras) {
        return new TopOutagesFactory(outage, repository, source, extras);
    }

    public static TopOutagesUseCase provideTopOutages(PageSeeder outage, SiteRepository repository, CountryRepository source, ExtrasAccess extras) {
        return e.e(outage.provideTopOutages(repository, source, extras));
    }
}
