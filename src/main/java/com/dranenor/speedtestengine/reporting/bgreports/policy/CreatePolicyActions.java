package com.dranenor.speedtestengine.reporting.bgreports.policy;

import android.location.Location;

import com.dranenor.framework.Optional;
import com.dranenor.framework.ValueOrFailure;
import com.dranenor.speedtest.utils.Clock;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportDataStore;

import io.reactivex.Single;

public interface CreatePolicyActions {
    /**
     * Pairs wall-clock time with elapsed realtime, both read from the same Clock, so a stamp on
     * either base can be converted to the other.
     */
    class TimeInstance {
        private final long mSinceEpochMillis;
        private final long mElapsedRealtimeMillis;

        public TimeInstance(long sinceEpochMillis, long elapsedRealtimeMillis) {
            mSinceEpochMillis = sinceEpochMillis;
            mElapsedRealtimeMillis = elapsedRealtimeMillis;
        }

        public static TimeInstance create(Clock clock) {
            return new TimeInstance(clock.currentTimeMillis(), clock.elapsedRealtime());
        }

        /**
         * Applies the offset captured in the snapshot. With a snapshot at epoch 10,000 and
         * realtime 500, epoch 12,000 maps to realtime 2,500.
         */
        public long epochToRealtime(long epochMillis) {
            return mElapsedRealtimeMillis + (epochMillis - mSinceEpochMillis);
        }

        /**
         * The inverse of epochToRealtime. With the same snapshot, realtime 2,500 maps back to
         * epoch 12,000.
         */
        public long realtimeToEpoch(long realtimeMillis) {
            return mSinceEpochMillis + (realtimeMillis - mElapsedRealtimeMillis);
        }

        public long getElapsedRealtimeMillis() {
            return mElapsedRealtimeMillis;
        }

        public long getSinceEpochMillis() {
            return mSinceEpochMillis;
        }
    }

    // Checks whether enough time has passed to allow taking a new
    // test (i.e. sample)
    Single<Boolean> isTimeFromLastAllowsNewSample(TimeInstance beginTime);

    /*
     * Returns a single [Location] optional that may possibly be empty (in
     * which case we have no known location).
     */
    Single<Optional<Location>> getLastKnownLocation();

    // Checks the distance from the last report location first; if that is too small, the
    // time since the last report decides
    Single<Boolean> isDistanceAndTimeFromLastAllowsNewSample(Location currentLocation, TimeInstance beginTime);

    /**
     * True when the location is null or older than the configured maximum age, measured from
     * beginTime.
     */
    boolean isLastKnownLocationRequireLocationRefresh(CreatePolicyActions.TimeInstance beginTime, Location lastReportLocation);

    Single<ValueOrFailure<Location>> refreshCurrentLocation();

    void saveLastReportCreatedMetadata(BGReportDataStore.LastBGReportMetadata lastReportMetadata);
}
