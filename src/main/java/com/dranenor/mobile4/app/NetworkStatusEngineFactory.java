/*
 * Each get() draws four values from four providers, in this order: a ProbeExecutor, a
 * NetworkStatusConfigProvider, an HttpClientProvider and a DispatcherProvider. They are passed by
 * position to providesNetworkStatusEngine. The engine the module returns must pass a null check
 * and is not kept here, so each call asks the module again.
 */
package com.dranenor.mobile4.app;

import com.dranenor.networkstatus.business.DispatcherProvider;
import com.dranenor.networkstatus.business.HttpClientProvider;
import com.dranenor.networkstatus.business.ProbeExecutor;
import com.dranenor.networkstatus.business.NetworkStatusEngine;
import com.dranenor.networkstatus.business.config.NetworkStatusConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for NetworkStatusEngine, built by NetworkStatusModule.provideNetworkStatusEngine.
 */
public final class NetworkStatusEngineFactory implements Factory<NetworkStatusEngine> {
    private final NetworkStatusModule module;
    /**
     * Supplies the ProbeExecutor, which is the first module argument.
     */
    private final Provider<ProbeExecutor> detectorProvider;
    /**
     * Supplies the NetworkStatusConfigProvider, which is the second module argument.
     */
    private final Provider<NetworkStatusConfigProvider> configProvider;
    /**
     * Supplies the HttpClientProvider, which is the third module argument.
     */
    private final Provider<HttpClientProvider> schedulerProvider;
    /**
     * Supplies the DispatcherProvider, which is the fourth module argument.
     */
    private final Provider<DispatcherProvider> listenerProvider;

    private NetworkStatusEngineFactory(NetworkStatusModule module, Provider<ProbeExecutor> provider2, Provider<NetworkStatusConfigProvider> provider3, Provider<HttpClientProvider> provider4, Provider<DispatcherProvider> provider5) {
        this.module = module;
        this.detectorProvider = provider2;
        this.configProvider = provider3;
        this.schedulerProvider = provider4;
        this.listenerProvider = provider5;
    }

    /**
     * The arguments after the module map to fields in order: probe executor, config provider, HTTP
     * client provider, dispatcher provider.
     */
    public static NetworkStatusEngineFactory create(NetworkStatusModule module, Provider<ProbeExecutor> provider2, Provider<NetworkStatusConfigProvider> provider3, Provider<HttpClientProvider> provider4, Provider<DispatcherProvider> provider5) {
        return new NetworkStatusEngineFactory(module, provider2, provider3, provider4, provider5);
    }

    /**
     * Forwards the four values unchanged to the module. A null engine makes
     * checkNotNullFromProvides throw NullPointerException.
     */
    public static NetworkStatusEngine provideNetworkStatus(NetworkStatusModule aPreloadScheduler, ProbeExecutor detector, NetworkStatusConfigProvider client, HttpClientProvider formFactors, DispatcherProvider formatter2) {
        return Preconditions.checkNotNullFromProvides(aPreloadScheduler.providesNetworkStatusEngine(detector, client, formFactors, formatter2));
    }

    @Override
    public NetworkStatusEngine get() {
        return NetworkStatusEngineFactory.provideNetworkStatus(this.module, this.detectorProvider.get(), this.configProvider.get(), this.schedulerProvider.get(), this.listenerProvider.get());
    }
}
