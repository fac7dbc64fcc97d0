/*
 * Supplies a SignalStrengthMonitor by calling AppModule.providesSignalStrengthMonitor, which needs
 * no dependencies, and rejects a null result with a NullPointerException. No instance is kept, so
 * each get() calls the module method again.
 */
package com.dranenor.mobile4.app;

import com.dranenor.telephony.SignalStrengthMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesSignalStrengthMonitorFactory implements Factory<SignalStrengthMonitor> {
    private final AppModule module;

    public AppModule_ProvidesSignalStrengthMonitorFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvidesSignalStrengthMonitorFactory create(AppModule module) {
        return new AppModule_ProvidesSignalStrengthMonitorFactory(module);
    }

    public static SignalStrengthMonitor providesSignalStrengthMonitor(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesSignalStrengthMonitor());
    }

    @Override
    public SignalStrengthMonitor get() {
        // Delegates to the static method so that both entry points share the same null check.
        return providesSignalStrengthMonitor(module);
    }
}
