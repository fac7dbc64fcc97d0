/*
 * Builds an AuthTokenRetriever from a ConfigApiHandler for Dagger and calls the module again on
 * each get.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.api.ConfigApiHandler;
import com.dranenor.downdetectorcore.data.api.AuthTokenRetriever;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the AuthTokenRetriever from DowndetectorModule.provideTokenRetriever, built on the
 * ConfigApiHandler from apiProvider.
 */
@SuppressWarnings("unchecked")
public final class DownDetectorDataFactory implements Factory<AuthTokenRetriever> {
    private final DowndetectorModule module;

    private final Provider<ConfigApiHandler> apiProvider;

    private DownDetectorDataFactory(DowndetectorModule module,
            Provider<ConfigApiHandler> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    public static DownDetectorDataFactory create(DowndetectorModule module,
            Provider<ConfigApiHandler> apiProvider) {
        return new DownDetectorDataFactory(module, apiProvider);
    }

    public static AuthTokenRetriever provideDownDetectorData(DowndetectorModule module,
            ConfigApiHandler api) {
        // The call goes to providesAuthTokenRetriever. If it returns null,
        // checkNotNullFromProvides throws a NullPointerException rather than handing null to the
        // caller.
        return Preconditions.checkNotNullFromProvides(module.providesAuthTokenRetriever(api));
    }

    @Override
    public AuthTokenRetriever get() {
        // A ConfigApiHandler is fetched from apiProvider on each call, and nothing is kept between
        // calls.
        return provideDownDetectorData(module, apiProvider.get());
    }
}
