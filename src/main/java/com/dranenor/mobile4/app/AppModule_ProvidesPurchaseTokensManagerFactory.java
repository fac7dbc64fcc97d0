/*
 * Builds a PurchaseTokensReportManager from an AppDatabase, taken from its provider on each get()
 * and passed to AppModule.providesPurchaseTokensManager. Only the module and the database provider
 * are held.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.store.AppDatabase;
import com.dranenor.speedtestengine.reporting.PurchaseTokensReportManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesPurchaseTokensManagerFactory implements Factory<PurchaseTokensReportManager> {
    private final AppModule module;

    private final Provider<AppDatabase> appDatabaseProvider;

    public AppModule_ProvidesPurchaseTokensManagerFactory(AppModule module, Provider<AppDatabase> appDatabaseProvider) {
        this.module = module;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public PurchaseTokensReportManager get() {
        // The database is resolved at call time, so obtaining it is deferred until a caller asks
        // for the manager.
        return providesPurchaseTokensManager(module, appDatabaseProvider.get());
    }

    public static AppModule_ProvidesPurchaseTokensManagerFactory create(AppModule module, Provider<AppDatabase> appDatabaseProvider) {
        return new AppModule_ProvidesPurchaseTokensManagerFactory(module, appDatabaseProvider);
    }

    public static PurchaseTokensReportManager providesPurchaseTokensManager(AppModule instance, AppDatabase appDatabase) {
        // A null result from the module becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providesPurchaseTokensManager(appDatabase));
    }
}
