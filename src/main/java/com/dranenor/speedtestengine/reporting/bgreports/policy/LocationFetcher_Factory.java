/*
 * Dagger factory that yields a GetLastKnownLocation through the module's
 * providesGetLastKnownLocation, taking a BackgroundReportPolicy from its provider, with a static
 * provide path for direct use.
 */
package com.dranenor.speedtestengine.reporting.bgreports.policy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for GetLastKnownLocation. Each get() fetches a BackgroundReportPolicy and calls
 * the module's providesGetLastKnownLocation(). Nothing is cached here.
 */
public final class LocationFetcher_Factory implements Factory<GetLastKnownLocation>
{
    private final BGReportPolicyModule             module;
    private final Provider<BackgroundReportPolicy> backgroundReportPolicyProvider;

    /**
     * Private; instances come only from create(), which stores the module and the provider without
     * resolving them.
     */
    private LocationFetcher_Factory(
        BGReportPolicyModule module,
        Provider<BackgroundReportPolicy> backgroundReportPolicyProvider
    ) {
        this.module = module;
        this.backgroundReportPolicyProvider = backgroundReportPolicyProvider;
    }

    @Override
    public GetLastKnownLocation get()
    {
        return provide(module, backgroundReportPolicyProvider.get());
    }

    public static LocationFetcher_Factory create(
        BGReportPolicyModule module,
        Provider<BackgroundReportPolicy> backgroundReportPolicyProvider
    ) {
        return new LocationFetcher_Factory(module, backgroundReportPolicyProvider);
    }

    public static GetLastKnownLocation provide(
        BGReportPolicyModule module,
        BackgroundReportPolicy backgroundReportPolicy
    ) {
        // If the module returns null, checkNotNullFromProvides throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.providesGetLastKnownLocation(backgroundReportPolicy));
    }
}
