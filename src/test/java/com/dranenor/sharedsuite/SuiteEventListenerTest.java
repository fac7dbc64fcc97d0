/*
 * Tests SuiteEventListener from two sides. The first test runs a SuiteRunnerV2 over HTTP against
 * StandInServer, with Heard as the listener. Heard records stage starts and completions and
 * advances the runner after each completion, while the test thread moves Robolectric's main looper
 * forward by the real time elapsed so that main-thread callbacks are delivered. The second test
 * calls the listener's native-suite callbacks directly with hand-made FakeReading values. It
 * checks the PingResult that arrives in onStageProgress and the single idle event.
 */
package com.dranenor.sharedsuite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dranenor.speedtest.suite.SuiteConfig;
import com.dranenor.speedtestengine.StandInServer;
import com.dranenor.speedtestengine.SuiteRunnerV2;
import com.dranenor.speedtestengine.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The handler's suite listener hears a whole test from the HTTP engine (stage starts, progress,
 * completions, the end) and native-suite readings in the engine's form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SuiteEventListenerTest {

    private static class Heard implements SuiteEventListener {
        /**
         * Stage events in arrival order, as "start n" or "complete n", plus "idle".
         */
        final List<String> events = Collections.synchronizedList(new ArrayList<>());
        SuiteRunnerV2 runner;
        PingResult download;
        Exception failure;
        boolean finished;

        @Override public void onSuiteStarted(SuiteSummary.Kind kind, SuiteSummary summary) { }
        @Override public void onSuiteIdle() { events.add("idle"); }
        @Override public void onStageStarted(int stage) { events.add("start " + stage); }
        @Override public void onStageProgress(int stage, PingResult result) { }

        @Override
        public void onTestComplete(int stage, PingResult result) {
            events.add("complete " + stage);
            // Keeps the stage-2 result, which the first test checks as the download speed.
            if (stage == 2) {
                download = result;
            }
            // Advances the runner to its next stage after each completion.
            runner.advance();
        }

        @Override
        public void onStageFailed(int stage, int errorCode, Exception e) {
            failure = e;
        }

        @Override public void onSuiteNotice(int level, String message) { }
        @Override public void onSuiteData(int stage, String extra, SuiteData suiteData) { }

        @Override
        public void onSuiteFinished() {
            finished = true;
        }
    }

    @Test
    public void hearsAWholeTestFromTheHttpEngine() throws Exception {
        // Keeps the run short: 3 latency samples, 2 threads each way, and transfers of 1 to 2 s.
        SuiteConfig config = new SuiteConfig();
        config.setLatencySampleCount(3);
        config.setDownloadThreadCount(2);
        config.setUploadThreadCount(2);
        config.setDownloadMaxDurationSeconds(2);
        config.setUploadMaxDurationSeconds(2);
        config.setDownloadMinDurationSeconds(1);
        config.setUploadMinDurationSeconds(1);
        ExecutorService executor = Executors.newCachedThreadPool();
        try (StandInServer server = StandInServer.start()) {
            TestServer testServer = new TestServer();
            testServer.setId(1002);
            // The server's upload URL for id 1002 is set as the test server's name.
            testServer.setName(server.url("/speedtest/1002/upload.php"));
            Heard heard = new Heard();
            heard.runner = new SuiteRunnerV2(executor, "session-2", config, testServer);
            heard.runner.setListener(heard);

            heard.runner.advance();
            // Polls every 10 ms for up to 30 s. Each pass idles the main looper for the wall-clock
            // nanoseconds since the previous pass, so delayed main-thread posts fire in step with
            // real time; a pass 12 ms after the last one idles 12 ms.
            long deadline = System.currentTimeMillis() + 30_000;
            long last = System.nanoTime();
            while (!heard.finished && heard.failure == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(10);
                long now = System.nanoTime();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - last));
                last = now;
            }

            assertNull(String.valueOf(heard.failure), heard.failure);
            assertTrue(heard.finished);
            // Expects the exact order of three stages, each started and then completed;
            // onSuiteFinished adds no event.
            assertEquals(List.of("start 1", "complete 1", "start 2", "complete 2", "start 3", "complete 3"),
                    heard.events);
            // speed in megabits per second, from the bytes per second the engine measured
            assertEquals(heard.download.getBytesPerSecond() * 8 / 1e6, heard.download.getSpeed(), 1e-9);
            assertTrue(heard.download.getSpeed() > 0);
        } finally {
            executor.shutdownNow();
        }
    }

    @Test
    public void nativeSuiteReadingsArriveInTheEngineForm() {
        List<PingResult> heard = new ArrayList<>();
        Heard listener = new Heard() {
            @Override
            public void onStageProgress(int stage, PingResult result) {
                heard.add(result);
            }
        };
        // 200 packets sent, 190 received, 2,500,000 bytes per second and 1,500,000 µs elapsed.
        // This gives 2,500,000 × 8 / 1e6 = 20.0 Mbps and 1,500,000 µs = 1500 ms.
        listener.onProgress(2, new FakeReading(200, 190, 2_500_000L, 1_500_000L));
        listener.onProgress(1, new FakeReading(0, 0, 0L, 0L));
        // A cancel is expected to reach the listener as onSuiteIdle, the single "idle" event.
        listener.onSuiteCanceled();

        // 10 of 200 packets lost is 50 thousandths; nothing sent is no loss
        assertEquals(50, heard.get(0).getPacketLoss());
        assertEquals(0, heard.get(1).getPacketLoss());
        assertEquals(20.0, heard.get(0).getSpeed(), 1e-9);
        assertEquals(1500, heard.get(0).getElapsed());
        // Readings that come through onProgress are expected to carry Protocol.Server.
        assertEquals(PingResult.Protocol.Server, heard.get(0).getProtocol());
        assertEquals(List.of("idle"), listener.events);
    }

    /** A native-suite reading with the given packet counts, bytes per second and elapsed time. */
    private static class FakeReading extends Reading {
        private final int sent;
        private final int received;
        private final long bandwidth;
        private final long elapsedMicros;

        FakeReading(int sent, int received, long bandwidth, long elapsedMicros) {
            this.sent = sent;
            this.received = received;
            this.bandwidth = bandwidth;
            this.elapsedMicros = elapsedMicros;
        }

        /**
         * The stage type is fixed at 2 whatever stage onProgress receives. Only the packet counts,
         * bandwidth and elapsed time vary, and every other getter returns zero, null or an empty
         * list.
         */
        @Override public int getStageType() { return 2; }
        @Override public boolean isComplete() { return false; }
        @Override public float percent() { return 0.5f; }
        @Override public long latencyMicros() { return 0; }
        @Override public AggregatedMeasurement latencyDetails() { return null; }
        @Override public long jitterMicros() { return 0; }
        @Override public int packetLossSent() { return sent; }
        @Override public int packetLossReceived() { return received; }
        @Override public short numFailedConnections() { return 0; }
        @Override public long bandwidth() { return bandwidth; }
        @Override public long bandwidthAvg() { return bandwidth; }
        @Override public BandwidthMeasureMethod bandwidthMeasureMethod() { return null; }
        @Override public long bytes() { return 0; }
        @Override public long elapsedMicros() { return elapsedMicros; }
        @Override public DynamicAlgReading dynamicAlgReading() { return null; }
        @Override public Reading secondaryReading() { return null; }
        @Override public List<ThroughputSample2> samples() { return Collections.emptyList(); }
        @Override public List<ThroughputStats> throughputStats() { return Collections.emptyList(); }
        @Override public List<ServerConfig> serversUsed() { return Collections.emptyList(); }
        @Override public String suiteStatistics() { return null; }
    }
}
