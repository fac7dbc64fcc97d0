/*
 * Supplies LastReportSource by passing the SettingsDb from queueProvider to
 * AppModule.provideLastReportSource. get() resolves the provider and delegates to the static
 * provideBackgroundReports, which throws NullPointerException if the module returns null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.reporting.bgreports.LastReportSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BackgroundReportFactory3 implements Factory<LastReportSource> {
    /**
     * Despite its name, this provider yields the SettingsDb that backs the report source.
     */
    private final Provider<SettingsDb> queueProvider;
    private final AppModule module;

    private BackgroundReportFactory3(AppModule module, Provider<SettingsDb> queueProvider) {
        this.module = module;
        this.queueProvider = queueProvider;
    }

    public static BackgroundReportFactory3 create(AppModule module, Provider<SettingsDb> queueProvider) {
        return new BackgroundReportFactory3(module, queueProvider);
    }

    public static LastReportSource provideBackgroundReports(AppModule module, SettingsDb settingsDb) {
        return Preconditions.checkNotNullFromProvides(module.provideLastReportSource(settingsDb));
    }

    @Override
    public LastReportSource get() {
        // Nothing is cached here, so every get() asks the module again.
        return provideBackgroundReports(this.module, this.queueProvider.get());
    }
}
