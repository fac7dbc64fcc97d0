/*
 * Supplies an HttpClientFactory by handing an AuthTokenProvider and an HttpClientConfigurator to
 * DowndetectorModule.providesHttpClientFactory. create stores the module and both Providers. Every
 * get() resolves them, token provider first, and calls the static provideDownDetectorApi.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.api.AuthTokenProvider;
import com.dranenor.downdetectorcore.data.api.HttpClientConfigurator;
import com.dranenor.downdetectorcore.data.api.HttpClientFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for the HttpClientFactory made by DowndetectorModule.provideDownDetectorApi from an
 * AuthTokenProvider and an HttpClientConfigurator.
 */
public final class DownDetectorApiFactory implements Factory<HttpClientFactory> {
    private final DowndetectorModule module;
    /**
     * Despite the names, configProvider carries the AuthTokenProvider and clientProvider carries
     * the HttpClientConfigurator.
     */
    private final Provider<AuthTokenProvider> configProvider;
    private final Provider<HttpClientConfigurator> clientProvider;

    private DownDetectorApiFactory(DowndetectorModule module,
                                   Provider<AuthTokenProvider> configProvider,
                                   Provider<HttpClientConfigurator> clientProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.clientProvider = clientProvider;
    }

    /**
     * Nothing is cached, so each call resolves both inputs and reaches the module again.
     */
    @Override public HttpClientFactory get() {
        return provideDownDetectorApi(module, configProvider.get(), clientProvider.get());
    }

    public static DownDetectorApiFactory create(DowndetectorModule module,
                                                Provider<AuthTokenProvider> configProvider,
                                                Provider<HttpClientConfigurator> clientProvider) {
        return new DownDetectorApiFactory(module, configProvider, clientProvider);
    }

    /**
     * Parameter names also differ from the types: config is the token provider and client is the
     * configurator. A null module result raises a NullPointerException.
     */
    public static HttpClientFactory provideDownDetectorApi(DowndetectorModule instance,
                                                           AuthTokenProvider config,
                                                           HttpClientConfigurator client) {
        return Preconditions.checkNotNullFromProvides(instance.providesHttpClientFactory(config, client));
    }
}
