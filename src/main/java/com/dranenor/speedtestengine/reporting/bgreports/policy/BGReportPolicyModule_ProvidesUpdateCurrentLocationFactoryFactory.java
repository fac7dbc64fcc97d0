/*
 * Supplies an UpdateCurrentLocation on demand by taking a FusedLocationProvider and a
 * SafeTimerManager from their providers and passing both to the module's
 * providesUpdateCurrentLocationFactory method. The instance path (get) and the static path
 * (create, then providesUpdateCurrentLocationFactory) end in that same module call, so the module
 * stays the one place that builds the object.
 */
package com.dranenor.speedtestengine.reporting.bgreports.policy;

import com.dranenor.speedtest.safetimer.SafeTimerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BGReportPolicyModule_ProvidesUpdateCurrentLocationFactoryFactory implements Factory<UpdateCurrentLocation> {
    private final BGReportPolicyModule module;
    private final Provider<FusedLocationProvider> fusedLocationProvider;
    private final Provider<SafeTimerManager> timerMangerProvider;

    public BGReportPolicyModule_ProvidesUpdateCurrentLocationFactoryFactory(BGReportPolicyModule module, Provider<FusedLocationProvider> fusedLocationProvider, Provider<SafeTimerManager> timerMangerProvider) {
        this.module = module;
        this.fusedLocationProvider = fusedLocationProvider;
        this.timerMangerProvider = timerMangerProvider;
    }

    @Override
    public UpdateCurrentLocation get() {
        // Each call asks both providers again and keeps nothing, so whether the location provider
        // and timer manager are shared or fresh depends on how those providers are scoped.
        return providesUpdateCurrentLocationFactory(module, fusedLocationProvider.get(), timerMangerProvider.get());
    }

    public static BGReportPolicyModule_ProvidesUpdateCurrentLocationFactoryFactory create(BGReportPolicyModule module, Provider<FusedLocationProvider> fusedLocationProvider, Provider<SafeTimerManager> timerMangerProvider) {
        return new BGReportPolicyModule_ProvidesUpdateCurrentLocationFactoryFactory(module, fusedLocationProvider, timerMangerProvider);
    }

    public static UpdateCurrentLocation providesUpdateCurrentLocationFactory(BGReportPolicyModule module, FusedLocationProvider fusedLocationProvider, SafeTimerManager timerManager) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so a caller never receives null.
        return Preconditions.checkNotNullFromProvides(module.providesUpdateCurrentLocationFactory(fusedLocationProvider, timerManager));
    }
}
