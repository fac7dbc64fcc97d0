/*
 * Supplies a ReportManagerPolicy by handing four inputs to AppModule.providesReportManagerPolicy:
 * partial-failed config storage, a ReportManager, an ExecutorService and a
 * ConnectivityChangeCoordinator. The providers are only stored at construction and are called in
 * that order on each get(), with no caching. The static method rejects a null module result with a
 * NullPointerException. The policy is one of the inputs of
 * AppModule_ProvidesReportBuilderFactoryWithSuiteFactory, and the ReportManager input is the type
 * AppModule_ProvidesReportManagerFactory yields.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.net.ConnectivityChangeCoordinator;
import com.dranenor.speedtestengine.reporting.PartialFailedConfigStorage;
import com.dranenor.speedtestengine.reporting.ReportManager;
import com.dranenor.speedtestengine.reporting.ReportManagerPolicy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.concurrent.ExecutorService;

public final class AppModule_ProvidesReportManagerPolicyFactory
        implements Factory<ReportManagerPolicy> {
    private final AppModule module;

    private final Provider<PartialFailedConfigStorage> configStorageProvider;

    /**
     * This provider is called only inside get(), so constructing this factory does not obtain a
     * ReportManager. One is obtained only when a policy is requested.
     */
    private final Provider<ReportManager> reportManagerProvider;

    /**
     * This has the same ExecutorService type as serialBackgroundWorkerProvider in the report
     * builder factory; whether both yield one object depends on the providers passed in. This
     * class only forwards the executor and never shuts it down.
     */
    private final Provider<ExecutorService> backgroundThreadProvider;

    private final Provider<ConnectivityChangeCoordinator> connectivityCoordinatorProvider;

    public AppModule_ProvidesReportManagerPolicyFactory(
            AppModule module,
            Provider<PartialFailedConfigStorage> configStorageProvider,
            Provider<ReportManager> reportManagerProvider,
            Provider<ExecutorService> backgroundThreadProvider,
            Provider<ConnectivityChangeCoordinator> connectivityCoordinatorProvider) {
        this.module = module;
        this.configStorageProvider = configStorageProvider;
        this.reportManagerProvider = reportManagerProvider;
        this.backgroundThreadProvider = backgroundThreadProvider;
        this.connectivityCoordinatorProvider = connectivityCoordinatorProvider;
    }

    @Override
    public ReportManagerPolicy get() {
        // Arguments are evaluated in the order configStorage, reportManager, backgroundThread,
        // connectivityCoordinator. An exception from reportManagerProvider stops the last two
        // providers from being called.
        return providesReportManagerPolicy(
                module,
                configStorageProvider.get(),
                reportManagerProvider.get(),
                backgroundThreadProvider.get(),
                connectivityCoordinatorProvider.get());
    }

    public static AppModule_ProvidesReportManagerPolicyFactory create(
            AppModule module,
            Provider<PartialFailedConfigStorage> configStorageProvider,
            Provider<ReportManager> reportManagerProvider,
            Provider<ExecutorService> backgroundThreadProvider,
            Provider<ConnectivityChangeCoordinator> connectivityCoordinatorProvider) {
        return new AppModule_ProvidesReportManagerPolicyFactory(
                module,
                configStorageProvider,
                reportManagerProvider,
                backgroundThreadProvider,
                connectivityCoordinatorProvider);
    }

    public static ReportManagerPolicy providesReportManagerPolicy(
            AppModule instance,
            PartialFailedConfigStorage configStorage,
            ReportManager reportManager,
            ExecutorService backgroundThread,
            ConnectivityChangeCoordinator connectivityCoordinator) {
        // If the module returns null, the NullPointerException is thrown here, before the policy
        // can reach a caller.
        return Preconditions.checkNotNullFromProvides(instance.providesReportManagerPolicy(
                configStorage,
                reportManager,
                backgroundThread,
                connectivityCoordinator));
    }
}
