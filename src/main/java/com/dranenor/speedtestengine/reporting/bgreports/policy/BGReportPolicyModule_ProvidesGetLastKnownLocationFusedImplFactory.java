/*
 * Supplies a GetLastKnownLocation by passing a FusedLocationProvider, resolved on each get() call,
 * to BGReportPolicyModule, and rejects a null result with an exception.
 */
package com.dranenor.speedtestengine.reporting.bgreports.policy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BGReportPolicyModule_ProvidesGetLastKnownLocationFusedImplFactory implements Factory<GetLastKnownLocation> {
    private final BGReportPolicyModule module;

    /**
     * Provides the FusedLocationProvider instance itself, not a location.
     */
    private final Provider<FusedLocationProvider> fusedLocationProvider;

    public BGReportPolicyModule_ProvidesGetLastKnownLocationFusedImplFactory(
            BGReportPolicyModule module,
            Provider<FusedLocationProvider> fusedLocationProvider) {
        this.module = module;
        this.fusedLocationProvider = fusedLocationProvider;
    }

    @Override
    public GetLastKnownLocation get() {
        // Nothing is cached, so every call yields whatever the module method returns for a freshly
        // resolved provider value.
        return providesGetLastKnownLocationFusedImpl(module, fusedLocationProvider.get());
    }

    public static BGReportPolicyModule_ProvidesGetLastKnownLocationFusedImplFactory create(
            BGReportPolicyModule module,
            Provider<FusedLocationProvider> fusedLocationProvider) {
        return new BGReportPolicyModule_ProvidesGetLastKnownLocationFusedImplFactory(
                module, fusedLocationProvider);
    }

    /**
     * Same construction without a provider, for callers that already hold a FusedLocationProvider;
     * the module instance must not be null.
     */
    public static GetLastKnownLocation providesGetLastKnownLocationFusedImpl(
            BGReportPolicyModule instance, FusedLocationProvider fusedLocationProvider) {
        return Preconditions.checkNotNullFromProvides(
                instance.providesGetLastKnownLocationFusedImpl(fusedLocationProvider));
    }
}
