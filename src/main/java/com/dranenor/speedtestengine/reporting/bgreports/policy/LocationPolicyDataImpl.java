/*
 * Answers the location policy questions for background reports from the settings, the stored last
 * report and a location source. The time gate compares the wall-clock time since the last report
 * date with the retry delay. The distance gate allows a report when the new fix is far enough from
 * the last reported one, and otherwise falls back to the lock time. Fix age is measured on the
 * elapsed-realtime clock, and refresh failures from timeout or cancellation are returned as values
 * so callers can fall back.
 */
package com.dranenor.speedtestengine.reporting.bgreports.policy;

import android.location.Location;

import com.dranenor.framework.FailableResult;
import com.dranenor.framework.Maybe;
import com.dranenor.framework.Stable;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportSettings;
import com.dranenor.speedtestengine.reporting.bgreports.LastReportSource;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import timber.log.Timber;

public class LocationPolicyDataImpl
    implements LocationPolicyData
{
    @Stable
    final BGReportSettings                 settings;
    @Stable
    final LastReportSource lastReportSource;
    @Stable
    final LocationSource           locationSource;
    public LocationPolicyDataImpl(
            LastReportSource lastReportSource,
            BGReportSettings settings,
            LocationSource locationSource
    ) {
        this.lastReportSource = lastReportSource;
        this.locationSource = locationSource;
        this.settings = settings;
    }

    /**
     * Age is measured on the elapsed-realtime clock: a window end of 50_000 ms and a fix at
     * 20_000_000_000 ns (20_000 ms) give 30_000 ms. A missing fix gets the largest possible age,
     * so it is treated as needing a refresh.
     */
    private long getLocationAge(SampleWindow sampleData, Location lastKnown) {
        if (lastKnown == null) {
            return Long.MAX_VALUE;
        }
        return sampleData.getEnd() - TimeUnit.NANOSECONDS.toMillis(lastKnown.getElapsedRealtimeNanos());
    }

    /**
     * A missing or future date gives Long.MAX_VALUE, which passes any delay check. Otherwise, a
     * window start of 100_000 and a date of 40_000 give 60_000 ms.
     */
    private long getTimeSinceDate(SampleWindow sampleData, Date then) {
        if (then == null) {
            return Long.MAX_VALUE;
        }
        if (then.getTime() > sampleData.getStart()) {
            return Long.MAX_VALUE;
        }
        return sampleData.getStart() - then.getTime();
    }

    @Override
    public Single<Maybe<Location>> getLastKnownLocation()
    {
        return locationSource.getLastKnownLocation();
    }

    @Override
    public Single<FailableResult<Location>> getRefreshedLocation()
    {
        // The inner subscription is set as the emitter's disposable, so disposing this Single also
        // disposes the location request.
        return Single.create(emitter -> {
            emitter.setDisposable(locationSource.getLocation(settings)
                    .subscribe((location, throwable) -> {
                        if (location != null) {
                            emitter.onSuccess(FailableResult.success2(location));
                        } else if (throwable instanceof TimeoutException ||
                                throwable instanceof CancellationException) {
                            // This error is acceptable and should allow use of the last known location
                            emitter.onSuccess(FailableResult.<Location>failure(throwable));
                        } else {
                            emitter.onError(throwable);
                        }
                    }));
        });
    }

    @Override
    public void setLastSample(LastReportSource.LastReportData sample)
    {
        lastReportSource.save(sample);
    }

    @Override
    public Single<Boolean> isDistanceAndTimeAllowed(Location lastKnown, SampleWindow sampleData)
    {
        return Single.create(new SingleOnSubscribe<Boolean>() {
            // Loaded when isDistanceAndTimeAllowed is called, not when the Single is subscribed,
            // so a sample saved in between is not seen.
            final LastReportSource.LastReportData lastReportData = lastReportSource.load();

            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                if (lastKnown == null) {
                    Timber.d("isDistanceAndTimeFromLastAllowsNewSample=true no current location");
                    emitter.onSuccess(true);
                    return;
                }
                Location lastReportLocation = lastReportData.getLocation();

                if (lastReportLocation == null) {
                    Timber.d("isDistanceAndTimeFromLastAllowsNewSample=true no previous location");
                    emitter.onSuccess(true);
                    return;
                }

                // Straight-line distance in meters between the new fix and the last reported one;
                // reaching the accuracy setting is enough on its own.
                final float m_distance = lastKnown.distanceTo(lastReportLocation);
                if (m_distance >= settings.getAccuracyMeters()) {
                    Timber.d("isDistanceAndTimeFromLastAllowsNewSample=true distance=%s min distance=%s",
                            m_distance, settings.getAccuracyMeters());
                    emitter.onSuccess(true);
                    return;
                }
                // Close to the last report, time decides. With 40 m moved, an accuracy of 100 m, a
                // report 10 min ago and a lock of 15 min, the result is false.
                final boolean result = getTimeSinceDate(sampleData, lastReportData.getDate()) >= settings.getLockMillis();
                Timber.d("isDistanceAndTimeFromLastAllowsNewSample=%s now=%tc last=%s close report min time=%s",
                        result, sampleData.getStart(), lastReportData.getDate(), settings.getLockMillis());
                emitter.onSuccess(result);
            }
        })
        .subscribeOn(Schedulers.computation());
    }

    @Override
    public Single<Boolean> isTimeAllowed(SampleWindow sampleData)
    {
        return Single.create(new SingleOnSubscribe<Boolean>() {
            // Read once when isTimeAllowed is called; the last report itself is loaded at
            // subscribe time on the io scheduler.
            final long retryDelayMillis = settings.getRetryDelayMillis();

            /**
             * Determines if enough time has elapsed since the last report
             */
            @Override
            public void subscribe(SingleEmitter<Boolean> c) throws Exception {
                LastReportSource.LastReportData data = lastReportSource.load();
                final boolean result = getTimeSinceDate(sampleData, data.getDate()) >= retryDelayMillis;
                Timber.d("isTimeFromLastAllowsNewSample=%s (now=%tc last=%s frequency=%s)",
                        result, sampleData.getStart(), data.getDate(), retryDelayMillis);
                c.onSuccess(result);
            }
        })
        .subscribeOn(Schedulers.io());
    }

    /**
     * Whether the last known location is older than the maximum location age.
     */
    @Override
    public boolean requiresLocationRefresh(SampleWindow sampleData, Location lastKnown)
    {
        final long lastLocationAge = getLocationAge(sampleData, lastKnown);
        // Strictly greater: a fix exactly as old as getQuietMillis() is still used without a
        // refresh.
        final boolean requiresLocationRefresh = lastLocationAge > settings.getQuietMillis();
        Timber.d("isLastKnownLocationRequireLocationRefresh=%s (now=%tc last=%tc maxLocationAge=%s)",
                requiresLocationRefresh,
                sampleData.getStart(),
                lastKnown == null ? null : sampleData.toStartBase(TimeUnit.NANOSECONDS.toMillis(lastKnown.getElapsedRealtimeNanos())),
                settings.getQuietMillis());
        return requiresLocationRefresh;
    }
}
