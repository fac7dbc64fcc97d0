package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.api.AuthTokenProvider;
import com.dranenor.downdetectorcore.data.api.TokenRetriever;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the AuthTokenProvider from DowndetectorComponent.provideAuthTokenProvider, fed by the
 * TokenRetriever from apiProvider.
 */
@SuppressWarnings("unchecked")
public final class DownDetectorApiFactory2 implements Factory<AuthTokenProvider> {
    private final DowndetectorComponent module;

    private final Provider<TokenRetriever> apiProvider;

    private DownDetectorApiFactory2(DowndetectorComponent module,
            Provider<TokenRetriever> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    public static DownDetectorApiFactory2 create(DowndetectorComponent module,
            Provider<TokenRetriever> apiProvider) {
        return new DownDetectorApiFactory2(module, apiProvider);
    }

    public static AuthTokenProvider provideDownDetectorApi(DowndetectorComponent module,
            TokenRetriever api) {
        return Preconditions.checkNotNullFromProvides(module.provideAuthTokenProvider(api));
    }

    /**
     * The retriever is fetched from its provider on each call.
     */
    @Override
    public AuthTokenProvider get() {
        return provideDownDetectorApi(module, apiProvider.get());
    }
}
