/*
 * Turns an AuthTokenRetriever into an AuthTokenProvider through the module, with one module call
 * for each get.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.api.AuthTokenProvider;
import com.dranenor.downdetectorcore.data.api.AuthTokenRetriever;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the AuthTokenProvider from DowndetectorModule.provideAuthTokenProvider, fed by the
 * AuthTokenRetriever from apiProvider.
 */
@SuppressWarnings("unchecked")
public final class DownDetectorApiFactory2 implements Factory<AuthTokenProvider> {
    private final DowndetectorModule module;

    private final Provider<AuthTokenRetriever> apiProvider;

    private DownDetectorApiFactory2(DowndetectorModule module,
            Provider<AuthTokenRetriever> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    public static DownDetectorApiFactory2 create(DowndetectorModule module,
            Provider<AuthTokenRetriever> apiProvider) {
        return new DownDetectorApiFactory2(module, apiProvider);
    }

    public static AuthTokenProvider provideDownDetectorApi(DowndetectorModule module,
            AuthTokenRetriever api) {
        // The module method called is providesAuthTokenProvider. A null return from it is turned
        // into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.providesAuthTokenProvider(api));
    }

    @Override
    public AuthTokenProvider get() {
        // apiProvider is asked for a retriever on every call, so whether that retriever is shared
        // depends on how the provider is bound, not on this class.
        return provideDownDetectorApi(module, apiProvider.get());
    }
}
