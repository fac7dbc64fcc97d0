/*
 * Decides whether a new background report sample may be taken, and fetches or refreshes the
 * location that decision uses. The sample checks read the last report metadata from the data store
 * and compare it against BGReportSettings thresholds (accuracy meters, lock, quiet and retry delay
 * millis); saveLastReportCreatedMetadata writes that metadata back for later checks. Report dates
 * are compared in wall-clock millis from the caller's TimeInstance, while location age uses its
 * elapsed realtime. The Single-returning checks do their work when subscribed, on RxJava
 * computation or io schedulers.
 */
package com.dranenor.speedtestengine.reporting.bgreports.policy;

import android.location.Location;

import com.dranenor.framework.Optional;
import com.dranenor.framework.ValueOrFailure;
import com.dranenor.framework.VisibleForInnerAccess;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportSettings;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportDataStore;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.BiConsumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class CreatePolicyActionsImpl implements CreatePolicyActions {
    @VisibleForInnerAccess
    final BGReportDataStore mDataStore;

    @VisibleForInnerAccess
    final LocationEndpoint mLocationEndpoint;
    @VisibleForInnerAccess
    final BGReportSettings mConfig;

    public CreatePolicyActionsImpl(BGReportDataStore dataStore, BGReportSettings config, LocationEndpoint locationEndpoint) {
        mDataStore = dataStore;
        mLocationEndpoint = locationEndpoint;
        mConfig = config;
    }

    /**
     * Returns the wall-clock millis from previous to now, or Long.MAX_VALUE when previous is null
     * or later than now, so a missing or future date passes any >= threshold. Example: now 10_000
     * and previous 4_000 give 6_000; previous 12_000 gives Long.MAX_VALUE.
     */
    private long getMillisDifference(TimeInstance now, Date previous) {
        // If previousDate is null or some other weirdness has occurred (time moved or tests run in
        // overlapping fashion) then use the max value to ensure calculations work out correctly
        // Note: dates are based on system time so could actually move backwards
        if (previous == null || previous.getTime() > now.getSinceEpochMillis()) {
            return Long.MAX_VALUE;
        }

        return now.getSinceEpochMillis() - previous.getTime();
    }

    /**
     * Static entry point to getMillisDifference used by the anonymous subscribers below; it adds
     * no logic.
     */
    static long millisSinceDate(CreatePolicyActionsImpl self, TimeInstance now, Date previousDate) {
        return self.getMillisDifference(now, previousDate);
    }

    /**
     * Age uses elapsed realtime, not wall-clock time: beginTime's realtime millis minus the fix's
     * elapsedRealtimeNanos in millis, and a null location counts as infinitely old. Example:
     * beginTime realtime 50_000 ms and a fix at 20_000_000_000 ns (20_000 ms) give 30_000.
     */
    private long getLocationAgeMillis(TimeInstance beginTime, Location location) {
        if (location == null) {
            return Long.MAX_VALUE;
        }

        return beginTime.getElapsedRealtimeMillis() -
                TimeUnit.NANOSECONDS.toMillis(location.getElapsedRealtimeNanos());
    }

    @Override
    public Single<Optional<Location>> getLastKnownLocation() {
        return mLocationEndpoint.getLastKnownLocation();
    }

    @Override
    public Single<Boolean> isDistanceAndTimeFromLastAllowsNewSample(final Location currentLocation, final TimeInstance now) {
        return Single.create(new SingleOnSubscribe<Boolean>() {
            // Read when the Single is created, not on subscribe, so every subscription to this
            // Single sees the same snapshot and a later save is not picked up.
            final BGReportDataStore.LastBGReportMetadata mLastReport = mDataStore.getLastReportMetadata();

            @Override
            public void subscribe(SingleEmitter<Boolean> e) throws Exception {
                Location lastReportLocation;

                if (currentLocation == null) {
                    // No current location: allow the sample
                    e.onSuccess(true);
                    return;
                }

                lastReportLocation = mLastReport.location();
                if (lastReportLocation == null) {
                    // No location stored for the last report
                    e.onSuccess(true);
                    return;
                }

                // Straight-line distance in meters from Location.distanceTo.
                final float distanceFromLastReport = currentLocation.distanceTo(lastReportLocation);

                // Moving at least getAccuracyMeters allows the sample whatever the time; with 100
                // m, a 150 m move passes and a 40 m move falls through to the time check.
                if (distanceFromLastReport >= mConfig.getAccuracyMeters()) {
                    mConfig.getAccuracyMeters();
                    e.onSuccess(true);
                    return;
                }

                // Now check if the time between last sample allows a sample by itself
                Date lastReportDate = mLastReport.date();
                // A null or future report date yields Long.MAX_VALUE here, so the sample is
                // allowed.
                final long deltaTimeMillis = millisSinceDate(CreatePolicyActionsImpl.this, now, lastReportDate);
                // Example: a lock of 3_600_000 ms and a last report 1_000_000 ms ago give false.
                boolean isAllowed = deltaTimeMillis >= mConfig.getLockMillis();

                now.getSinceEpochMillis();
                mLastReport.date();
                mConfig.getLockMillis();

                e.onSuccess(isAllowed);
            }
        }).subscribeOn(Schedulers.computation());
    }

    @Override
    public boolean isLastKnownLocationRequireLocationRefresh(TimeInstance beginTime, Location lastReportLocation) {
        // A refresh is needed only when the age strictly exceeds getQuietMillis; a null location
        // has age Long.MAX_VALUE, so it always needs one.
        boolean requiresRefresh = getLocationAgeMillis(beginTime, lastReportLocation) > mConfig.getQuietMillis();

        beginTime.getSinceEpochMillis();
        if (lastReportLocation != null) {
            beginTime.realtimeToEpoch(
                    TimeUnit.NANOSECONDS.toMillis(lastReportLocation.getElapsedRealtimeNanos()));
        }
        mConfig.getQuietMillis();

        return requiresRefresh;
    }

    @Override
    public Single<Boolean> isTimeFromLastAllowsNewSample(final TimeInstance now) {
        return Single.create(new SingleOnSubscribe<Boolean>() {
            // The retry delay is read once when the Single is created, while the report metadata
            // is read again on each subscribe.
            final long mMaxSampleFrequencyMillis = mConfig.getRetryDelayMillis();

            // Called on an alternative thread
            @Override
            public void subscribe(SingleEmitter<Boolean> e) throws Exception {
                BGReportDataStore.LastBGReportMetadata report = mDataStore.getLastReportMetadata();
                long millis = millisSinceDate(CreatePolicyActionsImpl.this, now, report.date());
                // A report exactly the retry delay old is allowed, and so is a missing or future
                // date, through Long.MAX_VALUE.
                boolean allowed = millis >= mMaxSampleFrequencyMillis;
                now.getSinceEpochMillis();
                report.date();
                e.onSuccess(allowed);
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<ValueOrFailure<Location>> refreshCurrentLocation() {
        // No scheduler is set here, so the endpoint's updateLocation is subscribed on the
        // subscriber's thread.
        return Single.create(new SingleOnSubscribe<ValueOrFailure<Location>>() {
            @Override
            public void subscribe(final SingleEmitter<ValueOrFailure<Location>> emitter) throws Exception {
                // Handing the inner subscription to setDisposable means disposing the outer Single
                // also disposes the endpoint request.
                emitter.setDisposable(mLocationEndpoint.updateLocation(mConfig).subscribe(
                    new BiConsumer<Location, Throwable>() {
                        @Override
                        public void accept(Location location, Throwable throwable) throws Exception {
                            // Timeouts and cancellations become a successful Fail value, so
                            // callers can carry on without a location; any other error fails the
                            // Single through onError.
                            if (location != null) {
                                emitter.onSuccess(ValueOrFailure.createOk(location));
                            } else if (throwable instanceof TimeoutException || throwable instanceof CancellationException) {
                                emitter.onSuccess(ValueOrFailure.<Location>createFail(throwable));
                            } else {
                                emitter.onError(throwable);
                            }
                        }
                    }
                ));
            }
        });
    }

    @Override
    public void saveLastReportCreatedMetadata(BGReportDataStore.LastBGReportMetadata lastReportMetadata) {
        // Replaces the stored metadata that the distance and time checks compare against.
        mDataStore.setLastReportMetadata(lastReportMetadata);
    }
}
