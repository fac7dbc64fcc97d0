package com.dranenor.speedtestengine.reporting.bgreports.policy;

import android.os.Handler;
import android.os.Looper;

import com.dranenor.speedtest.safetimer.SafeTimerManager;
import com.dranenor.speedtest.safetimer.SafeTimerScheduler;
import com.dranenor.speedtest.utils.Clock;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportCreatePolicy;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportDataStore;
import com.dranenor.speedtestengine.reporting.bgreports.LastReportSource;

import dagger.Module;
import dagger.Provides;

/**
 * The background report create policy: the time window, the location lookup and refresh through
 * the fused location provider, and the distance-and-time check against the last report.
 */
@Module
public class BGReportPolicyModule
{
    @Provides
    public BGReportCreatePolicy providesBGReportCreatePolicy(Clock clock,
            CreatePolicyActionsFactory policyActionsFactory)
    {
        return new BGReportCreatePolicyImpl(clock, policyActionsFactory);
    }

    @Provides
    public CreatePolicyActionsFactory providesCreatePolicyActionsFactory(BGReportDataStore dataStore,
            LocationEndpoint locationEndpoint)
    {
        return config -> new CreatePolicyActionsImpl(dataStore, config, locationEndpoint);
    }

    @Provides
    public GetLastKnownLocation providesGetLastKnownLocationFusedImpl(
            FusedLocationProvider fusedLocationProvider)
    {
        return new GetLastKnownLocationFusedImpl(fusedLocationProvider);
    }

    @Provides
    public LocationEndpoint providesLocationEndpoint(GetLastKnownLocation getLastKnownLocation,
            UpdateCurrentLocation updateCurrentLocation,
            UpdateLocationConfigTransformer updateLocationConfig)
    {
        return new LocationEndpointImpl(getLastKnownLocation, updateCurrentLocation,
                updateLocationConfig);
    }

    /**
     * The location wait timer fires on the main thread.
     */
    @Provides
    public UpdateCurrentLocation providesUpdateCurrentLocationFactory(
            FusedLocationProvider fusedLocationProvider, SafeTimerManager timerManager)
    {
        Handler mainThread = new Handler(Looper.getMainLooper());
        return new UpdateCurrentLocationImpl(mainThread::post, timerManager, fusedLocationProvider);
    }

    @Provides
    public UpdateLocationConfigTransformer providesUpdateLocationConfigTransformer()
    {
        return new UpdateLocationConfigTransformer();
    }

    // The other generation's providers (LocationBGReportCreatePolicy over LocationPolicyData, the
    // location repository and the fused location fetcher), for its factories.

    @Provides
    public BGReportCreatePolicy providesLocationBGReportCreatePolicy(Clock clock,
            DynamicStopResult locationPolicy)
    {
        return new LocationBGReportCreatePolicy(clock, locationPolicy);
    }

    @Provides
    public DynamicStopResult providesDynamicStopResult(LastReportSource lastReportSource,
            LocationSource locationSource)
    {
        return settings -> new LocationPolicyDataImpl(lastReportSource, settings, locationSource);
    }

    @Provides
    public LocationSource providesLocationSource(BackgroundReportPolicy lastKnownLocation,
            LocationFetcher locationFetcher, PolicyConfigFactory policyConfigFactory)
    {
        return new LocationRepository(lastKnownLocation, locationFetcher, policyConfigFactory);
    }

    /**
     * The last known location of the policy's location source, an absent one as an empty Optional.
     */
    @Provides
    public GetLastKnownLocation providesGetLastKnownLocation(BackgroundReportPolicy backgroundReportPolicy)
    {
        return () -> backgroundReportPolicy.getLastKnownLocation()
                .map(location -> com.dranenor.framework.Optional.create(location.getOrNull()));
    }

    /**
     * The location wait timer fires on the main thread.
     */
    @Provides
    public LocationFetcher providesLocationFetcher(BackgroundReportPolicy fusedLocationProvider,
            SafeTimerScheduler timerScheduler)
    {
        Handler mainThread = new Handler(Looper.getMainLooper());
        return new FusedLocationPolicy(mainThread::post, timerScheduler, fusedLocationProvider);
    }
}
