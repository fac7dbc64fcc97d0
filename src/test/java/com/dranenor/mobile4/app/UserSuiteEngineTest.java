/*
 * Runs UserSuiteEngine end to end over a real SpeedTestHandler whose collaborators answer at once
 * and whose test server points at a local StandInServer. Heard and Service turn each engine
 * callback and each foreground-service request into a word, and the volatile engineError and
 * engineCompleted fields catch what the handler's EngineConfig reports, so assertions compare
 * plain word lists. The engine works on a cached thread pool, so runUntil alternates short sleeps
 * with advancing Robolectric's main looper by the real time elapsed, letting work posted there
 * run. Each test builds its own engine and calls observeDependencies, then onStart, before any
 * request.
 */
package com.dranenor.mobile4.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dranenor.error.SpeedTestError;
import com.dranenor.framework.EventListener;
import com.dranenor.mobile4.app.fgs.ForegroundServiceManager;
import com.dranenor.mobile4.screens.main.internet.InternetFragmentViewLayer;
import com.dranenor.mobile4.screens.main.internet.InternetStateTransitions;
import com.dranenor.mobile4.screens.main.internet.InternetVisibilityDispatcher;
import com.dranenor.sharedsuite.InterfaceInfo;
import com.dranenor.sharedsuite.PingResult;
import com.dranenor.sharedsuite.Reading;
import com.dranenor.sharedsuite.SuiteData;
import com.dranenor.speedtest.app.NativeLibraryLoader;
import com.dranenor.speedtest.suite.SuiteConfig;
import com.dranenor.speedtestengine.ConnectionTestOptions;
import com.dranenor.speedtestengine.EngineConfig;
import com.dranenor.speedtestengine.EngineState;
import com.dranenor.speedtestengine.ResultReporter;
import com.dranenor.speedtestengine.ServerListenerHost;
import com.dranenor.speedtestengine.ServerResult;
import com.dranenor.speedtestengine.ServerSearchConfig;
import com.dranenor.speedtestengine.ServerSelection2;
import com.dranenor.speedtestengine.SpeedTestHandler;
import com.dranenor.speedtestengine.SpeedTestResult;
import com.dranenor.speedtestengine.StandInServer;
import com.dranenor.speedtestengine.StatsCollector;
import com.dranenor.speedtestengine.SuiteRunnerCompatFactoryImpl;
import com.dranenor.speedtestengine.CompletedTestResult;
import com.dranenor.speedtestengine.TestServer;
import com.dranenor.speedtestengine.config.SpeedTestConfig;
import com.dranenor.speedtestengine.reporting.IspInfo;
import com.dranenor.speedtestengine.reporting.SpeedTestHandlerReportBuilder;
import com.dranenor.speedtestengine.reporting.SuiteReportManager;
import com.dranenor.speedtestengine.reporting.TestResultCallbacks;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The user's speed test as the app graph builds it: UserSuiteEngine over a SpeedTestHandler that
 * runs against the stand-in server, with a foreground service that prepares the engine and starts
 * the test as the real service does. A start request runs the test and the listener sees the
 * stages; a cancel stops it, and once the view goes away the suite is idle again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserSuiteEngineTest {

    /** What the listener heard, one word per callback; readings by stage type and completeness. */
    private static class Heard implements UserSuiteEngineListener {
        /**
         * Written from whichever thread the engine calls back on while the test thread polls it in
         * runUntil conditions, so a copy-on-write list allows both without locking or
         * ConcurrentModificationException.
         */
        final List<String> events = new CopyOnWriteArrayList<>();
        /**
         * Volatile so the test thread sees the reading stored on a callback thread; it stays null
         * until a download stage completes, and the first test dereferences it after waiting.
         */
        volatile Reading downloadCompleted;

        @Override public void onPreparingSuite() { events.add("preparing"); }
        @Override public void onLatencyStageCompleted(Reading reading) { events.add("latency"); }
        /**
         * Progress goes through add, so a burst of download updates leaves a single "downloading"
         * word, which is what the expected lists hold.
         */
        @Override public void onDownloadStageUpdate(Reading reading) { add("downloading"); }
        @Override public void onDownloadStageCompleted(Reading reading) { downloadCompleted = reading; events.add("download"); }
        @Override public void onUploadStageUpdate(Reading reading) { add("uploading"); }
        @Override public void onUploadStageCompleted(Reading reading) { events.add("upload"); }
        @Override public void onResultIdReceived(SpeedTestResult testResult) { events.add("result"); }
        @Override public void onSuiteCompleted() { events.add("completed"); }
        /**
         * The word carries the exception's text, so an unexpected error shows its cause in a
         * failed list assertion.
         */
        @Override public void onErrorDuringTestDetected(Exception error) { events.add("error " + error); }
        @Override public void onCancelSuite() { events.add("cancel"); }
        @Override public void onRestartSuite() { events.add("restart"); }
        @Override public void onIdle() { events.add("idle"); }

        /** Progress is noted once per run of updates. */
        private void add(String event) {
            // Only the last word is compared: updates downloading, downloading give one word, but
            // downloading, download, downloading would give two.
            if (events.isEmpty() || !events.get(events.size() - 1).equals(event)) {
                events.add(event);
            }
        }
    }

    /** The foreground service as SpeedtestForegroundService acts on its two start modes. */
    private static class Service implements ForegroundServiceManager {
        /**
         * Order of start and stop requests; tests assert the exact list, such as prepare then
         * stop.
         */
        final List<String> calls = new CopyOnWriteArrayList<>();
        /**
         * Assigned in setUp once the handler exists; calling either start method before that
         * throws NullPointerException.
         */
        SpeedTestHandler handler;

        @Override public void startPrepareEngineSpeedtestForegroundService() {
            calls.add("prepare");
            // Prepare mode calls the handler synchronously on the caller's thread, so the engine's
            // request reaches the handler without any service start.
            handler.prepareEngine();
        }
        @Override public void startTestSpeedtestForegroundService() {
            calls.add("test");
            handler.startTest();
        }
        /**
         * Stop only records the word; tests use it as the sign that the engine finished a cancel.
         */
        @Override public void stopSpeedtestForegroundService() { calls.add("stop"); }
    }

    /**
     * Cached pool so the handler gets as many threads as its stages ask for; tearDown shuts it
     * down.
     */
    private ExecutorService pool;
    private StandInServer server;
    private SpeedTestHandler handler;
    private final Heard heard = new Heard();
    private final Service service = new Service();
    /**
     * Set by onTestError on an engine thread; it both ends runUntil early and, through
     * String.valueOf, becomes the message of the no-error assertions.
     */
    private volatile SpeedTestError engineError;
    private volatile SpeedTestResult engineCompleted;

    @Before
    public void setUp() throws Exception {
        pool = Executors.newCachedThreadPool();
        server = StandInServer.start();
        TestServer testServer = new TestServer();
        testServer.setId(1002);
        testServer.setName(server.url("/speedtest/1002/upload.php"));

        SpeedTestConfig config = SpeedTestConfig.createDefault();
        SuiteConfig suite = config.getSuiteConfig();
        // Small values keep a full run well inside runUntil's 30 s: 3 latency samples, 2 threads
        // each way, and minimum and maximum transfer durations both 1 s.
        suite.setLatencySampleCount(3);
        suite.setDownloadThreadCount(2);
        suite.setUploadThreadCount(2);
        suite.setDownloadMaxDurationSeconds(1);
        suite.setUploadMaxDurationSeconds(1);
        suite.setDownloadMinDurationSeconds(1);
        suite.setUploadMinDurationSeconds(1);
        // Handed to the handler through a supplier further down, so every test run uses these
        // multi-threaded, non-VPN options.
        ConnectionTestOptions options = ConnectionTestOptions.builder()
                .setSingleThreadedTest(false).setUserSelectedThreadingMode(false).setVpn(false).build();

        // Every collaborator here responds immediately: the config counts as loaded, the server
        // list is the one testServer, and the native libraries report loaded.
        handler = new SpeedTestHandler(new EngineConfig() {
            @Override public void onEngineStarted() { }
            @Override public void onEngineStopped() { }
            @Override public void onEngineReset() { }
            @Override public void onTestBegin(ConnectionTestOptions o, SpeedTestResult result) { }
            // Only errors and completion are captured; the other engine callbacks are ignored.
            @Override public void onTestError(SpeedTestError e, SpeedTestResult result) { engineError = e; }
            @Override public void onTestCompleted(SpeedTestResult result) { engineCompleted = result; }
            @Override public void onTestCompletedOnDevice(SpeedTestResult result) { }
            @Override public void onInvalidClockTick(String wallclockTick, String monotonicTick) { }
            @Override public void onResultUploaded(SpeedTestResult result) { }
            @Override public void onResultUploadFailed(SpeedTestResult result, Exception e) { }
        }, pool, new EngineState() {
            @Override public SpeedTestConfig getConfig() { return config; }
            @Override public boolean isConfigLoaded() { return true; }
            @Override public void retrieveIfNeeded() { }
            // Both config requests call the listener back synchronously on the caller's thread, so
            // the handler never waits for configuration.
            @Override public void requestConfig(EngineListener listener) { listener.onConfigLoaded(); }
            @Override public boolean addOrNotifyListener(EngineListener listener, boolean allowCellular) {
                listener.onConfigLoaded();
                return true;
            }
            // The callback's onStart fires during registration itself.
            @Override public void addCallback(EngineCallback callback) { callback.onStart(); }
        }, new ServerListenerHost() {
            @Override public ServerSelection2 getCurrentSelection() {
                // Every selection is the same single server, typed TYPE_SINGLE.
                return new ServerSelection2(testServer, ServerSelection2.TYPE_SINGLE);
            }
            @Override public void requestServers(Callback callback) {
                callback.onSuccess(Collections.singletonList(testServer));
            }
        }, new NativeLibraryLoader() {
            @Override public boolean isLoadSuccess() { return true; }
            @Override public void loadLibraries() { }
            // Answers the notice at once with this loader, consistent with isLoadSuccess returning
            // true.
            @Override public void requestLoadedNotice(EventListener<NativeLibraryLoader> callback) { callback.onEvent(this); }
        }, new StatsCollector() {
            @Override public void start(ServerSearchConfig c, TestServer s) { }
            @Override public void stop() { }
        }, () -> null, new SpeedTestHandlerReportBuilder(new SpeedTestHandlerReportBuilder.BackgroundInternalReportBuilder(new ResultReporter() {
            @Override public void onStatusChanged(int connectionId, PingResult result) { }
            @Override public void onServersLoaded(SpeedTestResult result, SpeedTestConfig c) { }
            @Override public ServerResult createResult(SpeedTestResult result) {
                // Each result is wrapped with an empty JSON object; onResult ignores what follows.
                return new ServerResult(null, result, new JSONObject());
            }
            @Override public void onResult(ServerResult serverResult, SpeedTestConfig c, ResultReporter.ProgressListener progress) { }
            @Override public void onFailed(SpeedTestResult result, SpeedTestConfig c, ConnectionTestOptions o) { }
        }, new SuiteReportManager() {
            @Override public void onTestSetup(SpeedTestConfig c, ServerSelection2 serverSelection, IspInfo ispInfo,
                    SpeedTestResult.Protocol protocol, String clientTestId, ConnectionTestOptions o,
                    TestResultCallbacks futureTask) { }
            @Override public void onStageStart(int type) { }
            @Override public void onStageResult(int type, PingResult result) { }
            @Override public void onTestComplete(CompletedTestResult pr, ConnectionTestOptions o) { }
            @Override public void onStageError(int stage, ConnectionTestOptions o, Exception e) { }
            @Override public void onTestMethod(SpeedTestResult.Protocol method) { }
            @Override public void onServerSelected(InterfaceInfo info) { }
            @Override public void onSampleReceived(SuiteData sample) { }
        })), () -> options, new SuiteRunnerCompatFactoryImpl(), () -> null);
        // Closes the loop engine to service to handler, so service start requests reach the same
        // handler the engine was given.
        service.handler = handler;
    }

    @After
    public void tearDown() {
        // shutdownNow interrupts engine threads still working, as after a cancelled run, before
        // the server they talk to closes.
        pool.shutdownNow();
        server.close();
    }

    /** Runs the main looper while the engine's threads work, until the condition holds or 30 s pass. */
    private void runUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // The deadline uses wall-clock time, while the looper advance uses monotonic nanoTime; if
        // the deadline passes, the loop just ends and the assertions report what was heard.
        long deadline = System.currentTimeMillis() + 30_000;
        long last = System.nanoTime();
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            long now = System.nanoTime();
            // Advances the paused main looper by the measured gap, for example 12 ms when a 10 ms
            // sleep overran, so tasks posted with delays run close to real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - last));
            last = now;
        }
    }

    @Test
    public void aStartRequestRunsTheTestAndTheListenerSeesTheStages() throws Exception {
        // Listener, handler and service are the shared fixtures; each test constructs a fresh
        // engine over them.
        UserSuiteEngine engine = new UserSuiteEngine(heard, handler, service);
        engine.observeDependencies();
        engine.onStart();

        engine.onStartTestRequested();
        // Ends on completion or on the first error, whichever comes first.
        runUntil(() -> heard.events.contains("completed") || engineError != null);
        // The view is visible: each stage waits for its transition before the engine goes on.
        engine.onPingTransitionDone();
        engine.onDownloadTransitionDone();
        engine.onUploadTransitionDone();

        // The message is the error text, so a failure names the cause instead of just showing
        // null.
        assertEquals(String.valueOf(engineError), null, engineError);
        // One progress word per transfer stage, because Heard.add folds runs of updates.
        assertEquals(List.of("preparing", "latency", "downloading", "download", "uploading", "upload", "completed"),
                heard.events);
        assertTrue(heard.downloadCompleted.isComplete());
        assertTrue(heard.downloadCompleted.bandwidth() > 0);
        // The start request reached the service only in prepare mode: no "test" and no "stop" were
        // recorded.
        assertEquals(List.of("prepare"), service.calls);
        // The result the engine exposes equals the one the handler passed to onTestCompleted.
        assertEquals(engineCompleted, engine.getCurrentTestResult());
    }

    @Test
    public void testAgainRunsASecondTestOnceTheViewShowsTheConnectingButton() throws Exception {
        UserSuiteEngine engine = new UserSuiteEngine(heard, handler, service);
        engine.observeDependencies();
        engine.onStart();
        // The speed-test tab's view tells the engine its transitions, as InternetFragment joins them.
        InternetVisibilityDispatcher view = new InternetVisibilityDispatcher();
        view.addListener(engine);
        // The dispatcher is started before the request, so the engine hears view transitions
        // throughout the run.
        view.onStart();
        engine.onStartTestRequested();
        // Each transition is signalled only after its stage's word is heard, in order latency,
        // download, upload, then the run is awaited to completion.
        runUntil(() -> heard.events.contains("latency"));
        engine.onPingTransitionDone();
        runUntil(() -> heard.events.contains("download"));
        engine.onDownloadTransitionDone();
        runUntil(() -> heard.events.contains("upload"));
        engine.onUploadTransitionDone();
        runUntil(() -> heard.events.contains("completed"));

        // Test again: the finished screen gives way to the connecting button, then the test runs.
        engine.restartSuite();
        // A fresh VLState passed through showDefault sends the dispatcher the default state, which
        // lets the restarted test proceed.
        view.onViewLayerStateChanged(new InternetStateTransitions().showDefault(new InternetFragmentViewLayer.VLState()));
        // Taken before waiting so only a latency word after the restart counts; with restart at
        // index 8, the first run's latency at index 1 does not end the wait. If restart is absent,
        // indexOf gives -1 and any latency satisfies it.
        int restart = heard.events.indexOf("restart");
        runUntil(() -> heard.events.lastIndexOf("latency") > restart);

        assertEquals(String.valueOf(engineError), null, engineError);
        // The second run went through test mode, after the first run's prepare.
        assertEquals(List.of("prepare", "test"), service.calls);
        // The second test is not left running.
        engine.onCancelTestRequested();
        // Cancelling leaves no engine work running into tearDown; the wait ends when stop is
        // requested.
        runUntil(() -> service.calls.contains("stop"));
        engine.onStop();
    }

    @Test
    public void aCancelStopsTheTestAndTheSuiteGoesBackToIdle() throws Exception {
        UserSuiteEngine engine = new UserSuiteEngine(heard, handler, service);
        engine.observeDependencies();
        engine.onStart();

        engine.onStartTestRequested();
        // Cancel arrives after latency, while the download stage is under way.
        runUntil(() -> heard.events.contains("latency"));
        engine.onCancelTestRequested();
        runUntil(() -> service.calls.contains("stop"));
        engine.onStop();
        // Runs whatever is still posted on the main looper so the final idle callback is recorded
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        // Progress of the stage the cancel cut short may come before the cancel; nothing completes.
        assertFalse(heard.events.contains("completed"));
        // Only the first two and last two words are fixed; download progress between them may or
        // may not appear.
        assertEquals(List.of("preparing", "latency"), heard.events.subList(0, 2));
        assertEquals(List.of("cancel", "idle"), heard.events.subList(heard.events.size() - 2, heard.events.size()));
        assertEquals(List.of("prepare", "stop"), service.calls);
        // The handler never reported completion for the cancelled run.
        assertEquals(null, engineCompleted);
    }
}
