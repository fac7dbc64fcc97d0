/*
 * Supplies a NetworkTestController built by AppModule.provideNetworkTestController from a
 * NetworkMonitor and an AppVisibilityDetector. get() resolves networkProvider, then appProvider,
 * on each call and passes both to the static provideReporting. That method rejects a null result
 * with NullPointerException.
 */
package com.dranenor.mobile4.app;

import com.dranenor.app.AppVisibilityDetector;
import com.dranenor.speedtest.app.net.NetworkMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * NetworkTestController has no import, so it resolves to a type in this same package.
 */
public final class ReportingProviderFactory implements Factory<NetworkTestController> {
    private final AppModule module;
    private final Provider<NetworkMonitor> networkProvider;
    /**
     * Supplies the AppVisibilityDetector, the second module argument.
     */
    private final Provider<AppVisibilityDetector> appProvider;

    private ReportingProviderFactory(AppModule module, Provider<NetworkMonitor> networkProvider, Provider<AppVisibilityDetector> appProvider) {
        this.module = module;
        this.networkProvider = networkProvider;
        this.appProvider = appProvider;
    }

    @Override
    public NetworkTestController get() {
        return provideReporting(module, networkProvider.get(), appProvider.get());
    }

    public static ReportingProviderFactory create(AppModule module, Provider<NetworkMonitor> networkProvider, Provider<AppVisibilityDetector> appProvider) {
        return new ReportingProviderFactory(module, networkProvider, appProvider);
    }

    public static NetworkTestController provideReporting(AppModule instance, NetworkMonitor networkMonitor, AppVisibilityDetector appVisibilityDetector) {
        return Preconditions.checkNotNullFromProvides(instance.provideNetworkTestController(networkMonitor, appVisibilityDetector));
    }
}
