package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.api.HttpClientFactory;
import com.dranenor.downdetectorcore.data.api.site.SiteService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the SiteService from an HttpClientFactory through PageSeeder.provideSiteService, in the
 * same way SiteDetailFactory2 builds its source.
 */
public final class SiteFactory implements Factory<SiteService> {
    /**
     * This field holds the PageSeeder, despite the appComponent name.
     */
    private final PageSeeder appComponent;
    private final Provider<HttpClientFactory> httpClientFactoryProvider;

    private SiteFactory(PageSeeder pageSeeder, Provider<HttpClientFactory> httpClientFactoryProvider) {
        this.appComponent = pageSeeder;
        this.httpClientFactoryProvider = httpClientFactoryProvider;
    }

    public static SiteFactory create(PageSeeder pageSeeder, Provider<HttpClientFactory> httpClientFactoryProvider) {
        return new SiteFactory(pageSeeder, httpClientFactoryProvider);
    }

    public static SiteService provide(PageSeeder pageSeeder, HttpClientFactory httpClientFactory) {
        return (SiteService) Preconditions.checkNotNullFromProvides(pageSeeder.provideSiteService(httpClientFactory));
    }

    /**
     * The HttpClientFactory provider is resolved on every call.
     */
    @Override
    public SiteService get() {
        return provide(this.appComponent, this.httpClientFactoryProvider.get());
    }
}
