/*
 * Runs SuiteRunnerV2 directly: a full run against StandInServer, a server with no usable URL, and
 * a URL on a port where nothing listens. The Recorder calls advance after each completed stage, so
 * one advance from the test starts the whole chain of stages. runUntilDone moves the main looper's
 * clock along with real time until the suite completes, errors or 30 s pass. Results and errors
 * are recorded by stage number, with -1 meaning no error was reported.
 */
package com.dranenor.speedtestengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dranenor.sharedsuite.PingResult;
import com.dranenor.sharedsuite.RunnerListener;
import com.dranenor.sharedsuite.StageEvent;
import com.dranenor.sharedsuite.StageStats;
import com.dranenor.speedtest.suite.SuiteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The HTTP (v2) engine: latency, download and upload against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SuiteRunnerV2Test {

    /** Records what the runner reports and advances it after each stage, as the handler does. */
    private static final class Recorder implements RunnerListener {
        /**
         * Completed results and progress-call counts, both keyed by stage number.
         */
        final Map<Integer, PingResult> completed = new HashMap<>();
        final Map<Integer, Integer> progressCount = new HashMap<>();
        SuiteRunnerV2 runner;
        boolean suiteComplete;
        Exception error;
        /**
         * Stays -1 until onStageError runs; the tests expect 0 for a failure before latency and 1
         * for the latency stage.
         */
        int errorStage = -1;

        @Override public void onSuiteStart() { }
        @Override public void onStageStart(int stage) { }

        @Override
        public void onStageProgress(int stage, PingResult result) {
            // merge starts a stage's count at 1 and adds 1 on each further call.
            progressCount.merge(stage, 1, Integer::sum);
        }

        @Override
        public void onStageComplete(int stage, PingResult result) {
            completed.put(stage, result);
            // Advancing from inside the callback starts the next stage, so the runner field must
            // be set before the first advance.
            runner.advance();
        }

        @Override
        public void onStageError(int stage, int errorCode, Exception e) {
            errorStage = stage;
            error = e;
        }

        @Override public void onStageNotice(int stage, String message) { }
        @Override public void onStageEvent(StageEvent.Kind kind, StageEvent event) { }
        @Override public void onStageStats(int stage, String json, StageStats stats) { }

        @Override
        public void onSuiteComplete() {
            suiteComplete = true;
        }
    }

    private static SuiteConfig shortSuite() {
        SuiteConfig config = new SuiteConfig();
        config.setLatencySampleCount(5);
        config.setDownloadThreadCount(2);
        config.setUploadThreadCount(2);
        // Download and upload run two threads for one to two seconds each, after five latency
        // samples.
        config.setDownloadMaxDurationSeconds(2);
        config.setUploadMaxDurationSeconds(2);
        config.setDownloadMinDurationSeconds(1);
        config.setUploadMinDurationSeconds(1);
        return config;
    }

    /**
     * Runs the main looper until the suite ends. Under Robolectric the workers' SystemClock is the
     * looper's simulated clock, so it is moved on with real time.
     */
    private static void runUntilDone(Recorder recorder) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        long last = System.nanoTime();
        while (!recorder.suiteComplete && recorder.error == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            long now = System.nanoTime();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - last));
            last = now;
        }
    }

    @Test
    public void runsLatencyDownloadAndUploadAgainstTheServer() throws Exception {
        ExecutorService executor = Executors.newCachedThreadPool();
        try (StandInServer server = StandInServer.start()) {
            TestServer testServer = new TestServer();
            testServer.setId(1002);
            testServer.setName(server.url("/speedtest/1002/upload.php"));
            SuiteRunnerV2 runner = new SuiteRunnerV2(executor, "session-1", shortSuite(), testServer);
            Recorder recorder = new Recorder();
            recorder.runner = runner;
            runner.setListener(recorder);

            // Only this first advance comes from the test; each later one comes from the Recorder.
            runner.advance();
            runUntilDone(recorder);

            assertNull(String.valueOf(recorder.error), recorder.error);
            assertTrue(recorder.suiteComplete);
            // server 1002 answers latency requests 40 ms late
            assertTrue(recorder.completed.get(1).getLatency() >= 40_000);
            assertTrue(recorder.completed.get(2).getBytes() > 0);
            assertTrue(recorder.completed.get(2).getBytesPerSecond() > 0);
            assertTrue(recorder.completed.get(3).getBytes() > 0);
            // At least one progress report came during download; if none came, get returns null
            // and the comparison throws.
            assertTrue(recorder.progressCount.get(2) > 0);
        } finally {
            executor.shutdownNow();
        }
    }

    @Test
    public void serverWithoutAUsableUrlFailsOnFirstAdvance() {
        TestServer testServer = new TestServer();
        testServer.setId(5);
        // No name is set, so there is no URL; the assertions run as soon as advance returns, so
        // the stage-0 error is already recorded by then.
        SuiteRunnerV2 runner = new SuiteRunnerV2(Executors.newSingleThreadExecutor(), "s", shortSuite(), testServer);
        Recorder recorder = new Recorder();
        recorder.runner = runner;
        runner.setListener(recorder);
        runner.advance();
        assertEquals(0, recorder.errorStage);
        assertTrue(recorder.error != null);
        assertTrue(recorder.completed.isEmpty());
    }

    @Test
    public void unreachableServerFailsTheLatencyStage() throws Exception {
        ExecutorService executor = Executors.newCachedThreadPool();
        try {
            TestServer testServer = new TestServer();
            testServer.setId(6);
            // a port nothing listens on: the stand-in server is not started here
            testServer.setName("http://127.0.0.1:9/speedtest/6/upload.php");
            SuiteRunnerV2 runner = new SuiteRunnerV2(executor, "s", shortSuite(), testServer);
            Recorder recorder = new Recorder();
            recorder.runner = runner;
            runner.setListener(recorder);
            runner.advance();
            runUntilDone(recorder);
            // The refused connection surfaces as an error at stage 1, and no stage completes.
            assertEquals(1, recorder.errorStage);
            assertTrue(recorder.completed.isEmpty());
        } finally {
            executor.shutdownNow();
        }
    }
}
