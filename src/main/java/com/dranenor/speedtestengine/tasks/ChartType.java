/*
 * Adds nothing to ResultSink; the five arguments pass straight through, so byte limits, durations,
 * progress and readings behave exactly as there.
 */
package com.dranenor.speedtestengine.tasks;

/** The result sink of the download stage. */
public class ChartType extends ResultSink {
    public ChartType(long maxBytesPerConnection, long maxDurationSeconds, long minDurationSeconds,
                     int connections, boolean monotonicClock) {
        super(maxBytesPerConnection, maxDurationSeconds, minDurationSeconds, connections, monotonicClock);
    }
}
