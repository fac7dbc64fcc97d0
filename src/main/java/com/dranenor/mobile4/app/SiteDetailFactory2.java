package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.api.HttpClientFactory;
import com.dranenor.downdetectorcore.data.api.sitedetail.SiteDetailSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the SiteDetailSource from an HttpClientFactory through
 * PageSeeder.provideSiteDetailSource.
 */
public final class SiteDetailFactory2 implements Factory<SiteDetailSource> {
    /**
     * Despite its name, this field holds the PageSeeder, not an AppComponent.
     */
    private final PageSeeder appComponent;
    private final Provider<HttpClientFactory> httpClientFactoryProvider;

    private SiteDetailFactory2(PageSeeder pageSeeder, Provider<HttpClientFactory> httpClientFactoryProvider) {
        this.appComponent = pageSeeder;
        this.httpClientFactoryProvider = httpClientFactoryProvider;
    }

    public static SiteDetailFactory2 create(PageSeeder pageSeeder, Provider<HttpClientFactory> httpClientFactoryProvider) {
        return new SiteDetailFactory2(pageSeeder, httpClientFactoryProvider);
    }

    public static SiteDetailSource provide(PageSeeder pageSeeder, HttpClientFactory httpClientFactory) {
        return (SiteDetailSource) Preconditions.checkNotNullFromProvides(pageSeeder.provideSiteDetailSource(httpClientFactory));
    }

    /**
     * Resolves the HttpClientFactory provider on every call. Nothing is cached here.
     */
    @Override
    public SiteDetailSource get() {
        return provide(this.appComponent, this.httpClientFactoryProvider.get());
    }
}
