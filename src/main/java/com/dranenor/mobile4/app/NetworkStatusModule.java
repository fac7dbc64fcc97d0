/*
 * Builds the network-status object graph one link at a time. HttpClientFactory feeds
 * HttpClientProvider, which, with a DateTimeProvider, feeds DOHRequestFactory and then
 * ProbeExecutor. The engine takes the probe executor, a config provider, an HTTP client provider
 * and a dispatcher. The manager wraps the engine and is shared by the metric provider and the
 * policy. Config flows from SettingsDb into NetworkStatusConfigManager, which serves both the
 * engine (through the config provider) and the policy. No method carries a scope annotation, so
 * Dagger calls each method again for every injection.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.SpeedTestHandlerListenerRx;
import com.dranenor.mobile4.app.data.networkstatus.NetworkStatusConfigManager;
import com.dranenor.mobile4.app.data.networkstatus.NetworkStatusConfigManagerImpl;
import com.dranenor.mobile4.app.data.networkstatus.NetworkStatusPolicy;
import com.dranenor.mobile4.app.data.networkstatus.NetworkStatusPolicyImpl;
import com.dranenor.networkstatus.business.DOHRequestFactory;
import com.dranenor.networkstatus.business.DOHRequestFactoryImpl;
import com.dranenor.networkstatus.business.DateTimeProvider;
import com.dranenor.networkstatus.business.DateTimeProviderImpl;
import com.dranenor.networkstatus.business.DispatcherProvider;
import com.dranenor.networkstatus.business.DispatcherProviderImpl;
import com.dranenor.networkstatus.business.HttpClientFactory;
import com.dranenor.networkstatus.business.HttpClientFactoryImpl;
import com.dranenor.networkstatus.business.HttpClientProvider;
import com.dranenor.networkstatus.business.HttpClientProviderImpl;
import com.dranenor.networkstatus.business.NetworkStatusEngine;
import com.dranenor.networkstatus.business.NetworkStatusEngineImpl;
import com.dranenor.networkstatus.business.ProbeExecutor;
import com.dranenor.networkstatus.business.ProbeExecutorImpl;
import com.dranenor.networkstatus.business.config.NetworkStatusConfigProvider;
import com.dranenor.networkstatus.main.NetworkStatusManager;
import com.dranenor.networkstatus.main.NetworkStatusManagerImpl;
import com.dranenor.speedtest.app.net.ConnectivityMonitor;
import com.dranenor.speedtest.app.networkstatus.NetworkStatusMetricProvider;
import com.dranenor.speedtestengine.SettingsDb;

import dagger.Module;
import dagger.Provides;

/**
 * Network-status bindings: the DNS-over-HTTPS probe engine, its config from the settings, and the
 * policy that runs it between speed tests. The methods are the ones the NetworkStatusModule_*
 * factories call.
 */
@Module
public class NetworkStatusModule {

    /**
     * The request factory and the engine both ask for HttpClientProvider. Because the binding is
     * unscoped, each of them gets its own HttpClientProviderImpl.
     */
    @Provides
    public DOHRequestFactory providesDOHRequestFactory(HttpClientProvider httpClientProvider, DateTimeProvider dateTimeProvider) {
        return new DOHRequestFactoryImpl(httpClientProvider, dateTimeProvider);
    }

    @Provides
    public DateTimeProvider providesDateTimeProvider() {
        return new DateTimeProviderImpl();
    }

    @Provides
    public DispatcherProvider providesDispatcherProvider() {
        return new DispatcherProviderImpl();
    }

    @Provides
    public HttpClientFactory providesHttpClientFactory() {
        return new HttpClientFactoryImpl();
    }

    @Provides
    public HttpClientProvider providesHttpClientProvider(HttpClientFactory factory) {
        return new HttpClientProviderImpl(factory);
    }

    @Provides
    public NetworkStatusConfigManager providesNetworkStatusConfigManager(SettingsDb settingsDb) {
        return new NetworkStatusConfigManagerImpl(settingsDb);
    }

    /**
     * The engine reads the config manager's current config on each check.
     */
    @Provides
    public NetworkStatusConfigProvider providesNetworkStatusConfigProvider(NetworkStatusConfigManager configManager) {
        // The method reference keeps hold of the manager and calls getConfig only when the
        // provider is asked. Calling configManager.getConfig() here instead would fix a single
        // config at binding time.
        return configManager::getConfig;
    }

    @Provides
    public NetworkStatusEngine providesNetworkStatusEngine(ProbeExecutor probeExecutor,
            NetworkStatusConfigProvider networkStatusConfigProvider,
            HttpClientProvider httpClientProvider,
            DispatcherProvider dispatcherProvider) {
        // Receives the networkstatus DispatcherProvider, not the app's type that the metric
        // provider takes.
        return new NetworkStatusEngineImpl(probeExecutor, networkStatusConfigProvider, httpClientProvider, dispatcherProvider);
    }

    @Provides
    public NetworkStatusManager providesNetworkStatus(NetworkStatusEngine networkStatusEngine) {
        return new NetworkStatusManagerImpl(networkStatusEngine);
    }

    /**
     * The dispatcher is written fully qualified because the imported DispatcherProvider is the
     * networkstatus type. This one is the app's own type.
     */
    @Provides
    public NetworkStatusMetricProvider providesNetworkStatusMetricProvider(NetworkStatusManager networkStatusManager,
            com.dranenor.mobile4.app.data.DispatcherProvider dispatcherProvider) {
        return new NetworkStatusMetricProvider(networkStatusManager, dispatcherProvider);
    }

    @Provides
    public NetworkStatusPolicy providesNetworkStatusPolicy(NetworkStatusManager networkStatusManager,
            SpeedTestHandlerListenerRx speedTestHandlerListenerRx,
            ConnectivityMonitor connectivityMonitor,
            NetworkStatusConfigManager networkStatusConfigManager) {
        // The policy combines the manager with speed-test events, connectivity changes and the
        // same config source the engine reads.
        return new NetworkStatusPolicyImpl(networkStatusManager, speedTestHandlerListenerRx, connectivityMonitor, networkStatusConfigManager);
    }

    @Provides
    public ProbeExecutor providesProbeExecutor(DOHRequestFactory dohRequestFactory, DateTimeProvider dateTimeProvider) {
        // The probe executor takes a DateTimeProvider just as the request factory does. Unscoped,
        // each receives its own DateTimeProviderImpl.
        return new ProbeExecutorImpl(dohRequestFactory, dateTimeProvider);
    }
}
