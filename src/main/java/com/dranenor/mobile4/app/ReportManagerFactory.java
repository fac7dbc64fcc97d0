/*
 * Supplies AntiGamingSettings by giving the SettingsDb from queueProvider to
 * AppModule.provideAntiGamingSettings. get() resolves the provider and calls the static
 * provideReportManager.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.reporting.AntiGamingSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReportManagerFactory implements Factory<AntiGamingSettings> {
    /**
     * Yields SettingsDb despite its name; BackgroundReportFactory3 draws on the same type for
     * LastReportSource.
     */
    private final Provider<SettingsDb> queueProvider;
    private final AppModule module;

    private ReportManagerFactory(AppModule module, Provider<SettingsDb> queueProvider) {
        this.module = module;
        this.queueProvider = queueProvider;
    }

    public static ReportManagerFactory create(AppModule module, Provider<SettingsDb> queueProvider) {
        return new ReportManagerFactory(module, queueProvider);
    }

    public static AntiGamingSettings provideReportManager(AppModule module, SettingsDb settingsDb) {
        // A null result from the module raises NullPointerException via checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(module.provideAntiGamingSettings(settingsDb));
    }

    @Override
    public AntiGamingSettings get() {
        return provideReportManager(this.module, this.queueProvider.get());
    }
}
