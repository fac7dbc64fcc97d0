package com.dranenor.speedtestengine.tasks;

import android.os.SystemClock;

import com.dranenor.sharedsuite.PingResult;
import com.dranenor.sharedsuite.ThroughputSample2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Collects the running byte counts of a transfer stage's workers and turns them into readings.
 * The stage is complete when its maximum duration has passed, or when every connection has moved
 * its byte limit and the minimum duration has passed. Rates are bytes per second over the time
 * since start().
 */
public abstract class ResultSink {
    private final long maxBytesPerConnection;
    private final long maxDurationMillis;
    private final long minDurationMillis;
    private final boolean monotonicClock;
    private final long[] connectionBytes;
    private final List<ThroughputSample2> samples = new ArrayList<>();
    private long startMillis = -1;
    private long lastElapsedMillis = 0;
    private boolean limitNoticeSent = false;

    protected ResultSink(long maxBytesPerConnection, long maxDurationSeconds, long minDurationSeconds,
                         int connections, boolean monotonicClock) {
        this.maxBytesPerConnection = maxBytesPerConnection;
        this.maxDurationMillis = maxDurationSeconds * 1000L;
        this.minDurationMillis = Math.min(minDurationSeconds, maxDurationSeconds) * 1000L;
        this.monotonicClock = monotonicClock;
        this.connectionBytes = new long[Math.max(connections, 1)];
    }

    private long now() {
        return monotonicClock ? SystemClock.elapsedRealtime() : System.currentTimeMillis();
    }

    public synchronized void start() {
        startMillis = now();
    }

    private long elapsedMillis() {
        if (startMillis < 0) {
            return 0;
        }
        return Math.max(0, now() - startMillis);
    }

    public synchronized boolean isDurationReached() {
        return startMillis >= 0 && elapsedMillis() >= maxDurationMillis;
    }

    private boolean allLimitsReached() {
        if (maxBytesPerConnection <= 0) {
            return false;
        }
        for (long bytes : connectionBytes) {
            if (bytes < maxBytesPerConnection) {
                return false;
            }
        }
        return true;
    }

    public synchronized boolean isComplete() {
        return isDurationReached() || (allLimitsReached() && elapsedMillis() >= minDurationMillis);
    }

    /** The larger of the time and the byte share done, 0 to 1. */
    public synchronized float getProgress() {
        float time = maxDurationMillis > 0 ? (float) elapsedMillis() / maxDurationMillis : 1f;
        float bytes = 0f;
        if (maxBytesPerConnection > 0) {
            bytes = (float) totalBytes() / (maxBytesPerConnection * connectionBytes.length);
        }
        return Math.min(1f, Math.max(time, bytes));
    }

    private long totalBytes() {
        long total = 0;
        for (long bytes : connectionBytes) {
            total += bytes;
        }
        return total;
    }

    /**
     * Takes worker {@code index}'s running byte count {@code sum} (its own current rate is
     * {@code current}) and answers the stage's reading now. A notice for the runner is left in
     * {@code message} once, when every connection has reached its byte limit.
     */
    public synchronized PingResult addSample(int index, long current, long sum, AtomicReference<String> message) {
        if (index >= 0 && index < connectionBytes.length) {
            connectionBytes[index] = Math.max(connectionBytes[index], sum);
        }
        long elapsed = elapsedMillis();
        lastElapsedMillis = elapsed;
        long total = totalBytes();
        samples.add(new Sample(elapsed * 1000L, total));
        if (!limitNoticeSent && allLimitsReached()) {
            limitNoticeSent = true;
            if (message != null) {
                message.set("byte limit reached after " + elapsed + " ms");
            }
        }
        return new Reading(getProgress(), total, elapsed, connectionBytes.length, new ArrayList<>(samples));
    }

    /** The final reading of the stage. */
    public synchronized PingResult onComplete() {
        long elapsed = startMillis < 0 ? lastElapsedMillis : elapsedMillis();
        return new Reading(1f, totalBytes(), elapsed, connectionBytes.length,
                Collections.unmodifiableList(new ArrayList<>(samples)));
    }

    private static final class Sample extends ThroughputSample2 {
        private final long elapsedMicros;
        private final long received;

        Sample(long elapsedMicros, long received) {
            this.elapsedMicros = elapsedMicros;
            this.received = received;
        }

        @Override
        public long getElapsed() {
            return elapsedMicros;
        }

        @Override
        public long getReceived() {
            return received;
        }
    }

    /** A transfer reading: bytes moved, the rate over the elapsed time, and the samples so far. */
    private static final class Reading extends PingResult {
        private final float progress;
        private final long bytes;
        private final long elapsedMillis;
        private final int connections;
        private final List<ThroughputSample2> samples;

        Reading(float progress, long bytes, long elapsedMillis, int connections, List<ThroughputSample2> samples) {
            this.progress = progress;
            this.bytes = bytes;
            this.elapsedMillis = elapsedMillis;
            this.connections = connections;
            this.samples = samples;
        }

        @Override
        public long getBytes() {
            return bytes;
        }

        @Override
        public long getBytesPerSecond() {
            return elapsedMillis > 0 ? bytes * 1000L / elapsedMillis : 0;
        }

        @Override
        public long getLatency() {
            return -1;
        }

        @Override
        public long getJitter() {
            return -1;
        }

        @Override
        public long getElapsedMicros() {
            return elapsedMillis * 1000L;
        }

        @Override
        public float getProgress() {
            return progress;
        }

        @Override
        public long getPacketLoss() {
            return -1;
        }

        @Override
        public short getStatus() {
            return 0;
        }

        @Override
        public int getConnectionCount() {
            return connections;
        }

        @Override
        public int getThreadCount() {
            return connections;
        }

        @Override
        public List<ThroughputSample2> getThroughputSamples() {
            return samples;
        }
    }
}
