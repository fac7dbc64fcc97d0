/*
 * Measures round-trip latency with one worker that makes sampleCount sequential HTTP requests,
 * each on its own connection, and records each round trip in microseconds into a shared
 * LatencyStats. createTasks builds that worker around a fresh stats object. createResult reads the
 * sample count, minimum and jitter from the stats under its lock and turns them into a
 * LatencyReading. runTask only publishes that reading, so it can be called at any point to report
 * partial progress. An I/O failure stops the sampling and is reported through fail with the
 * LATENCY stage.
 */
package com.dranenor.speedtestengine.tasks;

import com.dranenor.error.ErrorType;
import com.dranenor.error.SpeedTestError;
import com.dranenor.error.Stage;
import com.dranenor.sharedsuite.PingResult;
import com.dranenor.sharedsuite.ThroughputSample2;
import com.dranenor.speedtest.suite.SuiteConfig;
import com.dranenor.speedtestengine.BaseEstimator;
import com.dranenor.speedtestengine.LatencyStats;
import com.dranenor.speedtestengine.TaskListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The latency stage: one worker fetches the server's small latency file sampleCount times in a
 * row, each on a fresh connection, and the reading is the lowest round trip with the jitter
 * (mean difference between consecutive round trips), in microseconds.
 */
public class LatencyTestTask extends TestTask {
    private static final String TAG = "LatencyTestTask";
    /**
     * Used both as the loop bound and as the progress denominator; the default and the setter both
     * keep it at least 1, so createResult never divides by zero.
     */
    private int sampleCount = 10;
    /**
     * Both timeouts are in milliseconds and are applied to every request made by fetchOnce.
     */
    private int connectTimeout = 5000;
    private int readTimeout = 5000;
    private LatencyStats stats;
    /**
     * Counts the samples added so far; it is incremented in the same locked block as addSample, so
     * createResult sees a count that matches the stats.
     */
    private final AtomicInteger taken = new AtomicInteger();

    public LatencyTestTask(ExecutorService executor, SuiteConfig suite, TaskListener listener) {
        super(executor, suite, listener);
    }

    public void setSampleCount(int sampleCount) {
        // For example, setSampleCount(0) or a negative value becomes 1, so at least one request is
        // made.
        this.sampleCount = Math.max(1, sampleCount);
    }

    public void setConnectTimeout(int millis) {
        this.connectTimeout = millis;
    }

    public void setReadTimeout(int millis) {
        this.readTimeout = millis;
    }

    @Override
    protected List<TestWorker> createTasks() {
        // Each call creates a new stats object, which is shared by the worker and createResult.
        stats = new LatencyStats(0);
        // There is exactly one worker, so the requests run one after another and never overlap.
        return Collections.<TestWorker>singletonList(new LatencyWorker(getExecutor(), stats));
    }

    @Override
    protected void runTask(TestWorker task) {
        // The given worker is not used; the current reading is simply built and published.
        publishResult(createResult());
    }

    @Override
    protected PingResult createResult() {
        if (stats == null) {
            // Before createTasks has run there are no stats, so the reading has count 0, with
            // latency and jitter set to -1 to mean no value.
            return new LatencyReading(0, -1, -1, 0f);
        }
        // Locks the same object the worker locks around addSample, so count, minimum and jitter
        // all come from the same set of samples.
        synchronized (stats) {
            int count = taken.get();
            // Progress is the share of planned samples taken, for example 3 of 10 gives 0.3,
            // capped at 1.
            return new LatencyReading(count, stats.getMinimum(), Math.round(stats.computeJitter()),
                    Math.min(1f, (float) count / sampleCount));
        }
    }

    private class LatencyWorker extends TestWorker {
        LatencyWorker(ExecutorService executor, LatencyStats stats) {
            super(executor, 0, stats);
        }

        @Override
        protected String getTag() {
            return TAG;
        }

        @Override
        public BaseEstimator doInBackground(URL... urls) {
            LatencyStats result = (LatencyStats) getResult();
            result.markStart();
            try {
                // Cancellation ends the loop early, and the samples already taken stay in the
                // stats.
                for (int i = 0; i < sampleCount && !isCancelled(); i++) {
                    // Only urls[0] is used; each request goes to the URL that addCacheBuster
                    // returns for it.
                    int micros = fetchOnce(addCacheBuster(urls[0]));
                    synchronized (result) {
                        result.addSample(micros);
                        taken.incrementAndGet();
                    }
                    // Called without values; listeners read the state through createResult.
                    publishProgress();
                }
                // Marked successful also when cancellation ended the loop early.
                result.setSuccess(true);
                resume();
            } catch (IOException e) {
                result.setSuccess(false);
                fail(SpeedTestError.builder()
                        .setStage(Stage.LATENCY)
                        .setType(ErrorType.TEST_RUN_IO)
                        .setException(e)
                        .build());
            }
            // Runs on both the success and the failure path.
            setFinished(true);
            return result;
        }

        /** One request on a fresh connection; the round trip until the whole answer is read. */
        private int fetchOnce(URL url) throws IOException {
            // The clock starts before openConnection, so the round trip covers connecting, the
            // request and reading the whole body.
            long start = System.nanoTime();
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try {
                connection.setUseCaches(false);
                connection.setConnectTimeout(connectTimeout);
                connection.setReadTimeout(readTimeout);
                // Asks the server to close the connection, so the next sample is not timed over a
                // reused connection.
                connection.setRequestProperty("Connection", "close");
                // getResponseCode sends the request and waits for the status line.
                int code = connection.getResponseCode();
                // Any 4xx or 5xx status is treated as a failed sample and throws.
                if (code >= 400) {
                    throw new IOException("Latency request answered " + code);
                }
                byte[] buffer = new byte[1024];
                try (InputStream in = connection.getInputStream()) {
                    while (in.read(buffer) != -1) {
                        // the whole answer counts towards the round trip
                    }
                }
            } finally {
                // Runs even when the status check or a read throws.
                connection.disconnect();
            }
            // Converts nanoseconds to microseconds, for example 12_345_678 ns becomes 12_345; the
            // max keeps the value from going below 0.
            return (int) Math.max(0, (System.nanoTime() - start) / 1_000L);
        }
    }

    /**
     * A latency-only reading: bytes, rate, elapsed time and status are 0, packet loss is -1, the
     * connection count is the number of samples taken, the thread count is 1, and there are no
     * throughput samples (null).
     */
    private static final class LatencyReading extends PingResult {
        private final int count;
        private final long latency;
        private final long jitter;
        private final float progress;

        LatencyReading(int count, long latency, long jitter, float progress) {
            this.count = count;
            this.latency = latency;
            this.jitter = jitter;
            this.progress = progress;
        }

        @Override
        public long getBytes() {
            return 0;
        }

        @Override
        public long getBytesPerSecond() {
            return 0;
        }

        @Override
        public long getLatency() {
            return latency;
        }

        @Override
        public long getJitter() {
            return jitter;
        }

        @Override
        public long getElapsedMicros() {
            return 0;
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
            return count;
        }

        @Override
        public int getThreadCount() {
            return 1;
        }

        @Override
        public List<ThroughputSample2> getThroughputSamples() {
            return null;
        }
    }
}
