// Part of the plain-Java replacement of the native suite (SWIG package sharedsuite.internal).
package com.dranenor.sharedsuite.internal;

/** The selection pings' outcome for one server: latency and jitter (microseconds) or the error. */
public class PingDetails {
    private final Server server;
    private final long latencyMicros;
    private final long jitterMicros;
    private final Error error;

    public PingDetails(Server server, long latencyMicros, long jitterMicros, Error error) {
        this.server = server;
        this.latencyMicros = latencyMicros;
        this.jitterMicros = jitterMicros;
        this.error = error == null ? new Error() : error;
    }

    public Server getServer() {
        return server;
    }

    public long getLatencyMicros() {
        return latencyMicros;
    }

    public long getJitterMicros() {
        return jitterMicros;
    }

    public Error getError() {
        return error;
    }

    public boolean isSuccess() {
        return error.getType() == DranenorErrorType.ErrorNone;
    }
}
