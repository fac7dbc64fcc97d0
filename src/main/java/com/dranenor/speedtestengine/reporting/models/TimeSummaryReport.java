/*
 * Captures the current wall-clock date, the device's elapsed-realtime nanoseconds and its uptime
 * milliseconds as one immutable report, and supplies its Gson adapter. create goes through
 * createNow, which reads all three clocks at call time and passes them through of to
 * AutoValue_TimeSummaryReport.
 */
package com.dranenor.speedtestengine.reporting.models;

import android.os.SystemClock;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dranenor.speedtestengine.reporting.DenyList;

import java.util.Date;

public abstract class TimeSummaryReport extends ReportBase {
    public abstract long getElapsedRealtimeNanos();

    public abstract Date getDate();

    public abstract long getUptimeMillis();

    public static TimeSummaryReport create() {
        return createNow(DenyList.createDefault());
    }

    public static TimeSummaryReport createNow(DenyList denyList) {
        // elapsedRealtimeNanos keeps counting during deep sleep and uptimeMillis doesn't, so the
        // two drift apart once the device has slept.
        return of(new Date(), SystemClock.elapsedRealtimeNanos(), SystemClock.uptimeMillis());
    }

    /**
     * Takes the three values explicitly, so a report can be built for a fixed time without reading
     * the clocks.
     */
    static TimeSummaryReport of(
            Date date,
            long elapsedRealtimeNanos,
            long uptimeMillis
    ) {
        return new AutoValue_TimeSummaryReport(
                date,
                elapsedRealtimeNanos,
                uptimeMillis
        );
    }

    public static TypeAdapter<TimeSummaryReport> typeAdapter(Gson gson) {
        return new AutoValue_TimeSummaryReport.GsonTypeAdapter(gson);
    }
}
