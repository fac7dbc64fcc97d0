/*
 * Builds a SuiteReportManager out of three collaborators: a ReportBuilderFactoryWithSuite, a
 * ConnectionTracker and a PurchaseTokensReportManager. get() resolves each collaborator through
 * its own Provider and passes all three to the AppModule method. It then rejects a null result.
 * The constructor and create take the providers in the same order as the module method's
 * parameters, and the static helper lets a caller supply already-built collaborators directly.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.reporting.ConnectionTracker;
import com.dranenor.speedtestengine.reporting.PurchaseTokensReportManager;
import com.dranenor.speedtestengine.reporting.ReportBuilderFactoryWithSuite;
import com.dranenor.speedtestengine.reporting.SuiteReportManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesSuiteReportManagerFactory implements Factory<SuiteReportManager> {
    /**
     * The fields hold providers rather than instances, so no collaborator is built until get() is
     * called.
     */
    private final Provider<ConnectionTracker> connectionTrackerProvider;
    private final AppModule module;
    private final Provider<PurchaseTokensReportManager> purchaseTokensReportManagerProvider;
    private final Provider<ReportBuilderFactoryWithSuite> reportBuilderFactoryProvider;

    /**
     * Each provider has a distinct generic type, so passing them in the wrong order fails to
     * compile rather than wiring the wrong collaborator.
     */
    public AppModule_ProvidesSuiteReportManagerFactory(AppModule appModule, Provider<ReportBuilderFactoryWithSuite> reportBuilderFactoryProvider, Provider<ConnectionTracker> connectionTrackerProvider, Provider<PurchaseTokensReportManager> purchaseTokensReportManagerProvider) {
        this.module = appModule;
        this.reportBuilderFactoryProvider = reportBuilderFactoryProvider;
        this.connectionTrackerProvider = connectionTrackerProvider;
        this.purchaseTokensReportManagerProvider = purchaseTokensReportManagerProvider;
    }

    public static AppModule_ProvidesSuiteReportManagerFactory create(AppModule appModule, Provider<ReportBuilderFactoryWithSuite> reportBuilderFactoryProvider, Provider<ConnectionTracker> connectionTrackerProvider, Provider<PurchaseTokensReportManager> purchaseTokensReportManagerProvider) {
        return new AppModule_ProvidesSuiteReportManagerFactory(appModule, reportBuilderFactoryProvider, connectionTrackerProvider, purchaseTokensReportManagerProvider);
    }

    public static SuiteReportManager providesSuiteReportManager(AppModule appModule, ReportBuilderFactoryWithSuite reportBuilderFactoryWithSuite, ConnectionTracker connectionTracker, PurchaseTokensReportManager purchaseTokensReportManager) {
        // checkNotNullFromProvides throws a NullPointerException if the module yields null, so the
        // report manager handed out is never null.
        return Preconditions.checkNotNullFromProvides(appModule.providesSuiteReportManager(reportBuilderFactoryWithSuite, connectionTracker, purchaseTokensReportManager));
    }

    @Override
    public SuiteReportManager get() {
        // Java evaluates arguments left to right: the builder factory is resolved first, then the
        // connection tracker, then the purchase tokens manager. If one provider throws, the later
        // ones are not asked and the module method never runs.
        return providesSuiteReportManager(this.module, this.reportBuilderFactoryProvider.get(), this.connectionTrackerProvider.get(), this.purchaseTokensReportManagerProvider.get());
    }
}
