package com.dranenor.speedtestengine.reporting.bgreports.policy;

import android.location.Location;

import com.dranenor.framework.FailableResult;
import com.dranenor.framework.Maybe;
import com.dranenor.speedtest.utils.Clock;
import com.dranenor.speedtestengine.reporting.bgreports.LastReportSource;

import io.reactivex.Single;

public interface LocationPolicyData
{
    /**
     * Two clock readings taken together. The two convert methods shift a time between their bases
     * by the same offset. With start 1000 and end 50, toStartBase(40) is 990 and toEndBase(990) is
     * 40.
     */
    class SampleWindow
    {
        private final long start;
        private final long end;

        public SampleWindow(long currentTimeMillis, long currentTimeNanos) {
            this.start = currentTimeMillis;
            this.end = currentTimeNanos;
        }

        public static SampleWindow from(Clock clock) {
            return new SampleWindow(
                    clock.currentTimeMillis(), clock.elapsedRealtime()
            );
        }

        public long toEndBase(long startBased) {
            return end + (startBased - start);
        }

        public long getEnd() {
            return end;
        }

        public long getStart() {
            return start;
        }

        public long toStartBase(long endBased) {
            return start + (endBased - end);
        }
    }

    /**
     * Fetches the last known location.
     */
    Single<Maybe<Location>> getLastKnownLocation();

    /**
     * Requests a new location fix.
     */
    Single<FailableResult<Location>> getRefreshedLocation();

    /**
     * Updates the 'last sample' that all the is* methods use to make their policy
     * decisions.
     */
    void setLastSample(LastReportSource.LastReportData sample);

    /**
     * Whether the distance from the last reported location, or the time since the
     * last report, allows a new report.
     *
     * @return whether or not the report can be created by distance and time policy
     */
    Single<Boolean> isDistanceAndTimeAllowed(Location lastKnown, SampleWindow sampleData);

    Single<Boolean> isTimeAllowed(SampleWindow window);

    /**
     * True when lastKnown should be fetched again before it is used.
     */
    boolean requiresLocationRefresh(SampleWindow now, Location lastKnown);
}
