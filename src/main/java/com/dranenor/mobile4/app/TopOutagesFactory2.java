package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.api.HttpClientFactory;
import com.dranenor.downdetectorcore.data.api.topOutages.TopOutagesSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the TopOutagesSource from DowndetectorComponent.provideTopOutagesSource, built with the
 * HttpClientFactory from apiProvider.
 */
@SuppressWarnings("unchecked")
public final class TopOutagesFactory2 implements Factory<TopOutagesSource> {
    private final DowndetectorComponent module;

    private final Provider<HttpClientFactory> apiProvider;

    private TopOutagesFactory2(DowndetectorComponent module,
            Provider<HttpClientFactory> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    public static TopOutagesFactory2 create(DowndetectorComponent module,
            Provider<HttpClientFactory> apiProvider) {
        return new TopOutagesFactory2(module, apiProvider);
    }

    public static TopOutagesSource provideTopOutages(DowndetectorComponent module,
            HttpClientFactory api) {
        return Preconditions.checkNotNullFromProvides(module.provideTopOutagesSource(api));
    }

    /**
     * apiProvider is resolved on every call.
     */
    @Override
    public TopOutagesSource get() {
        return provideTopOutages(module, apiProvider.get());
    }
}
