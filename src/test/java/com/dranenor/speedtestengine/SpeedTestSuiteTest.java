/*
 * Builds suites through SuiteRunnerCompatFactoryImpl and runs them against StandInServer: an HTTP
 * engine from a SuiteConfig and one server, and a native-suite engine from a SuiteConfigV3, a
 * server list and a WifiStatus supplier. A third test builds one from a server with no host and
 * port. The shared Handler listener calls start again from inside onTestComplete, so each finished
 * stage starts the next. runUntilDone keeps the Robolectric main looper moving with real time
 * until the suite finishes or fails. assertWholeTest then checks stages 1 to 3 from the results
 * kept by stage number.
 */
package com.dranenor.speedtestengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.dranenor.error.ErrorType;
import com.dranenor.sharedsuite.PingResult;
import com.dranenor.sharedsuite.SuiteData;
import com.dranenor.sharedsuite.SuiteEventListener;
import com.dranenor.sharedsuite.SuiteSummary;
import com.dranenor.speedtest.app.permissions.LocationPermission;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtest.suite.SuiteConfig;
import com.dranenor.speedtest.v3suite.SuiteConfigV3;

import io.reactivex.Observable;
import io.reactivex.Single;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The suites SpeedTestHandler runs, built by its engine factory: the HTTP engine and the
 * native-suite engine each run latency, download and upload against the stand-in server, going on
 * to the next stage when start() is called again, as the handler's continueTest() does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpeedTestSuiteTest {

    /**
     * Callbacks can arrive on executor threads while the test thread polls finished and failure,
     * hence the volatile fields and the concurrent map.
     */
    private static class Handler implements SuiteEventListener {
        final Map<Integer, PingResult> completed = new ConcurrentHashMap<>();
        /**
         * Has to be set before the first start, since onTestComplete calls start on it.
         */
        volatile SpeedTestSuite suite;
        volatile boolean finished;
        volatile Exception failure;
        volatile int failureCode;
        volatile SuiteData suiteData;

        @Override public void onSuiteStarted(SuiteSummary.Kind kind, SuiteSummary summary) { }
        @Override public void onSuiteIdle() { }
        @Override public void onStageStarted(int stage) { }
        @Override public void onStageProgress(int stage, PingResult result) { }

        @Override
        public void onTestComplete(int stage, PingResult result) {
            completed.put(stage, result);
            // Calling start again is what moves the suite to its next stage; without it
            // runUntilDone would wait for finished, a failure or its deadline.
            suite.start();
        }

        @Override
        public void onStageFailed(int stage, int errorCode, Exception e) {
            failureCode = errorCode;
            failure = e;
        }

        @Override public void onSuiteNotice(int level, String message) { }
        /**
         * Only the latest data is kept; the native-suite test reads its region and interface name.
         */
        @Override public void onSuiteData(int stage, String extra, SuiteData data) { suiteData = data; }

        @Override
        public void onSuiteFinished() {
            finished = true;
        }
    }

    private static void runUntilDone(Handler handler) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        long last = System.nanoTime();
        // Stops on finish, on the first failure or after 30 s; each pass moves the main looper's
        // clock by the real time that passed, so posted delays elapse as they would outside
        // Robolectric.
        while (!handler.finished && handler.failure == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            long now = System.nanoTime();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - last));
            last = now;
        }
    }

    /**
     * Generic so the same settings apply to SuiteConfig and SuiteConfigV3, and the caller keeps
     * its subtype to set packet-loss fields afterwards.
     */
    private static <T extends SuiteConfig> T shortSuite(T config) {
        config.setLatencySampleCount(3);
        config.setDownloadThreadCount(2);
        config.setUploadThreadCount(2);
        config.setDownloadMaxDurationSeconds(1);
        config.setUploadMaxDurationSeconds(1);
        config.setDownloadMinDurationSeconds(1);
        config.setUploadMinDurationSeconds(1);
        return config;
    }

    /**
     * Stage keys are 1 latency in microseconds (40 ms is 40_000), 2 download and 3 upload; a stage
     * that never completed gives null and a NullPointerException.
     */
    private static void assertWholeTest(Handler handler) {
        // The failure's text is the assertion message.
        assertNull(String.valueOf(handler.failure), handler.failure);
        assertTrue(handler.finished);
        // server 1002 answers latency requests 40 ms late
        assertTrue(handler.completed.get(1).getLatency() >= 40_000);
        assertTrue(handler.completed.get(2).getSpeed() > 0);
        assertTrue(handler.completed.get(3).getBytes() > 0);
    }

    @Test
    public void httpEngineRunsAWholeTest() throws Exception {
        ExecutorService executor = Executors.newCachedThreadPool();
        try (StandInServer server = StandInServer.start()) {
            TestServer testServer = new TestServer();
            testServer.setId(1002);
            testServer.setName(server.url("/speedtest/1002/upload.php"));
            Handler handler = new Handler();
            // The overload taking one server and a SuiteConfig builds the HTTP engine.
            handler.suite = new SuiteRunnerCompatFactoryImpl().create(
                    executor, "session-http", shortSuite(new SuiteConfig()), testServer, handler);

            handler.suite.start();
            runUntilDone(handler);

            assertWholeTest(handler);
        } finally {
            executor.shutdownNow();
        }
    }

    @Test
    public void nativeSuiteEngineRunsAWholeTest() throws Exception {
        // the engine's callbacks run in order on one thread, as on the handler's main executor
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try (StandInServer server = StandInServer.start()) {
            TestServer testServer = new TestServer();
            testServer.setId(1002);
            // The native-suite engine takes its address from host and port, as the last test shows
            // by failing without them; the name here is only a label.
            testServer.setName("stand-in");
            testServer.setHostAndPort("127.0.0.1:" + server.port());
            Handler handler = new Handler();
            // WifiStatus with a checker that denies every permission, handed to the factory
            // through a supplier.
            WifiStatus wifi = new WifiStatus(ApplicationProvider.getApplicationContext(), new NoPermissions());
            SuiteConfigV3 config = shortSuite(new SuiteConfigV3());
            // Twenty packet-loss pings, 10 ms apart; the count reappears below as the server-port
            // value of stage 2 and the client-port value of stage 3.
            config.setPacketLossCount(20);
            config.setPacketLossDelayMillis(10);
            // The overload taking a server list, a SuiteConfigV3 and a WifiStatus supplier builds
            // the native-suite engine.
            handler.suite = new SuiteRunnerCompatFactoryImpl().create(executor, "session-tcp",
                    Collections.singletonList(testServer), config, handler, () -> wifi);

            handler.suite.start();
            runUntilDone(handler);

            assertWholeTest(handler);
            // the packet-loss pings as the handler stores them: sent from the download, answered from the upload
            assertEquals(20, handler.completed.get(2).getServerPort());
            assertEquals(20, handler.completed.get(3).getClientPort());
            // each stage's round trips (ms), 40 ms late: the idle pings, and those timed while loaded
            assertTrue(handler.completed.get(1).getSummary().getMean() >= 40);
            assertTrue(handler.completed.get(2).getReading().latencyDetails().minRtt() >= 40);
            assertTrue(handler.completed.get(3).getSummary().getMedian() >= 40);
            // the suite's IP lookup as the handler keeps it: external IP (region) and internal IP (interface name)
            assertEquals("127.0.0.1", handler.suiteData.getRegion());
            assertEquals("127.0.0.1", handler.suiteData.getInterfaceInfo().getName());
        } finally {
            executor.shutdownNow();
        }
    }

    @Test
    public void aServerWithoutHostAndPortGivesAFailedSuiteThatReportsOnStartAndCancel() {
        TestServer testServer = new TestServer();
        testServer.setId(7);
        Handler handler = new Handler();
        // Runnable::run runs each task on the calling thread, so the failure is already recorded
        // when start returns and no looper pumping is needed.
        SpeedTestSuite suite = new SuiteRunnerCompatFactoryImpl().create(Runnable::run, "s",
                Collections.singletonList(testServer), shortSuite(new SuiteConfigV3()), handler, () -> null);
        handler.suite = suite;

        suite.start();
        assertTrue(handler.failure != null);
        suite.cancel();
        // After cancel, the last reported error code is the one for PREPARING_CURRENT_TEST.
        assertEquals(ErrorType.PREPARING_CURRENT_TEST.getErrorCode(), handler.failureCode);
        assertTrue(handler.failure != null);
        // A suite that never got going has a null id.
        assertNull(suite.getId());
    }

    /** A device that granted nothing. */
    private static class NoPermissions implements PermissionsChecker {
        /**
         * Each check, plain or Rx, answers false, and the permission observable completes without
         * emitting.
         */
        @Override public Single<Boolean> isLocationPermissionGrantedRx() { return Single.just(false); }
        @Override public boolean isLocationPermissionGranted() { return false; }
        @Override public boolean isCoarseLocationPermissionGranted() { return false; }
        @Override public Single<Boolean> isCoarseLocationPermissionGrantedRx() { return Single.just(false); }
        @Override public boolean isFineLocationPermissionGranted() { return false; }
        @Override public Single<Boolean> isFineLocationPermissionGrantedRx() { return Single.just(false); }
        @Override public boolean isBackgroundLocationPermissionGranted() { return false; }
        @Override public Single<Boolean> isBackgroundLocationPermissionGrantedRx() { return Single.just(false); }
        @Override public boolean isTelephonyPermissionGranted() { return false; }
        @Override public Single<Boolean> isTelephonyPermissionGrantedRx() { return Single.just(false); }
        @Override public Observable<LocationPermission> locationPermissionObservable() { return Observable.empty(); }
        @Override public boolean isNotificationPermissionGranted() { return false; }
        @Override public Single<Boolean> isNotificationPermissionGrantedRx() { return Single.just(false); }
        @Override public boolean isChannelNotificationPermissionGranted(String channelId) { return false; }
        @Override public Single<Boolean> isChannelNotificationPermissionGrantedRx(String channelId) { return Single.just(false); }
        @Override public boolean isPermissionGranted(String permission) { return false; }
    }
}
