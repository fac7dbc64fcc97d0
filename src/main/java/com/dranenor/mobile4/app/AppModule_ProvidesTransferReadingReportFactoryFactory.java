/*
 * Supplies a TransferReadingReport.Factory from the AppModule, which needs no arguments, on every
 * get(). A null result is rejected. The static helper gives the same result for callers holding
 * only the module.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.reporting.models.suite.TransferReadingReport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesTransferReadingReportFactoryFactory implements Factory<TransferReadingReport.Factory> {
    private final AppModule module;

    public AppModule_ProvidesTransferReadingReportFactoryFactory(AppModule appModule) {
        this.module = appModule;
    }

    public static AppModule_ProvidesTransferReadingReportFactoryFactory create(AppModule appModule) {
        return new AppModule_ProvidesTransferReadingReportFactoryFactory(appModule);
    }

    public static TransferReadingReport.Factory providesTransferReadingReportFactory(AppModule appModule) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(appModule.providesTransferReadingReportFactory());
    }

    @Override
    public TransferReadingReport.Factory get() {
        // No instance is cached here, so each call goes back to the module.
        return providesTransferReadingReportFactory(this.module);
    }
}
