/*
 * Adds nothing to ResultSink; the same five arguments pass straight through, so byte limits,
 * durations, progress and readings behave exactly as there.
 */
package com.dranenor.speedtestengine.tasks;

/** The result sink of the upload stage. */
public class UploadResult extends ResultSink {
    public UploadResult(long maxBytesPerConnection, long maxDurationSeconds, long minDurationSeconds,
                        int connections, boolean monotonicClock) {
        super(maxBytesPerConnection, maxDurationSeconds, minDurationSeconds, connections, monotonicClock);
    }
}
