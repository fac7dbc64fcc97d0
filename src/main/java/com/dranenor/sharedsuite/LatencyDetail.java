/*
 * Public view of one server's selection-ping outcome, built by fromInternal from the suite's
 * PingDetails.
 */
package com.dranenor.sharedsuite;

import com.dranenor.sharedsuite.internal.PingDetails;

/** One server's outcome of the selection pings: its latency and jitter, or the error. */
public abstract class LatencyDetail {
    public abstract ServerInfo getServer();

    public abstract double getLatencyMillis();

    public abstract double getJitterMillis();

    public abstract SuiteError2 getError();

    public abstract boolean isSuccess();

    static LatencyDetail fromInternal(PingDetails details) {
        // Microseconds become milliseconds by dividing by 1000.0, so 12500 µs reads as 12.5. The
        // server and the error are converted as well.
        return new LatencyDetailValue(
                ServerInfo.fromInternal(details.getServer()),
                details.getLatencyMicros() / 1000.0,
                details.getJitterMicros() / 1000.0,
                SuiteError2.fromInternalError(details.getError()),
                details.isSuccess());
    }
}
