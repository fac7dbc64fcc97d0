package com.dranenor.speedtestengine.reporting.bgreports.policy;

import com.dranenor.speedtestengine.reporting.bgreports.LastReportSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for DynamicStopResult. Each get() fetches the last report source and the location
 * source, then calls the module's providesDynamicStopResult(). The factory keeps no instance.
 */
public final class LocationSource_Factory implements Factory<DynamicStopResult>
{
    private final BGReportPolicyModule       module;
    private final Provider<LastReportSource> lastReportSourceProvider;
    private final Provider<LocationSource>   locationSourceProvider;

    private LocationSource_Factory(
        BGReportPolicyModule module,
        Provider<LastReportSource> lastReportSourceProvider,
        Provider<LocationSource>   locationSourceProvider
    ) {
        this.module = module;
        this.lastReportSourceProvider = lastReportSourceProvider;
        this.locationSourceProvider = locationSourceProvider;
    }

    @Override
    public DynamicStopResult get()
    {
        return provide(module,
                       lastReportSourceProvider.get(),
                       locationSourceProvider.get());
    }

    public static LocationSource_Factory create(
        BGReportPolicyModule module,
        Provider<LastReportSource> lastReportSourceProvider,
        Provider<LocationSource> locationSourceProvider
    ) {
        return new LocationSource_Factory(module, lastReportSourceProvider, locationSourceProvider);
    }

    public static DynamicStopResult provide(
            BGReportPolicyModule module,
            LastReportSource lastReportSource,
            LocationSource locationSource
    ) {
        // The result of the module's providesDynamicStopResult() goes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(module.providesDynamicStopResult(lastReportSource, locationSource));
    }
}
