/*
 * Builds a KeyguardManagerReportFactory for Dagger: get pairs the KeyguardManager with the
 * DeviceLockedStatusTimestamp and hands both to the module.
 */
package com.dranenor.mobile4.app;

import android.app.KeyguardManager;

import com.dranenor.speedtestengine.DeviceLockedStatusTimestamp;
import com.dranenor.speedtestengine.reporting.models.KeyguardManagerReportFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the KeyguardManagerReportFactory from AppModule.provideReportingModel. managerProvider
 * gives the KeyguardManager, and engineProvider gives the DeviceLockedStatusTimestamp.
 */
@SuppressWarnings("unchecked")
public final class ReportingModelFactory implements Factory<KeyguardManagerReportFactory> {
    private final AppModule module;

    private final Provider<KeyguardManager> managerProvider;

    /**
     * Feeds the second module argument, after the KeyguardManager.
     */
    private final Provider<DeviceLockedStatusTimestamp> engineProvider;

    private ReportingModelFactory(AppModule module, Provider<KeyguardManager> managerProvider,
            Provider<DeviceLockedStatusTimestamp> engineProvider) {
        this.module = module;
        this.managerProvider = managerProvider;
        this.engineProvider = engineProvider;
    }

    public static ReportingModelFactory create(AppModule module,
            Provider<KeyguardManager> managerProvider, Provider<DeviceLockedStatusTimestamp> engineProvider) {
        return new ReportingModelFactory(module, managerProvider, engineProvider);
    }

    public static KeyguardManagerReportFactory provideReportingModel(AppModule module,
            KeyguardManager manager, DeviceLockedStatusTimestamp engine) {
        // The module method called is providesKeyguardManagerReportFactory. A null return is
        // turned into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.providesKeyguardManagerReportFactory(manager, engine));
    }

    @Override
    public KeyguardManagerReportFactory get() {
        // Both providers are resolved on each call, the KeyguardManager first, and the result
        // comes from a new module call every time.
        return provideReportingModel(module, managerProvider.get(), engineProvider.get());
    }
}
