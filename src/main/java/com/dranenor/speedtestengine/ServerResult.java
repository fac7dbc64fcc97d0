/*
 * Pairs a test server with the outcome of pinging it, either ping statistics or a failure, and
 * gives the pair value equality.
 */
package com.dranenor.speedtestengine;

import com.dranenor.framework.FailableResult;

public class ServerResult {
    public static abstract class PingStats {
        /**
         * Passes ping and jitter to PingedServerResult in that order.
         */
        public static PingStats of(final long ping, final long jitter) {
            return new PingedServerResult(ping, jitter);
        }

        public abstract long getPing();
        public abstract long getJitter();
    }

    private final TestServer server;
    private final FailableResult<PingStats> result;

    public ServerResult(final TestServer server, final FailableResult<PingStats> result) {

        // Both fields must be non-null, which lets equals and hashCode call them without null
        // checks.
        if (server == null) {
            throw new NullPointerException("Server is null");
        }
        if (result == null) {
            throw new NullPointerException("Result is null");
        }

        this.result = result;
        this.server = server;
    }

    public static ServerResult failure(TestServer server, Throwable ex) {
        // Wraps the throwable in a failed FailableResult; the server must still be non-null.
        return new ServerResult(server,
                                FailableResult.<ServerResult.PingStats>failure(ex));
    }

    public static ServerResult success(TestServer server, PingStats stats) {
        return new ServerResult(server, FailableResult.<PingStats>success2(stats));
    }

    public FailableResult<PingStats> getResult() {
        return result;
    }

    public TestServer getServer() {
        return server;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        ServerResult that = (ServerResult) o;

        if (!result.equals(that.result))
            return false;
        return server.equals(that.server);

    }

    @Override
    public int hashCode() {
        int result1 = result.hashCode();
        // Combines the result hash and the server hash with the multiplier 31, matching the two
        // fields that equals compares.
        return 31 * result1 + server.hashCode();
    }
}
