/*
 * Builds a SiteListApi by passing an HttpClientFactory to DowndetectorModule.providesSiteListApi.
 * get resolves the client factory and delegates to the static provide, which rejects a null
 * result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.api.HttpClientFactory;
import com.dranenor.downdetectorcore.data.api.site.SiteListApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the SiteListApi from an HttpClientFactory through DowndetectorModule.provideSiteService, in the
 * same way SiteDetailFactory2 builds its source.
 */
public final class SiteFactory implements Factory<SiteListApi> {
    /**
     * This field holds the DowndetectorModule, despite the appComponent name.
     */
    private final DowndetectorModule appComponent;
    private final Provider<HttpClientFactory> httpClientFactoryProvider;

    private SiteFactory(DowndetectorModule pageSeeder, Provider<HttpClientFactory> httpClientFactoryProvider) {
        this.appComponent = pageSeeder;
        this.httpClientFactoryProvider = httpClientFactoryProvider;
    }

    public static SiteFactory create(DowndetectorModule pageSeeder, Provider<HttpClientFactory> httpClientFactoryProvider) {
        return new SiteFactory(pageSeeder, httpClientFactoryProvider);
    }

    public static SiteListApi provide(DowndetectorModule pageSeeder, HttpClientFactory httpClientFactory) {
        // The module method here is providesSiteListApi. A null return makes
        // checkNotNullFromProvides throw a NullPointerException.
        return Preconditions.checkNotNullFromProvides(pageSeeder.providesSiteListApi(httpClientFactory));
    }

    @Override
    public SiteListApi get() {
        // The HttpClientFactory is requested on every call, and the module builds a new
        // SiteListApi each time.
        return provide(this.appComponent, this.httpClientFactoryProvider.get());
    }
}
