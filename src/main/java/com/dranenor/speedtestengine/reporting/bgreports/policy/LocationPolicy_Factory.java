package com.dranenor.speedtestengine.reporting.bgreports.policy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for LocationSource. Each get() resolves all three providers before calling the
 * module's providesLocationSource(), so a failing provider stops the build. No instance is cached.
 */
public final class LocationPolicy_Factory implements Factory<LocationSource>
{
    private final BGReportPolicyModule            module;
    private final Provider<BackgroundReportPolicy>  getLastKnownLocationProvider;
    private final Provider<LocationFetcher>       locationFetcherProvider;
    private final Provider<PolicyConfigFactory>   policyConfigFactoryProvider;

    private LocationPolicy_Factory(
        BGReportPolicyModule module,
        Provider<BackgroundReportPolicy> getLastKnownLocationProvider,
        Provider<LocationFetcher> locationFetcherProvider,
        Provider<PolicyConfigFactory> policyConfigFactoryProvider
    ) {
        this.module = module;
        this.getLastKnownLocationProvider = getLastKnownLocationProvider;
        this.locationFetcherProvider = locationFetcherProvider;
        this.policyConfigFactoryProvider = policyConfigFactoryProvider;
    }

    @Override
    public LocationSource get()
    {
        return provide(module,
                       getLastKnownLocationProvider.get(),
                       locationFetcherProvider.get(),
                       policyConfigFactoryProvider.get());
    }

    public static LocationPolicy_Factory create(
        BGReportPolicyModule module,
        Provider<BackgroundReportPolicy> getLastKnownLocationProvider,
        Provider<LocationFetcher> locationFetcherProvider,
        Provider<PolicyConfigFactory> policyConfigFactoryProvider
    ) {
        return new LocationPolicy_Factory(module,
                                          getLastKnownLocationProvider,
                                          locationFetcherProvider,
                                          policyConfigFactoryProvider);
    }

    /**
     * Static path used when the last known location getter, the fetcher and the policy config
     * factory are already at hand. The module result goes through Preconditions.checkNotNullFromProvides.
     */
    public static LocationSource provide(
        BGReportPolicyModule module,
        BackgroundReportPolicy getLastKnownLocation,
        LocationFetcher locationFetcher,
        PolicyConfigFactory policyConfigFactory
    ) {
        return Preconditions.checkNotNullFromProvides(module.providesLocationSource(getLastKnownLocation,
                            locationFetcher,
                            policyConfigFactory));
    }
}
