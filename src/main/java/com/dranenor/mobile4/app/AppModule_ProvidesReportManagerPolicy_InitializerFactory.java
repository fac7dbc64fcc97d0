/*
 * Supplies a ReportManagerPolicy.Initializer by delegating to
 * AppModule.providesReportManagerPolicy_Initializer with seven dependencies. The constructor or
 * create stores the module and one Provider per dependency. Each get() pulls a value from every
 * Provider and passes them to the static helper in the module method's parameter order. The static
 * helper is the one place the module is called, and it rejects a null result through
 * Preconditions.checkNotNullFromProvides, so a module returning null fails here with a
 * NullPointerException instead of later. No instance is kept between calls, so every get() runs
 * the module method again.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.NativeLibraryLoader;
import com.dranenor.speedtest.app.net.ConnectivityChangeCoordinator;
import com.dranenor.speedtestengine.ConfigurationManager;
import com.dranenor.speedtestengine.ServerManager;
import com.dranenor.speedtestengine.SpeedTestHandler;
import com.dranenor.speedtestengine.reporting.ProcessLaunchTypeDetector;
import com.dranenor.speedtestengine.reporting.ReportManagerPolicy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesReportManagerPolicy_InitializerFactory implements Factory<ReportManagerPolicy.Initializer> {
    /**
     * The module does the actual construction. It must be non-null, or get() throws a
     * NullPointerException when the static helper calls through it.
     */
    private final AppModule module;
    private final Provider<NativeLibraryLoader> nativeLibraryLoaderProvider;
    private final Provider<ProcessLaunchTypeDetector> processLaunchTypeDetectorProvider;
    private final Provider<ReportManagerPolicy> reportManagerPolicyProvider;
    private final Provider<ConfigurationManager> configurationManagerProvider;
    private final Provider<ConnectivityChangeCoordinator> connectivityChangeCoordinatorProvider;
    private final Provider<ServerManager> serverManagerProvider;
    private final Provider<SpeedTestHandler> speedTestHandlerProvider;

    /**
     * Parameters follow the module method's argument order, not the field order above. Keep the
     * two in step when adding a dependency. Only references are stored and nothing is checked, so
     * a null Provider shows up only when get() reaches it.
     */
    public AppModule_ProvidesReportManagerPolicy_InitializerFactory(AppModule appModule, Provider<ReportManagerPolicy> reportManagerPolicyProvider, Provider<ConfigurationManager> configurationManagerProvider, Provider<ServerManager> serverManagerProvider, Provider<SpeedTestHandler> speedTestHandlerProvider, Provider<ConnectivityChangeCoordinator> connectivityChangeCoordinatorProvider, Provider<ProcessLaunchTypeDetector> processLaunchTypeDetectorProvider, Provider<NativeLibraryLoader> nativeLibraryLoaderProvider) {
        this.module = appModule;
        this.reportManagerPolicyProvider = reportManagerPolicyProvider;
        this.configurationManagerProvider = configurationManagerProvider;
        this.serverManagerProvider = serverManagerProvider;
        this.speedTestHandlerProvider = speedTestHandlerProvider;
        this.connectivityChangeCoordinatorProvider = connectivityChangeCoordinatorProvider;
        this.processLaunchTypeDetectorProvider = processLaunchTypeDetectorProvider;
        this.nativeLibraryLoaderProvider = nativeLibraryLoaderProvider;
    }

    /**
     * Behaves exactly like the constructor and takes the same parameter order. Callers may use
     * either one.
     */
    public static AppModule_ProvidesReportManagerPolicy_InitializerFactory create(AppModule appModule, Provider<ReportManagerPolicy> reportManagerPolicyProvider, Provider<ConfigurationManager> configurationManagerProvider, Provider<ServerManager> serverManagerProvider, Provider<SpeedTestHandler> speedTestHandlerProvider, Provider<ConnectivityChangeCoordinator> connectivityChangeCoordinatorProvider, Provider<ProcessLaunchTypeDetector> processLaunchTypeDetectorProvider, Provider<NativeLibraryLoader> nativeLibraryLoaderProvider) {
        return new AppModule_ProvidesReportManagerPolicy_InitializerFactory(appModule, reportManagerPolicyProvider, configurationManagerProvider, serverManagerProvider, speedTestHandlerProvider, connectivityChangeCoordinatorProvider, processLaunchTypeDetectorProvider, nativeLibraryLoaderProvider);
    }

    /**
     * Lets a caller that already holds the seven instances build an Initializer without any
     * Provider. It gets the same non-null guarantee as get().
     */
    public static ReportManagerPolicy.Initializer providesReportManagerPolicy_Initializer(AppModule appModule, ReportManagerPolicy reportManagerPolicy, ConfigurationManager configurationManager, ServerManager serverManager, SpeedTestHandler speedTestHandler, ConnectivityChangeCoordinator connectivityChangeCoordinator, ProcessLaunchTypeDetector processLaunchTypeDetector, NativeLibraryLoader nativeLibraryLoader) {
        return Preconditions.checkNotNullFromProvides(appModule.providesReportManagerPolicy_Initializer(reportManagerPolicy, configurationManager, serverManager, speedTestHandler, connectivityChangeCoordinator, processLaunchTypeDetector, nativeLibraryLoader));
    }

    @Override
    public ReportManagerPolicy.Initializer get() {
        // The Provider.get() calls run left to right before the module is invoked. If any
        // dependency throws, the module method is never reached and nothing partial is built.
        return providesReportManagerPolicy_Initializer(this.module, this.reportManagerPolicyProvider.get(), this.configurationManagerProvider.get(), this.serverManagerProvider.get(), this.speedTestHandlerProvider.get(), this.connectivityChangeCoordinatorProvider.get(), this.processLaunchTypeDetectorProvider.get(), this.nativeLibraryLoaderProvider.get());
    }
}
