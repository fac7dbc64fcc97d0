/*
 * Decides whether a background report may be created, as a Completable that completes when allowed
 * and fails with PolicyProhibitsReportException when not. ensureCreateReportAllowed chains checks
 * on a LocationPolicyData built from the settings. First comes a time gate, then a location from
 * the last known fix or from a refresh, then a distance and time gate. The location and the
 * current time are saved as the last sample only when every gate passes.
 */
package com.dranenor.speedtestengine.reporting.bgreports.policy;

import android.location.Location;

import com.dranenor.framework.FailableResult;
import com.dranenor.framework.Maybe;
import com.dranenor.framework.VisibleForTesting;
import com.dranenor.speedtest.utils.Clock;
import com.dranenor.speedtestcommon.logger.LogUtils;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportCreatePolicy;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportSettings;
import com.dranenor.speedtestengine.reporting.bgreports.LastReportSource;
import com.dranenor.speedtestengine.reporting.bgreports.policy.LocationPolicyData.SampleWindow;
import com.dranenor.tools.logging.Logger;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

import timber.log.Timber;

public class LocationBGReportCreatePolicy implements BGReportCreatePolicy
{
    private final Clock            clock;
    private final DynamicStopResult locationPolicy;

    public LocationBGReportCreatePolicy(Clock clock, DynamicStopResult locationPolicy)
    {
        this.clock = clock;
        this.locationPolicy = locationPolicy;
    }

    private Single<Maybe<Location>> getLastKnownLocation(LocationPolicyData policyData)
    {
        // A failed lookup is logged and turned into an empty Maybe, which makes the caller request
        // a fresh location instead of failing.
        return policyData.getLastKnownLocation()
                .doOnError((Throwable e) -> {
                    Logger.warn("Reporting", "BGR:Policy:getLastKnownLocation failed", LogUtils.stackTraceOr(e, "null"));
                })
                .onErrorReturnItem(Maybe.<Location>empty());
    }

    @Override
    public Completable ensureCreateReportAllowed(BGReportSettings settings)
    {
        final LocationPolicyData policyData = locationPolicy.create(settings);
        // Per-call holder that collects the location and date of this attempt, starting from an
        // empty LastReportData.
        final AtomicReference<LastReportSource.LastReportData> lastReportRef = new AtomicReference<>(
            LastReportSource.LastReportData.builder().build()
        );

        // This first window is taken when the method is called; the later windows are taken inside
        // the lambdas as each step runs.
        return policyData.isTimeAllowed(SampleWindow.from(clock))
            .flatMap(allowed ->
               allowed
                ? getLastKnownLocation(policyData)
                : Single.<Maybe<Location>>error(new PolicyProhibitsReportException("Not called in valid window")))
            .flatMap(lastKnown -> {
                // The last known fix is used only if it is present and not too old; otherwise a
                // refresh is tried, and that refresh can still fall back to the fix on failure.
                if (lastKnown.isPresent() &&
                    !policyData.requiresLocationRefresh(SampleWindow.from(clock), lastKnown.get())
                ) {
                    return Single.just(lastKnown);
                }
                return refreshCurrentLocation(policyData, lastKnown);
            })
            .doOnSuccess(location ->
                lastReportRef.set(
                    lastReportRef.get()
                        .toBuilder()
                        .setLocation(location.getOrNull())
                        .build()
                )
            )
            .flatMap(location -> policyData.isDistanceAndTimeAllowed(
                        location.getOrNull(),
                        SampleWindow.from(clock)))
            .flatMapCompletable(distanceAndTimeAllowed  ->
               distanceAndTimeAllowed
                ? Completable.complete()
                : Completable.error(new PolicyProhibitsReportException("Distance & time check prevents creation")))
            .doOnComplete(() -> {
                // Runs only when the distance and time gate allowed the report. The date is
                // stamped now and the whole sample is saved, so a refused or failed attempt leaves
                // the stored last sample as it was.
                lastReportRef.set(
                    lastReportRef.get()
                        .toBuilder()
                        .setDate(new Date(clock.currentTimeMillis()))
                        .build());
                policyData.setLastSample(lastReportRef.get());
            });
    }

    @VisibleForTesting
    Single<Maybe<Location>> refreshCurrentLocation(
        LocationPolicyData policyData,
        Maybe<Location> lastKnown
    ) {
        return policyData.getRefreshedLocation()
            .doOnError((Throwable e) -> {
                Logger.warn("Reporting", "BGR:Policy:refreshCurrentLocation failed", LogUtils.stackTraceOr(e, "null"));
            })
            .onErrorResumeNext((Throwable e) -> {
                // Errors become a failure result, so the map below can fall back instead of
                // failing the whole check.
                return Single.just(FailableResult.<Location>failure(e));
            })
            .map((FailableResult<Location> refreshed) -> {
                // Falls back on the last known location unless the refresh succeeded or gave no location
                if (refreshed.hasValue()) {
                    Timber.d("Current location successfully updated");
                    return Maybe.ofNonNull(refreshed.getValue());
                } else if (refreshed.isOk()) {
                    Logger.warn("Reporting", "BGR:Policy:refreshCurrentLocation failed", "null location provided");
                    return Maybe.empty();
                } else {
                    Timber.d("Falling back on last known location");
                    return lastKnown;
                }
            });
    }
}
