package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.api.DowndetectorApiClient;
import com.dranenor.downdetectorcore.data.api.TokenRetriever;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the TokenRetriever from DowndetectorComponent.provideTokenRetriever, built on the
 * DowndetectorApiClient from apiProvider.
 */
@SuppressWarnings("unchecked")
public final class DownDetectorDataFactory implements Factory<TokenRetriever> {
    private final DowndetectorComponent module;

    private final Provider<DowndetectorApiClient> apiProvider;

    private DownDetectorDataFactory(DowndetectorComponent module,
            Provider<DowndetectorApiClient> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    public static DownDetectorDataFactory create(DowndetectorComponent module,
            Provider<DowndetectorApiClient> apiProvider) {
        return new DownDetectorDataFactory(module, apiProvider);
    }

    public static TokenRetriever provideDownDetectorData(DowndetectorComponent module,
            DowndetectorApiClient api) {
        return Preconditions.checkNotNullFromProvides(module.provideTokenRetriever(api));
    }

    /**
     * The client is fetched from its provider on each call.
     */
    @Override
    public TokenRetriever get() {
        return provideDownDetectorData(module, apiProvider.get());
    }
}
