package com.dranenor.mobile4.app;

import android.app.KeyguardManager;

import com.dranenor.speedtestengine.CellIdentityNrParcelData;
import com.dranenor.speedtestengine.reporting.models.KeyguardStateReportProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the KeyguardStateReportProvider from AppModule.provideReportingModel. managerProvider
 * gives the KeyguardManager, and engineProvider gives the CellIdentityNrParcelData.
 */
@SuppressWarnings("unchecked")
public final class ReportingModelFactory implements Factory<KeyguardStateReportProvider> {
    private final AppModule module;

    private final Provider<KeyguardManager> managerProvider;

    private final Provider<CellIdentityNrParcelData> engineProvider;

    private ReportingModelFactory(AppModule module, Provider<KeyguardManager> managerProvider,
            Provider<CellIdentityNrParcelData> engineProvider) {
        this.module = module;
        this.managerProvider = managerProvider;
        this.engineProvider = engineProvider;
    }

    public static ReportingModelFactory create(AppModule module,
            Provider<KeyguardManager> managerProvider, Provider<CellIdentityNrParcelData> engineProvider) {
        return new ReportingModelFactory(module, managerProvider, engineProvider);
    }

    public static KeyguardStateReportProvider provideReportingModel(AppModule module,
            KeyguardManager manager, CellIdentityNrParcelData engine) {
        return Preconditions.checkNotNullFromProvides(module.provideReportingModel(manager, engine));
    }

    /**
     * Both providers are resolved on every call, the KeyguardManager first.
     */
    @Override
    public KeyguardStateReportProvider get() {
        return provideReportingModel(module, managerProvider.get(), engineProvider.get());
    }
}
