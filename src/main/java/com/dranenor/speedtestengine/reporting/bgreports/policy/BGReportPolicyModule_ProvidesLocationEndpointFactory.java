/*
 * Supplies a LocationEndpoint assembled by BGReportPolicyModule from three parts: a
 * last-known-location source, a current-location updater and a transformer for location update
 * settings. Each part is resolved from its provider on every get() call, in that order. The
 * module's result is checked, so a null endpoint raises an exception instead of being returned.
 */
package com.dranenor.speedtestengine.reporting.bgreports.policy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BGReportPolicyModule_ProvidesLocationEndpointFactory implements Factory<LocationEndpoint> {
    private final BGReportPolicyModule module;

    private final Provider<GetLastKnownLocation> getLastKnownLocationProvider;

    private final Provider<UpdateCurrentLocation> updateCurrentLocationProvider;

    private final Provider<UpdateLocationConfigTransformer> updateLocationConfigTransformerProvider;

    /**
     * Stores the module and the three providers without resolving any of them.
     */
    public BGReportPolicyModule_ProvidesLocationEndpointFactory(BGReportPolicyModule module,
            Provider<GetLastKnownLocation> getLastKnownLocationProvider,
            Provider<UpdateCurrentLocation> updateCurrentLocationProvider,
            Provider<UpdateLocationConfigTransformer> updateLocationConfigTransformerProvider) {
        this.module = module;
        this.getLastKnownLocationProvider = getLastKnownLocationProvider;
        this.updateCurrentLocationProvider = updateCurrentLocationProvider;
        this.updateLocationConfigTransformerProvider = updateLocationConfigTransformerProvider;
    }

    @Override
    public LocationEndpoint get() {
        // Three provider lookups happen per call; if one of them throws, the module method is
        // never reached.
        return providesLocationEndpoint(
                module,
                getLastKnownLocationProvider.get(), updateCurrentLocationProvider.get(),
                updateLocationConfigTransformerProvider.get());
    }

    /**
     * Takes the same arguments, in the same order, as the constructor.
     */
    public static BGReportPolicyModule_ProvidesLocationEndpointFactory create(
            BGReportPolicyModule module,
            Provider<GetLastKnownLocation> getLastKnownLocationProvider,
            Provider<UpdateCurrentLocation> updateCurrentLocationProvider,
            Provider<UpdateLocationConfigTransformer> updateLocationConfigTransformerProvider) {
        return new BGReportPolicyModule_ProvidesLocationEndpointFactory(
                module,
                getLastKnownLocationProvider,
                updateCurrentLocationProvider,
                updateLocationConfigTransformerProvider);
    }

    /**
     * The transformer arrives here as updateLocationConfig and is passed to the module as its
     * third argument, matching the order get() uses.
     */
    public static LocationEndpoint providesLocationEndpoint(BGReportPolicyModule instance,
            GetLastKnownLocation getLastKnownLocation,
            UpdateCurrentLocation updateCurrentLocation,
            UpdateLocationConfigTransformer updateLocationConfig) {
        return Preconditions.checkNotNullFromProvides(
                instance.providesLocationEndpoint(
                        getLastKnownLocation, updateCurrentLocation, updateLocationConfig));
    }
}
