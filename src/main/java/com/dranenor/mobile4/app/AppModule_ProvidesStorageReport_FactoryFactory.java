/*
 * Produces a StorageReport2.StorageReportCollector from a Context. get() pulls the Context from
 * its Provider and passes it to the AppModule, then rejects a null result. Nothing is cached here,
 * so each call builds through the module again.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtestengine.reporting.models.StorageReport2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesStorageReport_FactoryFactory implements Factory<StorageReport2.StorageReportCollector> {
    /**
     * Read only inside get(), so the Context is resolved lazily, once per request rather than at
     * construction.
     */
    private final Provider<Context> contextProvider;
    private final AppModule module;

    public AppModule_ProvidesStorageReport_FactoryFactory(AppModule appModule, Provider<Context> contextProvider) {
        this.module = appModule;
        this.contextProvider = contextProvider;
    }

    public static AppModule_ProvidesStorageReport_FactoryFactory create(AppModule appModule, Provider<Context> contextProvider) {
        return new AppModule_ProvidesStorageReport_FactoryFactory(appModule, contextProvider);
    }

    public static StorageReport2.StorageReportCollector providesStorageReport_Factory(AppModule appModule, Context context) {
        return Preconditions.checkNotNullFromProvides(appModule.providesStorageReport_Factory(context));
    }

    @Override
    public StorageReport2.StorageReportCollector get() {
        // The Context provider is asked first, and then the module method runs with it. A provider
        // failure means the module is never called.
        return providesStorageReport_Factory(this.module, this.contextProvider.get());
    }
}
