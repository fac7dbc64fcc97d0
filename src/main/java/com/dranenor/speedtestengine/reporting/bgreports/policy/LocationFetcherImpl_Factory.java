/*
 * Builds LocationFetcher instances for Dagger through the module's providesLocationFetcher. The
 * static provide method serves both get() and callers that already hold both dependencies.
 */
package com.dranenor.speedtestengine.reporting.bgreports.policy;

import com.dranenor.speedtest.safetimer.SafeTimerScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for LocationFetcher. Each get() fetches a BackgroundReportPolicy and a
 * SafeTimerScheduler, then calls the module's providesLocationFetcher(). Nothing is cached here.
 */
public final class LocationFetcherImpl_Factory implements Factory<LocationFetcher>
{
    private final BGReportPolicyModule             module;
    private final Provider<BackgroundReportPolicy> backgroundReportPolicyProvider;
    private final Provider<SafeTimerScheduler>     safeTimerSchedulerProvider;

    /**
     * Private; create() is the only way to obtain a factory, and it stores the module and the
     * providers without resolving them.
     */
    private LocationFetcherImpl_Factory(
        BGReportPolicyModule module,
        Provider<BackgroundReportPolicy> backgroundReportPolicyProvider,
        Provider<SafeTimerScheduler>     safeTimerSchedulerProvider
    ) {
        this.module = module;
        this.backgroundReportPolicyProvider = backgroundReportPolicyProvider;
        this.safeTimerSchedulerProvider = safeTimerSchedulerProvider;
    }

    @Override
    public LocationFetcher get()
    {
        // Resolves the policy provider before the scheduler provider, then delegates to provide.
        return provide(module,
                       backgroundReportPolicyProvider.get(),
                       safeTimerSchedulerProvider.get());
    }

    public static LocationFetcherImpl_Factory create(
        BGReportPolicyModule module,
        Provider<BackgroundReportPolicy> backgroundReportPolicyProvider,
        Provider<SafeTimerScheduler> safeTimerSchedulerProvider
    ) {
        return new LocationFetcherImpl_Factory(module,
                                               backgroundReportPolicyProvider,
                                               safeTimerSchedulerProvider);
    }

    /**
     * Static path for callers that already hold both dependencies. The module result goes through
     * Preconditions.checkNotNullFromProvides before being returned.
     */
    public static LocationFetcher provide(
        BGReportPolicyModule module,
        BackgroundReportPolicy backgroundReportPolicy,
        SafeTimerScheduler safeTimerScheduler
    ) {
        // If the module returns null, checkNotNullFromProvides throws a NullPointerException
        // instead of handing null to the graph.
        return Preconditions.checkNotNullFromProvides(module.providesLocationFetcher(backgroundReportPolicy, safeTimerScheduler));
    }
}
