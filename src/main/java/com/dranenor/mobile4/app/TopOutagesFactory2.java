/*
 * Builds a TopOutagesSource for Dagger: get resolves an HttpClientFactory and hands it to the
 * module, so each call yields a separately built source unless the module itself reuses one.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.api.HttpClientFactory;
import com.dranenor.downdetectorcore.data.api.topOutages.TopOutagesSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the TopOutagesSource from DowndetectorModule.provideTopOutagesSource, built with the
 * HttpClientFactory from apiProvider.
 */
@SuppressWarnings("unchecked")
public final class TopOutagesFactory2 implements Factory<TopOutagesSource> {
    private final DowndetectorModule module;

    private final Provider<HttpClientFactory> apiProvider;

    private TopOutagesFactory2(DowndetectorModule module,
            Provider<HttpClientFactory> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    public static TopOutagesFactory2 create(DowndetectorModule module,
            Provider<HttpClientFactory> apiProvider) {
        return new TopOutagesFactory2(module, apiProvider);
    }

    public static TopOutagesSource provideTopOutages(DowndetectorModule module,
            HttpClientFactory api) {
        // A null source from the module triggers a NullPointerException in
        // checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(module.provideTopOutagesSource(api));
    }

    @Override
    public TopOutagesSource get() {
        // apiProvider is queried fresh on each call. Any scoping lives in the provider's binding
        // rather than here.
        return provideTopOutages(module, apiProvider.get());
    }
}
