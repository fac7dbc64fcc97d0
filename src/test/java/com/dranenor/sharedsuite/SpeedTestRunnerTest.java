/*
 * Tests SpeedTestRunner running a SuiteConfig with latency, download and upload stages against
 * StandInServer, plus one check that a config is rejected. The runner is created with a direct
 * executor and a Recorder listener. start() calls advance once to begin, and Recorder calls
 * advance again from each onStageComplete, so the stages follow one another only while the
 * listener keeps advancing. Recorder counts stage begins, keeps each stage's final Reading, and
 * releases its latch on the suite's completion, error or cancel; each test waits on that latch
 * with a time limit.
 */
package com.dranenor.sharedsuite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dranenor.speedtestengine.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The native-suite (v3) path: SpeedTestRunner over the plain-Java suite against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpeedTestRunnerTest {

    /**
     * Recorder is written from whatever thread the runner calls back on and read from the test
     * thread, so its maps are concurrent and its flags volatile.
     */
    private static final class Recorder implements SuiteProgressListener {
        final Map<Integer, Reading> completed = new ConcurrentHashMap<>();
        final Map<Integer, Integer> begun = new ConcurrentHashMap<>();
        /**
         * Counted down by onSuiteComplete, onError or onSuiteCanceled; once the latch is at zero,
         * further count-downs have no effect.
         */
        final CountDownLatch done = new CountDownLatch(1);
        /**
         * Set by start() right after create and before the first advance, so onStageComplete can
         * call it.
         */
        volatile SpeedTestRunner runner;
        volatile Exception error;
        volatile boolean canceled;

        @Override
        public void onProgress(int stageType, Reading reading) {
        }

        @Override
        public void onStageBegin(int stageType) {
            // merge keeps a count per stage type, so a stage begun twice would show 2.
            begun.merge(stageType, 1, Integer::sum);
        }

        @Override
        public void onStageComplete(int stageType, Reading result) {
            completed.put(stageType, result);
            // Asks the runner to move on after each completed stage.
            runner.advance();
        }

        @Override
        public void onError(int stageType, int errorType, Exception suiteError) {
            error = suiteError;
            done.countDown();
        }

        @Override
        public void loadedLatencySample(AggregatedMeasurement.Type latencyProtocol, AggregatedMeasurement sample) {
        }

        @Override
        public void onIPLookupComplete(int errorType, String ipAddress, DeviceIpInfo deviceIpInfo) {
        }

        @Override
        public void onSuiteComplete() {
            done.countDown();
        }

        @Override
        public void onSuiteCanceled() {
            canceled = true;
            done.countDown();
        }

        @Override
        public void onNotice(int level, String message) {
        }
    }

    /**
     * downloadSeconds caps the download stage: 1 gives a quick full run, and 20 keeps the stage
     * running long enough for the cancel test to catch it.
     */
    private static SuiteConfig config(int port, int downloadSeconds) throws SuiteConfig.IllegalConfigException {
        return SuiteConfig.builder()
                .setEnableRotN(false)
                .setServers(Collections.singletonList(
                        ServerConfig.builder().id(1002).host("127.0.0.1").port(port).build()))
                .setLatencyStageConfig(LatencyStageConfig.defaultBuilder().setLatencySampleCount(5).build())
                .setDownloadStageConfig(StageConfig2.downloadBuilder()
                        .setMaxDurationSeconds(downloadSeconds).setThreadCount((short) 2).build())
                .setUploadStageConfig(StageConfig2.uploadBuilder().setMaxDurationSeconds(1).build())
                .setSessionUuid("session-1")
                .setEngineConfig(null)
                .buildLdu();
    }

    private static Recorder start(SuiteConfig config) {
        Recorder recorder = new Recorder();
        // Runnable::run executes each task on the calling thread, and the last argument always
        // supplies null.
        SpeedTestRunner runner = SpeedTestRunner.create(Runnable::run, config, recorder, () -> null);
        recorder.runner = runner;
        runner.advance();
        return recorder;
    }

    @Test
    public void runsLatencyDownloadAndUploadAgainstTheServer() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Recorder recorder = start(config(server.port(), 1));
            assertTrue(recorder.done.await(30, TimeUnit.SECONDS));
            assertNull(String.valueOf(recorder.error), recorder.error);
            // Expects one completed Reading for each of the three stage types.
            assertEquals(3, recorder.completed.size());
            // server 1002 answers latency requests 40 ms late
            assertTrue(recorder.completed.get(SpeedTestRunner.STAGE_LATENCY).latencyMicros() >= 40_000);
            assertTrue(recorder.completed.get(SpeedTestRunner.STAGE_DOWNLOAD).bandwidth() > 0);
            assertTrue(recorder.completed.get(SpeedTestRunner.STAGE_UPLOAD).bytes() > 0);
            // Expects the download stage to have begun exactly once.
            assertEquals(Integer.valueOf(1), recorder.begun.get(SpeedTestRunner.STAGE_DOWNLOAD));
        }
    }

    @Test
    public void cancelDuringAStageReportsTheSuiteCanceled() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Recorder recorder = start(config(server.port(), 20));
            // Polls every 20 ms for up to 10 s until the download stage has begun, then cancels
            // while it runs.
            long deadline = System.currentTimeMillis() + 10_000;
            while (!recorder.begun.containsKey(SpeedTestRunner.STAGE_DOWNLOAD) && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
            }
            recorder.runner.cancel();
            assertTrue(recorder.done.await(10, TimeUnit.SECONDS));
            assertTrue(recorder.canceled);
            // A download canceled mid-stage is expected to leave no completed download reading.
            assertNull(recorder.completed.get(SpeedTestRunner.STAGE_DOWNLOAD));
        }
    }

    @Test
    public void unreachableServerReportsAnError() throws Exception {
        // No server is started here; with the config pointed at port 9, the test expects an error
        // before any stage completes.
        Recorder recorder = start(config(9, 1));
        assertTrue(recorder.done.await(15, TimeUnit.SECONDS));
        assertTrue(recorder.error != null);
        assertTrue(recorder.completed.isEmpty());
    }

    /**
     * buildLatency is expected to throw IllegalConfigException when a download stage config is
     * set. The host and port are never contacted.
     */
    @Test(expected = SuiteConfig.IllegalConfigException.class)
    public void latencyOnlyBuildRejectsADownloadStage() throws Exception {
        SuiteConfig.builder()
                .setEnableRotN(false)
                .setServers(Collections.singletonList(ServerConfig.builder().id(1).host("h").port(1).build()))
                .setLatencyStageConfig(LatencyStageConfig.defaultBuilder().build())
                .setDownloadStageConfig(StageConfig2.downloadBuilder().build())
                .buildLatency();
    }
}
