/*
 * Builds a SiteDetailsApi by passing an HttpClientFactory to
 * DowndetectorModule.providesSiteDetailsApi. get resolves the client factory and delegates to the
 * static provide, which rejects a null result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.api.HttpClientFactory;
import com.dranenor.downdetectorcore.data.api.sitedetail.SiteDetailsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the SiteDetailsApi from an HttpClientFactory through
 * DowndetectorModule.provideSiteDetailSource.
 */
public final class SiteDetailFactory2 implements Factory<SiteDetailsApi> {
    /**
     * Despite its name, this field holds the DowndetectorModule, not an AppComponent.
     */
    private final DowndetectorModule appComponent;
    private final Provider<HttpClientFactory> httpClientFactoryProvider;

    /**
     * The module comes in as pageSeeder and is stored in the appComponent field.
     */
    private SiteDetailFactory2(DowndetectorModule pageSeeder, Provider<HttpClientFactory> httpClientFactoryProvider) {
        this.appComponent = pageSeeder;
        this.httpClientFactoryProvider = httpClientFactoryProvider;
    }

    public static SiteDetailFactory2 create(DowndetectorModule pageSeeder, Provider<HttpClientFactory> httpClientFactoryProvider) {
        return new SiteDetailFactory2(pageSeeder, httpClientFactoryProvider);
    }

    public static SiteDetailsApi provide(DowndetectorModule pageSeeder, HttpClientFactory httpClientFactory) {
        // The call goes to the DowndetectorModule's providesSiteDetailsApi. A null result makes
        // checkNotNullFromProvides throw.
        return Preconditions.checkNotNullFromProvides(pageSeeder.providesSiteDetailsApi(httpClientFactory));
    }

    @Override
    public SiteDetailsApi get() {
        // Each call fetches the HttpClientFactory again and builds a new API object. Nothing is
        // cached here.
        return provide(this.appComponent, this.httpClientFactoryProvider.get());
    }
}
