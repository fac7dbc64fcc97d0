package com.dranenor.mobile4.app;

import com.dranenor.app.AppVisibilityDetector;
import com.dranenor.speedtest.app.net.NetworkMonitor;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Despite its name, this supplies the NetworkTestController from
 * AppModule.provideNetworkTestController. networkProvider yields the NetworkMonitor and
 * appProvider yields the AppVisibilityDetector.
 */
public final class ReportingProviderFactory implements c<NetworkTestController> {
    private final AppModule module;
    private final f<NetworkMonitor> networkProvider;
    private final f<AppVisibilityDetector> appProvider;

    private ReportingProviderFactory(AppModule module, f<NetworkMonitor> networkProvider, f<AppVisibilityDetector> appProvider) {
        this.module = module;
        this.networkProvider = networkProvider;
        this.appProvider = appProvider;
    }

    /**
     * Resolves both dependencies on every call. Nothing is cached here.
     */
    @Override
    public NetworkTestController get() {
        return provideReporting(module, networkProvider.get(), appProvider.get());
    }

    public static ReportingProviderFactory create(AppModule module, f<NetworkMonitor> networkProvider, f<AppVisibilityDetector> appProvider) {
        return new ReportingProviderFactory(module, networkProvider, appProvider);
    }

    public static NetworkTestController provideReporting(AppModule instance, NetworkMonitor networkMonitor, AppVisibilityDetector appVisibilityDetector) {
        return e.e(instance.provideNetworkTestController(networkMonitor, appVisibilityDetector));
    }
}
