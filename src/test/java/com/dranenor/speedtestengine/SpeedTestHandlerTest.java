/*
 * Drives one whole speed test through SpeedTestHandler, with each collaborator replaced by a small
 * in-test class: engine state that reports its config as loaded, a one-server selection, libraries
 * that report loaded, and a StatsCollector that does nothing. prepareEngine runs first and the
 * main looper is drained, then startTest runs the stages on a cached pool while the test thread
 * polls until the Reporter sees a completion or an error. The finished result is then checked
 * against what Reporter, SavedResults and Events recorded. That ties the reporter, the report
 * builder and the event listener to the same result object.
 */
package com.dranenor.speedtestengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dranenor.error.SpeedTestError;
import com.dranenor.framework.EventListener;
import com.dranenor.sharedsuite.InterfaceInfo;
import com.dranenor.sharedsuite.PingResult;
import com.dranenor.sharedsuite.SuiteData;
import com.dranenor.speedtest.app.NativeLibraryLoader;
import com.dranenor.speedtest.suite.SuiteConfig;
import com.dranenor.speedtestengine.config.SpeedTestConfig;
import com.dranenor.speedtestengine.reporting.IspInfo;
import com.dranenor.speedtestengine.reporting.SpeedTestHandlerReportBuilder;
import com.dranenor.speedtestengine.reporting.SuiteReportManager;
import com.dranenor.speedtestengine.reporting.TestResultCallbacks;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A speed test job through SpeedTestHandler: prepare the engine, start the test, and the handler
 * runs latency, download and upload against the stand-in server (HTTP engine), fills the result
 * and hands it to its reporter and, through the report forwarder, to the result callback and the
 * test event listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpeedTestHandlerTest {

    /** The engine's result reporter: what the handler reports at the start and end of a test. */
    private static class Reporter implements EngineConfig {
        /**
         * Written on the handler's threads and read by the test thread's polling loop, so volatile
         * makes each write visible without locking.
         */
        volatile SpeedTestResult begun;
        volatile SpeedTestResult completed;
        volatile SpeedTestError error;

        @Override public void onEngineStarted() { }
        @Override public void onEngineStopped() { }
        @Override public void onEngineReset() { }
        /**
         * Kept so the test can check by identity that the result reported at begin is the one
         * completed.
         */
        @Override public void onTestBegin(ConnectionTestOptions options, SpeedTestResult result) { begun = result; }
        @Override public void onTestError(SpeedTestError e, SpeedTestResult result) { error = e; }
        @Override public void onTestCompleted(SpeedTestResult result) { completed = result; }
        @Override public void onTestCompletedOnDevice(SpeedTestResult result) { }
        @Override public void onInvalidClockTick(String wallclockTick, String monotonicTick) { }
        @Override public void onResultUploaded(SpeedTestResult result) { }
        @Override public void onResultUploadFailed(SpeedTestResult result, Exception e) { }
    }

    /** The loaded config the engine state answers. */
    private static class LoadedConfig implements EngineState {
        /**
         * One config instance, which the test body edits through getSuiteConfig before the handler
         * is built, so the handler runs with the shortened stages.
         */
        final SpeedTestConfig config = SpeedTestConfig.createDefault();

        @Override public SpeedTestConfig getConfig() { return config; }
        @Override public boolean isConfigLoaded() { return true; }
        @Override public void retrieveIfNeeded() { }
        /**
         * Answers the listener synchronously, so a config request from the handler completes on
         * the calling thread.
         */
        @Override public void requestConfig(EngineListener listener) { listener.onConfigLoaded(); }
        @Override public boolean addOrNotifyListener(EngineListener listener, boolean allowCellular) {
            listener.onConfigLoaded();
            return true;
        }
        /**
         * Calls onStart as soon as the callback is added.
         */
        @Override public void addCallback(EngineCallback callback) { callback.onStart(); }
    }

    /** The server selection: the one stand-in server. */
    private static class OneServer implements ServerListenerHost {
        final TestServer server;

        OneServer(TestServer server) { this.server = server; }

        @Override public ServerSelection2 getCurrentSelection() {
            // Each call builds a new selection around the same server, typed TYPE_SINGLE.
            return new ServerSelection2(server, ServerSelection2.TYPE_SINGLE);
        }
        @Override public void requestServers(Callback callback) {
            // Calls back synchronously with a one-element list.
            callback.onSuccess(Collections.singletonList(server));
        }
    }

    /**
     * Result saver given to the report builder; only onServersLoaded records anything, and the
     * test compares it by identity with the completed result and with the saver inside the
     * completed event.
     */
    private static class SavedResults implements ResultReporter {
        volatile SpeedTestResult loaded;

        @Override public void onStatusChanged(int connectionId, PingResult result) { }
        @Override public void onServersLoaded(SpeedTestResult result, SpeedTestConfig config) { loaded = result; }
        @Override public ServerResult createResult(SpeedTestResult result) {
            // Wraps the given result with a null first argument and an empty JSON object.
            return new ServerResult(null, result, new JSONObject());
        }
        @Override public void onResult(ServerResult serverResult, SpeedTestConfig config, ProgressListener progress) { }
        @Override public void onFailed(SpeedTestResult result, SpeedTestConfig config, ConnectionTestOptions options) { }
    }

    /**
     * Event listener reached through the report builder; it keeps the setup config, the stage-1
     * result and the completed event.
     */
    private static class Events implements SuiteReportManager {
        volatile CompletedTestResult completed;
        volatile SpeedTestConfig setUp;
        volatile PingResult latency;

        @Override public void onTestSetup(SpeedTestConfig config, ServerSelection2 serverSelection, IspInfo ispInfo,
                SpeedTestResult.Protocol protocol, String clientTestId, ConnectionTestOptions options,
                TestResultCallbacks futureTask) { setUp = config; }
        @Override public void onStageStart(int type) { }
        /**
         * Only stage type 1 is kept; its jitter is divided by 1000 later and compared with the
         * result's getLatencyJitterMs.
         */
        @Override public void onStageResult(int type, PingResult result) { if (type == 1) latency = result; }
        @Override public void onTestComplete(CompletedTestResult pr, ConnectionTestOptions options) { completed = pr; }
        @Override public void onStageError(int stage, ConnectionTestOptions options, Exception e) { }
        @Override public void onTestMethod(SpeedTestResult.Protocol method) { }
        @Override public void onServerSelected(InterfaceInfo info) { }
        @Override public void onSampleReceived(SuiteData sample) { }
    }

    private static class LoadedLibraries implements NativeLibraryLoader {
        @Override public boolean isLoadSuccess() { return true; }
        @Override public void loadLibraries() { }
        /**
         * Calls back at once with itself, so code waiting for the libraries goes on without delay.
         */
        @Override public void requestLoadedNotice(EventListener<NativeLibraryLoader> callback) { callback.onEvent(this); }
    }

    private static class NoTraceRoute implements StatsCollector {
        @Override public void start(ServerSearchConfig config, TestServer server) { }
        @Override public void stop() { }
    }

    @Test
    public void runsASpeedTestAgainstTheStandInServerAndReportsTheResult() throws Exception {
        // Cached pool so the handler can run several tasks at once; shutdownNow in finally stops
        // them even when an assertion fails.
        ExecutorService pool = Executors.newCachedThreadPool();
        // try-with-resources ends the server process when the block exits, whether it passes or
        // fails.
        try (StandInServer server = StandInServer.start()) {
            TestServer testServer = new TestServer();
            testServer.setId(1002);
            // The server's URL goes in the name field, and its path carries the same id 1002 that
            // the test later reads back from the result.
            testServer.setName(server.url("/speedtest/1002/upload.php"));

            LoadedConfig engineState = new LoadedConfig();
            SuiteConfig suite = engineState.config.getSuiteConfig();
            // Three latency samples, two threads each way and one-second minimum and maximum
            // durations keep the run to a few seconds.
            suite.setLatencySampleCount(3);
            suite.setDownloadThreadCount(2);
            suite.setUploadThreadCount(2);
            suite.setDownloadMaxDurationSeconds(1);
            suite.setUploadMaxDurationSeconds(1);
            suite.setDownloadMinDurationSeconds(1);
            suite.setUploadMinDurationSeconds(1);

            Reporter reporter = new Reporter();
            SavedResults saved = new SavedResults();
            Events events = new Events();
            ConnectionTestOptions options = ConnectionTestOptions.builder()
                    .setSingleThreadedTest(false).setUserSelectedThreadingMode(false).setVpn(false).build();

            // The report builder wraps SavedResults and Events so both receive what the handler
            // reports; the options lambda hands back the same ConnectionTestOptions on each call.
            SpeedTestHandler handler = new SpeedTestHandler(reporter, pool, engineState,
                    new OneServer(testServer), new LoadedLibraries(), new NoTraceRoute(), () -> null,
                    new SpeedTestHandlerReportBuilder(new SpeedTestHandlerReportBuilder.BackgroundInternalReportBuilder(saved, events)),
                    () -> options, new SuiteRunnerCompatFactoryImpl(), () -> null);

            handler.prepareEngine();
            // Runs whatever prepareEngine posted to the main looper before the test is started.
            shadowOf(Looper.getMainLooper()).idle();
            handler.startTest();

            // Waits up to 30 s of wall time, ending early on a completion or an error; each pass
            // moves the Robolectric main looper forward by the real nanoseconds since the last
            // pass, so delayed posts fire when due.
            long deadline = System.currentTimeMillis() + 30_000;
            long last = System.nanoTime();
            while (reporter.completed == null && reporter.error == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(10);
                long now = System.nanoTime();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - last));
                last = now;
            }

            // The error's text is the failure message, so a failed run shows what the reporter
            // received.
            assertNull(String.valueOf(reporter.error), reporter.error);
            SpeedTestResult result = reporter.completed;
            assertNotNull(result);
            // Identity check: the object passed to onTestBegin is the one filled in and passed to
            // onTestCompleted.
            assertSame(reporter.begun, result);
            assertEquals(SpeedTestResult.Protocol.Http, result.getProtocol());
            // the stored result's names: server id, ping, jitter, download and upload
            assertEquals(1002, result.getServerId());
            // In milliseconds here, whereas the suite tests compare the raw latency stage result
            // with 40_000.
            assertTrue(result.getLatencyMs() >= 40);
            // the result's packet-loss field keeps the latency stage's jitter in milliseconds (the form's jitter)
            assertEquals(events.latency.getJitter() / 1000f, result.getLatencyJitterMs(), 0f);
            assertTrue(result.getDownloadBytesPerSecond() > 0);
            assertTrue(result.getUploadBytesPerSecond() > 0);
            // the forwarder hands the same result on with the config the test ran with
            assertSame(result, saved.loaded);
            // The completed event holds the result two levels in, through getResult and then
            // getInfo.
            assertSame(result, events.completed.getResult().getInfo());
            assertSame(saved, events.completed.getSaver());
            // The config passed at setup is the same object the completed event returns from
            // getOptions.
            assertSame(events.setUp, events.completed.getOptions());
        } finally {
            pool.shutdownNow();
        }
    }
}
