/*
 * Dagger factory that builds a BGReportCreatePolicy through the module's
 * providesLocationBGReportCreatePolicy, passing a Clock and a DynamicStopResult from their
 * providers. Nothing is cached: each get() pulls fresh values from both providers and asks the
 * module again.
 */
package com.dranenor.speedtestengine.reporting.bgreports.policy;

import com.dranenor.speedtest.utils.Clock;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportCreatePolicy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BGReportCreatePolicy_Factory implements Factory<BGReportCreatePolicy>
{
    private final BGReportPolicyModule module;
    private final Provider<Clock> clockProvider;
    private final Provider<DynamicStopResult> locationPolicyProvider;

    /**
     * Private, so instances come only from create(), which just stores the module and the two
     * providers.
     */
    private BGReportCreatePolicy_Factory(
            BGReportPolicyModule module,
            Provider<Clock> clockProvider,
            Provider<DynamicStopResult> locationPolicyProvider)
    {
        this.module = module;
        this.clockProvider = clockProvider;
        this.locationPolicyProvider = locationPolicyProvider;
    }

    @Override
    public BGReportCreatePolicy get()
    {
        // Resolves the clock first, then the DynamicStopResult; if the module returns null,
        // checkNotNullFromProvides throws a NullPointerException.
        return provide(module, clockProvider.get(), locationPolicyProvider.get());
    }

    public static BGReportCreatePolicy_Factory create(
        BGReportPolicyModule module,
        Provider<Clock> clockProvider,
        Provider<DynamicStopResult> locationPolicyProvider
    ) {
        return new BGReportCreatePolicy_Factory(module, clockProvider, locationPolicyProvider);
    }

    /**
     * Static path for callers that already hold the dependencies. The module result goes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static BGReportCreatePolicy provide(
        BGReportPolicyModule module,
        Clock clock,
        DynamicStopResult locationDynamicStopResult
    ) {
        return Preconditions.checkNotNullFromProvides(module.providesLocationBGReportCreatePolicy(clock, locationDynamicStopResult));
    }

}
