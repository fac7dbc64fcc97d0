/*
 * Drives one speed test at a time through a state machine. prepareEngine() moves IDLE or ERROR to
 * PREPARING_ENGINE and waits until the native libraries, the server config and a server selection
 * are all ready, then moves to ENGINE_READY; startTest() goes through PREPARING_TEST and
 * TEST_READY, builds a per-test config and result, and creates either a TCP suite or an HTTP
 * suite. The suite reports back through the inner SuiteListener, which fills the shared
 * SpeedTestResult stage by stage, can rerun a failed latency stage on the HTTP engine, and on
 * finish returns the state to ENGINE_READY. Each asynchronous wait registers a one-off callback
 * kept in a field, and that callback acts only while it is still the stored one. Listener events
 * go through CallbackDispatcher, whose queue is suspended and resumed around every entry point,
 * and an optional delegate can hold the suite before the test and after each stage until
 * continueTest() is called.
 */
package com.dranenor.speedtestengine;

import android.util.Log;

import com.dranenor.delegates.SpeedTestDelegate;
import com.dranenor.error.ErrorType;
import com.dranenor.error.SpeedTestError;
import com.dranenor.error.Stage;
import com.dranenor.framework.EventListener;
import com.dranenor.framework.Result2;
import com.dranenor.framework.SuspendableQueue;
import com.dranenor.framework.concurrent.ExecutorFactory;
import com.dranenor.sharedsuite.InterfaceInfo;
import com.dranenor.sharedsuite.PingResult;
import com.dranenor.sharedsuite.SpeedTestRunner;
import com.dranenor.sharedsuite.SuiteData;
import com.dranenor.sharedsuite.SuiteEventListener;
import com.dranenor.sharedsuite.SuiteSummary;
import com.dranenor.speedtest.app.NativeLibraryLoader;
import com.dranenor.speedtestengine.config.SpeedTestConfig;
import com.dranenor.speedtestengine.reporting.IspInfo;
import com.dranenor.speedtestengine.reporting.SpeedTestHandlerReportBuilder;
import com.dranenor.speedtestengine.reporting.TestResultCallbacks;
import com.dranenor.tools.logging.Logger;
import com.dranenor.utils.JsonUtils;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * State machine that interfaces between third-party callers and the TestEngine classes.
 */
public class SpeedTestHandler implements EngineState.EngineCallback {
    private static final String TAG = "SpeedTestHandler";

    /**
     * Id of the suite stage now running, set by onStageStarted and reset to 0 when a stage
     * completes or fails. cancelTest() passes it to handleError as the running stage.
     */
    private int stage = 0;

    // Engine state
    private final NativeLibraryLoader app;
    /**
     * Raw provider that is handed unchanged to the TCP engine factory in createTcpEngine.
     */
    private final javax.inject.Provider latencyProvider;
    private TestState state = TestState.IDLE;
    /**
     * Pending native-library listener. It is replaced on each initNativeLibs() call that finds the
     * libraries unloaded, and a listener that is no longer stored here ignores its event.
     */
    EventListener<NativeLibraryLoader> engineInitListener;
    /**
     * The next three fields each hold the pending callback for one asynchronous wait. Clearing or
     * replacing a field makes the callback it held do nothing when it fires.
     */
    private EngineState.EngineCallback serverPrepareCallback;
    private ServerListenerHost.Callback testPrepareCallback;
    private ServerListenerHost.Callback enginePrepareCallback;
    /**
     * Selection for the current test. beginTest clears it and loadTestServer fills it, so it is
     * null while a test is waiting for servers.
     */
    private ServerSelection2 serverSelection = null;
    private final EngineState engineSource;
    private final ServerListenerHost serverPreparer;
    private final ExecutorService executorService;
    private final Executor executor;
    private final TestParams testParams = new TestParams();
    /**
     * Stays true once set. A later prepareEngine() after an error does not request servers again
     * while either this or a current selection holds.
     */
    private boolean enginePrepared;
    /**
     * Stays true once the server config has been seen loaded, so prepareServers() registers no new
     * callback after that.
     */
    private boolean serversReady = false;
    private final CallbackDispatcher callbackDispatcher = new CallbackDispatcher();

    // Engine
    private SpeedTestSuite engine;
    private SpeedTestResult testResult = null;
    private final SuiteRunnerCompatFactory engineFactory;
    /**
     * One-shot flag read and cleared by createEngine. It is set only by startFallbackTest so that
     * the next engine built is the HTTP one.
     */
    private boolean fallback = false;

    // State machine
    private final ConnectionTestOptions.Provider stageSource;

    // Reporter
    private final EngineConfig reporter;
    private final StatsCollector statsCollector;
    private SpeedTestDelegate delegate;
    private final IspInfo.Provider metadataProvider;
    SuiteListener suiteListener;
    private SpeedTestConfig config;
    private final SpeedTestHandlerReportBuilder eventReporter;

    /**
     * Last progress values per stage. Stage 2 has its own pair and every other stage id shares the
     * stage1 pair; resetSpeeds() zeroes all four before each test.
     */
    private double stage2Speed = 0.0;
    private double stage1Speed = 0.0;
    private double stage2Latency = 0.0;
    private double stage1Latency = 0.0;
    /**
     * Minimum change in the stored value before onStageProgress records a new sample. For example,
     * 10.00 to 10.03 records nothing, but 10.00 to 10.06 does.
     */
    private final float changeThreshold = 0.05f;
    private final float initialValue = 0f;

    /**
     * Public entry point. It forwards every argument to the package constructor and adds the
     * main-thread executor, which is then used for the TCP engine and for posting result
     * callbacks.
     */
    public SpeedTestHandler(
            EngineConfig reporter,
            ExecutorService threadPool,
            EngineState serverSource,
            ServerListenerHost serverPreparer,
            NativeLibraryLoader app,
            StatsCollector statsCollector,
            IspInfo.Provider metadataProvider,
            SpeedTestHandlerReportBuilder eventReporter,
            ConnectionTestOptions.Provider stageSource,
            SuiteRunnerCompatFactory engineFactory,
            javax.inject.Provider latencyProvider) {
        this(
                reporter,
                threadPool,
                serverSource,
                serverPreparer,
                app,
                statsCollector,
                metadataProvider,
                eventReporter,
                stageSource,
                engineFactory,
                ExecutorFactory.mainExecutor(),
                latencyProvider);
    }

    /**
     * Stores the collaborators only; nothing starts until prepareEngine() is called. threadPool
     * runs the HTTP engine and executor runs the TCP engine.
     */
    SpeedTestHandler(EngineConfig reporter,
         ExecutorService threadPool,
         EngineState serverSource,
         ServerListenerHost serverPreparer,
         NativeLibraryLoader app,
         StatsCollector statsCollector,
         IspInfo.Provider metadataProvider,
         SpeedTestHandlerReportBuilder eventReporter,
         ConnectionTestOptions.Provider stageSource,
         SuiteRunnerCompatFactory engineFactory,
         Executor executor,
         javax.inject.Provider latencyProvider) {
        this.reporter = reporter;
        this.executorService = threadPool;
        this.serverPreparer = serverPreparer;
        this.engineSource = serverSource;
        this.app = app;
        this.statsCollector = statsCollector;
        this.eventReporter = eventReporter;
        this.metadataProvider = metadataProvider;
        this.stageSource = stageSource;
        this.engineFactory = engineFactory;
        this.executor = executor;
        this.latencyProvider = latencyProvider;
    }

    /**
     * Clears suiteListener before stopping, so events the old suite still sends fail the listener
     * identity checks and are dropped. With cancel true the suite is also cancelled after stop().
     */
    private void releaseEngine(boolean cancel) {
        suiteListener = null;
        SpeedTestSuite suite = engine;
        engine = null;
        if (suite != null) {
            suite.stop();
            if (cancel) {
                suite.cancel();
            }
        }
    }

    /**
     * Order matters here: config must exist before createEngine reads it, and the engine must
     * exist before its id tags the config. The result's GUID doubles as the engine's cxId.
     */
    private void startTest(ConnectionTestOptions testOptions) {
        // The current configuration is constructed during test execution so that all of the relevant
        // configuration parameters are configured correctly
        config = buildConfig(testOptions);

        // Build up the results payload so all of the info is filled in immediately
        testResult = new SpeedTestResult();
        // A fresh random GUID per test. createTestCallbacks later compares result objects by
        // identity, not by this id.
        testResult.setResultGuid(UUID.randomUUID().toString());
        testResult.setServerId(serverSelection.getPrimaryServer().getId());
        testResult.setServerHost(serverSelection.getPrimaryServer().getIp());
        testResult.setSponsorName(serverSelection.getPrimaryServer().getLocality());
        testResult.setServerIp(serverSelection.getPrimaryServer().getName());
        testResult.setServerLatitude(serverSelection.getPrimaryServer().getLatitude());
        testResult.setServerLongitude(serverSelection.getPrimaryServer().getLongitude());
        testResult.setClientInfo(metadataProvider.provide());
        testResult.setTimestamp(new Date());
        // Creating the engine also sets testResult's protocol and a new suiteListener, so this
        // must come after testResult is built.
        createEngine(testResult.getResultGuid(), serverSelection);
        // Tag the configuration with the id of the new suite
        config.setSessionTag(engine.getId());

        // The callbacks made here capture this testResult, so a late onResult from an earlier test
        // cannot push the newer result.
        eventReporter.forwardReport(config, serverSelection, testResult, testOptions, createTestCallbacks());
        callbackDispatcher.onConfig(config);

        Log.i(TAG, "Testing to " + serverSelection.getPrimaryServer().getId());

        // Stats collection runs from here until onSuiteCompleteSuccess or handleError calls
        // stop().
        statsCollector.start(config.getPingConfig(), serverSelection.getPrimaryServer());

        testResult.setSingleConnection(testOptions.isSingleThreadedTest());
        testResult.setPlatform(SpeedTestResult.Platform.ANDROID);

        // Report that test has started
        reporter.onTestBegin(testOptions, testResult);

        // If the delegate answers false it takes over and must call continueTest() itself. With no
        // delegate, or a true answer, the suite starts at once.
        if (!askDelegateToStart()) {
            continueTest();
        }
    }

    /**
     * Constructs a complete configuration that will enable or disable optional features based upon
     * caller input. Any caller-specific feature requirements should be configured here.
     */
    private SpeedTestConfig buildConfig(ConnectionTestOptions testOptions) {
        // Starts from the engine source's loaded config through copy(). A single-threaded test
        // pins both engine configs to one download and one upload thread and turns off v3
        // connection scaling in both directions.
        SpeedTestConfig config = engineSource.getConfig().copy();
        if (testOptions.isSingleThreadedTest()) {
            config.getSuiteConfig().setDownloadThreadCount(1);
            config.getSuiteConfig().setUploadThreadCount(1);
            config.getV3Config().setDownloadThreadCount(1);
            config.getV3Config().setUploadThreadCount(1);
            config.getV3Config().setDownloadConnectionScalingEnabled(false);
            config.getV3Config().setUploadConnectionScalingEnabled(false);
        }
        return config;
    }

    /**
     * Result callbacks tied to the result that is current when they are made. onResult hops to the
     * executor, and onTick does nothing.
     */
    private TestResultCallbacks createTestCallbacks() {
        return new TestResultCallbacks() {

            // Snapshot of the current result, compared by identity in pushIfCurrent.
            final SpeedTestResult result = testResult;

            @Override
            public void onResult() {
                // Posted rather than run inline so the push happens on the executor's thread.
                // Another test may have replaced testResult by the time it runs.
                executor.execute(this::pushIfCurrent);
            }

            private void pushIfCurrent() {
                // Passes only while no newer test has replaced testResult; otherwise the stale
                // result is dropped.
                if (result == testResult) {
                    pushTestResult();
                }
            }

            @Override
            public void onTick() {}
        };
    }

    /**
     * Returns true only when a delegate exists and answers false to shouldStartStage. The caller
     * then does not call continueTest(), so the suite stays paused.
     */
    private boolean askDelegateForStage(int stageId) {
        boolean resume = false;
        // Read once into a local so setDelegate() between the check and the call cannot null it.
        // Without a delegate nothing holds the test, so the caller continues.
        SpeedTestDelegate currentDelegate = delegate;
        if (currentDelegate != null) {
            resume = !currentDelegate.shouldStartStage(this, stageId);
        }
        return resume;
    }

    /**
     * Same rule as askDelegateForStage but asks shouldStartTest. For example, no delegate gives
     * false, so startTest continues at once.
     */
    private boolean askDelegateToStart() {
        boolean resume = false;
        SpeedTestDelegate currentDelegate = delegate;
        if (currentDelegate != null) {
            resume = !currentDelegate.shouldStartTest(this);
        }
        return resume;
    }

    /**
     * Ensure that the server source is ready to provide a selection
     *
     * @return True when it is ready to provide a selection, false otherwise.
     */
    private boolean prepareServers() {
        // A loaded config marks servers ready right away, even if a server callback is still
        // registered; that callback then finds itself no longer current only once it clears
        // itself.
        if (engineSource.isConfigLoaded()) {
            serversReady = true;
        } else if (!serversReady) {
            // Registers at most one waiting callback. Repeated prepareAll() calls while waiting
            // reuse it instead of adding more.
            if (serverPrepareCallback == null) {
                // Set up local callback to wait for the servers to be ready.
                serverPrepareCallback = new EngineState.EngineCallback() {

                    private void fail(Exception e) {
                        serverPrepareCallback = null;
                        handleError(
                                0,
                                SpeedTestError.builder()
                                        .setType(ErrorType.COULD_NOT_DOWNLOAD_SERVERS)
                                        .setStage(Stage.PREPARATION)
                                        .setException(e)
                                        .build(),
                                false);
                    }

                    private void succeed() {
                        serverPrepareCallback = null;
                        serversReady = true;
                        continueEngineSetup();
                    }

                    @Override
                    public void onError(Exception e) {
                        // Ignores events once the field has been cleared or replaced, for example
                        // after a later prepareServers() has given up on this callback.
                        if (serverPrepareCallback != this) {
                            return;
                        }
                        runLocked(() -> fail(e));
                    }

                    @Override
                    public void onStart() {
                        if (serverPrepareCallback != this) {
                            return;
                        }
                        runLocked(this::succeed);
                    }
                };
                // Readiness is reported later through onStart, which calls continueEngineSetup and
                // re-runs prepareAll().
                engineSource.addCallback(serverPrepareCallback);
            }
        }
        return serversReady;
    }

    /**
     * Ensure that the extra engine prep is ready to go. Starts async steps if necessary.
     *
     * @return True when the engine can be started, False otherwise.
     */
    private boolean prepareTestEngine() {
        // If we have a viable server selection, ensure the engine is ready to fly
        if (serverPreparer.getCurrentSelection() != null) {
            // Any current selection counts as prepared, and the flag then stays true.
            enginePrepared = true;
        } else if (!enginePrepared) {
            // Only one server request is outstanding at a time. Its success re-enters
            // continueEngineSetup, and its failure goes to handleError with
            // PREPARING_CURRENT_TEST.
            if(enginePrepareCallback == null) {
                enginePrepareCallback = new ServerListenerHost.Callback() {

                    private boolean isCurrent() {
                        return enginePrepareCallback == this;
                    }

                    private void fail(Exception e) {
                        handleError(
                                0,
                                SpeedTestError.builder()
                                        .setType(ErrorType.PREPARING_CURRENT_TEST)
                                        .setStage(Stage.PREPARATION)
                                        .setException(e)
                                        .build(),
                                false);
                    }

                    private void succeed() {
                        enginePrepared = true;
                        continueEngineSetup();
                    }

                    @Override
                    public void onFailure(Exception e) {
                        if (!isCurrent()) {
                            return;
                        }
                        // Cleared before the batched work so that a second event from the same
                        // request is ignored.
                        enginePrepareCallback = null;
                        runLocked(() -> fail(e));
                    }

                    @Override
                    public void onSuccess(List<TestServer> servers) {
                        if (!isCurrent()) {
                            return;
                        }
                        enginePrepareCallback = null;
                        runLocked(this::succeed);
                    }
                };
                // The request answers through onSuccess or onFailure above, and either may arrive
                // after this method has returned false.
                serverPreparer.requestServers(enginePrepareCallback);
            }
        }
        return enginePrepared;
    }


    /**
     * Returns true at once if the libraries are already loaded. Otherwise it registers a fresh
     * listener, replacing any earlier one, and returns false; the load notice then resumes engine
     * setup or fails with INIT_ENGINE.
     */
    private boolean initNativeLibs() {
        if (app.isLoadSuccess()) {
            return true;
        }

        engineInitListener = new EventListener<NativeLibraryLoader>() {
            @Override
            public void onEvent(NativeLibraryLoader config) {
                // Only the most recently registered listener acts. Earlier ones left over from
                // repeated prepareAll() calls return here.
                if (engineInitListener != this) {
                    return;
                }

                engineInitListener = null;
                if (!config.isLoadSuccess()) {
                    handleError(0, SpeedTestError.builder().setType(ErrorType.INIT_ENGINE).setStage(Stage.PREPARATION).setException(new Exception("Native Libraries Not Loaded")).build(), false);
                } else {
                    // The notice arrives outside any public entry point, so it opens its own batch
                    // like runLocked does.
                    callbackDispatcher.beginBatch();
                    try {
                        continueEngineSetup();
                    } finally {
                        callbackDispatcher.endBatch();
                    }
                }
            }
        };
        app.requestLoadedNotice(engineInitListener);
        return false;
    }

    /**
     * Ensures that all of the functions to prepare a test have been completed.
     *
     * @return True when all operations have been completed, false otherwise.
     */
    private boolean prepareAll() {
        // Uses the non-short-circuit & so all three steps are started on every call; with &&, a
        // false from initNativeLibs would keep server and engine preparation from starting. The
        // result is true only when all three are ready.
        return initNativeLibs()
                & prepareServers()
                & prepareTestEngine();
    }

    /**
     * Ensures that the server source is ready to provide a selection. Loads the selection into
     * serverSelection when it becomes available.
     *
     * @return true when a server selection is loaded, false otherwise.
     */
    private boolean loadTestServer() {
        // While servers are not ready the handler registers itself. onStart() then
        // re-enters through continueTestPreparation().
        if (!engineSource.isConfigLoaded()) {
            engineSource.addCallback(this);
        } else {
            // With the config loaded, a selection that already exists is used straight away. A
            // null selection triggers a server request, and the method returns false.
            serverSelection = serverPreparer.getCurrentSelection();
            if (serverSelection == null) {
                // Each call that finds no selection builds a new callback, replacing any earlier
                // one, and only the stored one acts. Success re-enters continueTestPreparation,
                // which calls this method again to read the now-available selection.
                testPrepareCallback = new ServerListenerHost.Callback() {

                    private boolean isCurrent() {
                        return testPrepareCallback == this;
                    }

                    private void fail(Exception e) {
                        handleError(
                                0,
                                SpeedTestError.builder()
                                        .setType(ErrorType.PREPARING_CURRENT_TEST)
                                        .setStage(Stage.PREPARATION)
                                        .setException(e)
                                        .build(),
                                false);
                    }

                    private void succeed() {
                        continueTestPreparation();
                    }

                    @Override
                    public void onFailure(Exception e) {
                        if (!isCurrent()) {
                            return;
                        }
                        testPrepareCallback = null;
                        runLocked(() -> fail(e));
                    }

                    @Override
                    public void onSuccess(List<TestServer> servers) {
                        if (!isCurrent()) {
                            return;
                        }
                        testPrepareCallback = null;
                        runLocked(this::succeed);
                    }
                };
                // The answer comes back through onSuccess or onFailure, and
                // continueTestPreparation only proceeds if the state is still PREPARING_TEST.
                serverPreparer.requestServers(testPrepareCallback);
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * The guard ensures a late or repeated completion after an error or a test start does not
     * announce readiness twice.
     */
    private void onEngineReady() {
        if (state != TestState.PREPARING_ENGINE) {
            return;
        }

        setState(TestState.ENGINE_READY);
        callbackDispatcher.onStart();
    }

    /**
     * Clears the old selection first so that loadTestServer must load a current one. If loading is
     * synchronous the test starts now; otherwise it resumes through continueTestPreparation.
     */
    private void beginTest(ConnectionTestOptions params) {
        setState(TestState.PREPARING_TEST);
        serverSelection = null;
        if (loadTestServer()) {
            startPreparedTest(params);
        } else {
            // The state is still PREPARING_TEST when the method is waiting on servers; in that
            // case listeners receive onCancel while the wait continues.
            if (state == TestState.PREPARING_TEST) {
                callbackDispatcher.onCancel();
            }
        }
    }

    /**
     * The guard drops a resumption that arrives after an error or cancel has moved the state on.
     */
    private void startPreparedTest(ConnectionTestOptions params) {
        if (state != TestState.PREPARING_TEST) {
            return;
        }

        setState(TestState.TEST_READY);
        resetSpeeds();
        startTest(params);
    }

    /**
     * Runs at most once per failure, because later calls see ERROR and return. It clears the
     * pending test and engine callbacks, stops the suite and stats, and then reports to the
     * reporter, the event reporter and the listeners.
     */
    private void handleError(int stageRunning, SpeedTestError error, boolean cancel) {
        // Guards against a second report when, for example, a stage failure and a cancel both
        // arrive.
        if (state == TestState.ERROR) {
            return;
        }
        setState(TestState.ERROR);
        // Nulling these makes any server request still in flight ignore its answer. The server and
        // native-library callbacks are left as they are.
        testPrepareCallback = null;
        enginePrepareCallback = null;

        // The reporter receives the error as passed in, before the null and missing-exception
        // cases below are filled in.
        reporter.onTestError(error, testResult);

        // Must run before releaseEngine, because it reads the suite from engine and that field is
        // nulled there.
        saveSuiteSession();
        releaseEngine(cancel);
        config = null;
        statsCollector.stop();

        // A null error becomes UNKNOWN, with its stage mapped from stageRunning. An error without
        // an exception gets a placeholder exception so forwardError always has one.
        if (error == null) {
            Logger.logException(new Exception("SpeedTestHandler: no error given"));
            error = SpeedTestError.builder()
                    .setStage(Stage.getErrorStage(stageRunning))
                    .setType(ErrorType.UNKNOWN)
                    .setException(new Exception("No error provided"))
                    .build();
        } else if (error.getException() == null) {
            Logger.logWarning("TestEngine", "Error missing exception");
            error = error.toBuilder()
                    .setException(new Exception("Error without exception provided"))
                    .build();
        }

        eventReporter.forwardError(stageRunning, stageSource.getCurrent(), error.getException());

        callbackDispatcher.onError(error);
    }

    /**
     * Stage 2 has its own slot and any other id, including 1, 3 or 0, reads the stage1 slot.
     */
    private double getSpeedForStage(int id) {
        return (id == 2) ? stage2Speed : stage1Speed;
    }

    private double getLatencyForStage(int id) {
        return (id == 2) ? stage2Latency : stage1Latency;
    }

    /**
     * Copies the suite status name into the result's ISP and forwards the status snapshot. It does
     * nothing when there is no suite or no status.
     */
    private void saveSuiteSession() {
        SpeedTestSuite suite = engine;
        if (suite != null) {
            InterfaceInfo status = suite.getStatus();
            if (status != null) {
                testResult.setIsp(status.getName());
                eventReporter.forwardSnapshot(status);
            }
        }
    }

    /**
     * Used when the handler itself is registered on engineSource, which happens in loadTestServer
     * while the config is not yet loaded.
     */
    private void handleServerError(Exception e) {
        handleError(
                0,
                SpeedTestError.builder()
                        .setType(ErrorType.COULD_NOT_DOWNLOAD_SERVERS)
                        .setStage(Stage.PREPARATION)
                        .setException(e)
                        .build(),
                false);
    }

    /**
     * Wraps work coming from outside callbacks in a dispatcher batch. endBatch runs in finally, so
     * an exception cannot leave the queue suspended.
     */
    private void runLocked(Runnable runnable) {
        callbackDispatcher.beginBatch();
        try {
            runnable.run();
        } finally {
            callbackDispatcher.endBatch();
        }
    }

    private void setState(TestState newState) {
        logStateChange(newState, state);
        state = newState;
    }

    /**
     * Re-entry point for every asynchronous preparation step. It does nothing unless the handler
     * is still preparing the engine, and it re-runs all three checks so the last one to finish
     * makes the engine ready.
     */
    private void continueEngineSetup() {
        if (state == TestState.PREPARING_ENGINE && prepareAll()) {
            onEngineReady();
        }
    }

    /**
     * Re-entry point after the server config or selection arrives, used by onStart and
     * testPrepareCallback. It starts the test only once a selection is loaded.
     */
    private void continueTestPreparation() {
        if (state != TestState.PREPARING_TEST || !loadTestServer()) {
            return;
        }

        // Reads the options again from stageSource at this point rather than keeping the ones the
        // test began with.
        startPreparedTest(stageSource.getCurrent());
    }

    private void pushTestResult() {
        // Forward final test result
        callbackDispatcher.onResult(testResult);
    }

    /**
     * Normal end of a suite. Saves its session, drops config and engine, stops stats, and reports
     * completion.
     */
    private void onSuiteCompleteSuccess() {
        Log.v(TAG, "onSuiteCompleteSuccess()");
        saveSuiteSession();
        config = null;
        // Stop and delete engine for recreation when test needing it gets executed.
        releaseEngine(false);
        statsCollector.stop();

        reporter.onTestCompleted(testResult);
        // Returns to ENGINE_READY rather than IDLE, so startTest() can run again without another
        // prepareEngine(); the preparation flags stay set.
        setState(TestState.ENGINE_READY);

        eventReporter.forwardComplete(testResult, stageSource.getCurrent());
        callbackDispatcher.onSuiteDone();
    }

    /**
     * Reruns the test on the same selection and the same testResult with the HTTP engine.
     * Releasing first nulls suiteListener, so the failed suite's remaining events are dropped.
     */
    private void startFallbackTest() {
        // Keep the currently selected server and run it again on the HTTP engine
        releaseEngine(false);
        // Consumed and cleared by the next createEngine call.
        fallback = true;
        createEngine(testResult.getResultGuid(), serverSelection);
        eventReporter.forwardEvent(testResult.getProtocol());
        engine.start();
    }


    private void logStateChange(TestState newState, TestState oldState) {
        Log.d(TAG, String.format("SpeedTestHandler: state update: new: %s, old: %s", newState, oldState));
    }

    private void resetSpeeds() {
        stage2Speed = 0;
        stage1Speed = 0;
        stage2Latency = 0;
        stage1Latency = 0;
    }

    private void setSpeedForStage(double speed, int stage) {
        if (stage == 2) {
            stage2Speed = speed;
        } else {
            stage1Speed = speed;
        }
    }

    private void setLatencyForStage(double latency, int stage) {
        if (stage == 2) {
            stage2Latency = latency;
        } else {
            stage1Latency = latency;
        }
    }

    /**
     * States are stored only through setState, which also logs each change.
     */
    protected enum TestState {
        /**
         * The starting state--nothing is executing
         */
        IDLE,

        /**
         * Engine in preparation phase.
         */
        PREPARING_ENGINE,

        /**
         * Engine is ready to test.
         */
        ENGINE_READY,

        /**
         * Waiting for the test server selection.
         */
        PREPARING_TEST,

        /**
         * Set by startPreparedTest just before the config, result and engine for a test are built.
         */
        TEST_READY,

        /**
         * The handler stopped on an error. prepareEngine() moves it out of this state.
         */
        ERROR
    }

    /**
     * Receives the suite's events. Each handler first checks that it is still the current
     * suiteListener, since releaseEngine nulls the field and createEngine replaces it.
     */
    class SuiteListener implements SuiteEventListener {
        @Override
        public void onStageStarted(int stage) {
            // Events from a released or replaced suite stop here.
            if (suiteListener != this) {
                return;
            }

            // Opens a batch so the stage start reaches listeners through the dispatcher queue
            // together with any other events raised in the same handler.
            callbackDispatcher.beginBatch();
            try {
                SpeedTestHandler.this.stage = stage;
                eventReporter.forwardId(stage);
                callbackDispatcher.onStageStart(stage);
            } finally {
                callbackDispatcher.endBatch();
            }
        }

        @Override
        public void onSuiteStarted(SuiteSummary.Kind kind, SuiteSummary summary) {}

        @Override
        public void onSuiteIdle() {}

        @Override
        public void onTestComplete(int stage, PingResult result) {
            if (suiteListener != this) {
                return;
            }

            PingResult adapted = PingResultAdapter.adapt(result);

            callbackDispatcher.beginBatch();
            try {
                Log.i(TAG, "onTestComplete " + stage);

                SuiteSummary suiteSummary = adapted.getSummary();

                // Reset before the switch, so a cancel from this point on reports stage 0 until
                // the next stage starts.
                SpeedTestHandler.this.stage = 0;
                // Stage 2 fills the download fields, 1 the latency fields and 3 the upload fields.
                // Each stage's summary is of the latency it timed: the latency stage's is the idle
                // ping (idlePingStats, stored as idle_ping*), the download's the download
                // ping (downloadPingStats, stored as download_ping*). Any other id is only forwarded.
                switch (stage) {
                    case 2: {
                        long downloadBytesPerSecond = adapted.getBytesPerSecond();
                        // Negative rates are stored as 0; for example, -1 becomes 0.
                        testResult.setDownloadBytesPerSecond(Math.max(0, downloadBytesPerSecond));
                        testResult.setDownloadResults(adapted.getResults());
                        testResult.setDownloadComplete(true);
                        testResult.setPacketsSent(adapted.getServerPort());

                        if (suiteSummary != null) {
                            testResult.setDownloadPingStats(
                                    SpeedTestResult.roundThroughput(suiteSummary.getMean()),
                                    SpeedTestResult.roundThroughput(suiteSummary.getMedian()),
                                    SpeedTestResult.roundThroughput(suiteSummary.getMaximum()),
                                    (float) suiteSummary.getSpread());
                        }

                        break;
                    }
                    case 1: {
                        // Divides the reported jitter by 1000; for example, 2500 is stored as 2.5.
                        testResult.setLatencyJitterMs(adapted.getJitter() / 1000f);
                        List<Double> jitterSamples = new LinkedList<>();
                        // Collects latency.pings from the stage JSON. If the JSON does not parse
                        // or the path is missing, an empty sample list is stored.
                        Result2<JSONObject> subtestJsonResult = JsonUtils.parseJsonObject(adapted.getJson());
                        if (subtestJsonResult.hasValue()) {
                            JSONObject subtestJson = subtestJsonResult.getValue();
                            Result2<JSONArray> pingsArrayResult = JsonUtils.getByPath(subtestJson, JSONArray.class, "latency", "pings");
                            if (pingsArrayResult.hasValue()) {
                                JSONArray pingsArray = pingsArrayResult.getValue();
                                // Entries for which no Number is returned are skipped, so the list
                                // can be shorter than the array.
                                for (int i = 0; i < pingsArray.length(); ++i) {
                                    Result2<Number> pingResult = JsonUtils.getOptionalFromArray(pingsArray, Number.class, i);
                                    if (pingResult.hasValue()) {
                                        jitterSamples.add(pingResult.getValue().doubleValue());
                                    }
                                }
                            }
                        }
                        testResult.setJitterSamples(jitterSamples);
                        // Same scaling as jitter; for example, 12345 becomes 12.345 before
                        // roundThroughput.
                        testResult.setLatencyMs(SpeedTestResult.roundThroughput((double) adapted.getLatency() / 1000d));

                        if (suiteSummary != null) {
                            testResult.setIdlePingStats(
                                    SpeedTestResult.roundThroughput(suiteSummary.getMean()),
                                    SpeedTestResult.roundThroughput(suiteSummary.getMedian()),
                                    SpeedTestResult.roundThroughput(suiteSummary.getMaximum()),
                                    (float) suiteSummary.getSpread());
                        }

                        testResult.setLatencyComplete(true);
                        break;
                    }
                    case 3: {
                        long uploadBytesPerSecond = adapted.getBytesPerSecond();
                        testResult.setUploadBytesPerSecond(Math.max(0, uploadBytesPerSecond));
                        testResult.setUploadResults(adapted.getResults());
                        testResult.setUploadComplete(true);
                        testResult.setPacketsReceived(adapted.getClientPort());

                        if (suiteSummary != null) {
                            testResult.setUploadStats(
                                    SpeedTestResult.roundThroughput(suiteSummary.getMean()),
                                    SpeedTestResult.roundThroughput(suiteSummary.getMedian()),
                                    SpeedTestResult.roundThroughput(suiteSummary.getMaximum()),
                                    (float) suiteSummary.getSpread());
                        }

                        break;
                    }
                }
                // Every stage id, including ones the switch ignores, is forwarded to both the
                // event reporter and the listeners.
                eventReporter.forwardStageComplete(stage, adapted);
                callbackDispatcher.onStageComplete(stage, adapted);

                // Same delegate gate as at test start. A false answer leaves the suite paused until
                // continueTest().
                if (!askDelegateForStage(stage)) {
                    continueTest();
                }
            } finally {
                callbackDispatcher.endBatch();
            }
        }

        /**
         * Expects networkName to be a JSON object with mClockType and mMonotonicType strings. If
         * it is not, the JSON error is logged and nothing reaches the reporter.
         */
        private void applyClockConfig(String networkName) {
            // Try to interpret the incoming configuration values as clock restrictions
            try {
                JSONObject json = new JSONObject(networkName);
                String clock = json.getString("mClockType");
                String monotonicClock = json.getString("mMonotonicType");
                reporter.onInvalidClockTick(clock, monotonicClock);
            } catch (JSONException e) {
                Logger.logException(new Exception("Invalid suite notice", e));
            }
        }

        @Override
        public void onSuiteNotice(int cxId, String networkName) {
            if (suiteListener != this) {
                return;
            }

            callbackDispatcher.beginBatch();
            try {
                // Stored whether or not it parses as JSON in applyClockConfig.
                testResult.setNetworkName(networkName);
                applyClockConfig(networkName);
            } finally {
                callbackDispatcher.endBatch();
            }
        }

        @Override
        public void onStageProgress(int stage, PingResult result) {
            if (suiteListener != this) {
                return;
            }

            PingResult adapted = PingResultAdapter.adapt(result);

            // Both previous values come from the per-stage slots, so stages other than 2 share one
            // pair.
            double previousSpeed = getSpeedForStage(stage);
            double previousLatency = getLatencyForStage(stage);
            double newSpeed = adapted.getSpeed();

            double speedChange = Math.abs(previousSpeed - newSpeed);

            if (speedChange >= initialValue) {
                setSpeedForStage(adapted.getSpeed(), stage);
            }


            double newLatency = adapted.getSpeed();

            double latencyChange = Math.abs(previousLatency - newLatency);
            // A sample is recorded when there is no stored value yet (0 after resetSpeeds, so the
            // first progress of a test always records) or when the change reaches changeThreshold.
            // Stage 2 records ping samples, stage 3 throughput samples, and other stages only
            // update the stored value.
            if (previousSpeed >= 0 && (previousLatency <= 0 || latencyChange >= changeThreshold)) {
                if (stage == 2) {
                    testResult.addPingSample((float) newLatency, adapted.getElapsed());
                } else if (stage == 3) {
                    testResult.addThroughputSample((float) newLatency, adapted.getElapsed());
                }

                setLatencyForStage(newLatency, stage);
            }

            callbackDispatcher.beginBatch();
            try {
                // Any progress marks the test, which blocks an HTTP fallback in shouldFallback
                // from then on.
                testParams.markFailed(stage, adapted);
                callbackDispatcher.onStageResult(stage, adapted);
            } finally {
                callbackDispatcher.endBatch();
            }
        }

        @Override
        public void onSuiteFinished() {
            if (suiteListener != this) {
                return;
            }
            callbackDispatcher.beginBatch();
            try {
                onSuiteCompleteSuccess();
            } finally {
                callbackDispatcher.endBatch();
            }
        }

        @Override
        public void onSuiteData(int stage, String extra1, SuiteData suiteData) {
            if (suiteListener != this) {
                return;
            }

            callbackDispatcher.beginBatch();
            try {
                // The session data's region is stored as the external IP and the interface name as
                // the internal IP.
                testResult.setExternalIp(suiteData.getRegion());
                InterfaceInfo interfaceInfo = suiteData.getInterfaceInfo();
                // A missing interface is stored as an empty internal IP.
                testResult.setInternalIp(interfaceInfo == null ? "" : interfaceInfo.getName());
                eventReporter.forwardSession(suiteData);
            } finally {
                callbackDispatcher.endBatch();
            }
        }

        @Override
        public void onStageFailed(int stage, int errorCode, Exception e) {
            if (suiteListener != this) {
                return;
            }

            callbackDispatcher.beginBatch();
            try {
                // A failure either reruns on HTTP through startFallbackTest or ends the test
                // through handleError with the mapped error type and stage.
                Log.w(TAG, String.format("Current stage \"%s\" did not succeed.", SpeedTestRunner.stageName(stage)));

                SpeedTestError error = SpeedTestError.builder()
                        .setType(ErrorType.byCode(errorCode))
                        .setStage(Stage.getErrorStage(stage))
                        .setException(e)
                        .build();

                // Reset before handling, so any later cancel reports stage 0.
                SpeedTestHandler.this.stage = 0;
                // Fallback is taken only for a TCP test whose latency stage failed before any
                // progress, on a server with a non-null name; every other failure becomes an
                // error.
                if (testParams.shouldFallback(error.getStage())) {
                    startFallbackTest();
                } else {
                    handleError(stage, error, false);
                }
            } finally {
                callbackDispatcher.endBatch();
            }
        }
    }

    /**
     * Locks all callbacks in with batch begin / end
     */
    private static class CallbackDispatcher implements DispatchCallbacks {

        /**
         * Runs each queued runnable directly. beginBatch suspends and endBatch resumes this queue,
         * and event methods below enqueue through it.
         */
        private final SuspendableQueue<Runnable> queue = new SuspendableQueue<Runnable>() {
            @Override
            protected void process(Runnable runnable) {
                runnable.run();
            }

        };

        /**
         * Final receiver of every event. onListener, hasListener and removeListener reach it
         * directly, without going through the queue.
         */
        private final CallbackTarget target = new CallbackTarget();

        private void forwardError(SpeedTestError error) {
            target.onError(error);
        }

        private void forwardConfig(SpeedTestConfig config) {
            target.onConfig(config);
        }

        private void forwardStageComplete(int stage, PingResult result) {
            target.onStageComplete(stage, result);
        }

        private void forwardResult(SpeedTestResult result) {
            target.onResult(result);
        }

        private void forwardStageResult(int stage, PingResult result) {
            target.onStageResult(stage, result);
        }

        private void forwardStageStart(int stage) {
            target.onStageStart(stage);
        }

        /**
         * Calls can nest; for example, onTestComplete opens a batch and then continueTest opens
         * another inside it.
         */
        public void beginBatch() {
            queue.suspend();
        }

        public void endBatch() {
            queue.resume();
        }

        @Override
        public void onCancel() {
            queue.enqueue(target::onCancel);
        }

        @Override
        public void onError(SpeedTestError error) {
            queue.enqueue(() -> forwardError(error));
        }

        @Override
        public void onStart() {
            queue.enqueue(target::onStart);
        }

        /**
         * Listener registration bypasses the queue, so it takes effect immediately, even inside a
         * batch.
         */
        @Override
        public void onListener(ServerSource source) {
            target.onListener(source);
        }

        @Override
        public void onEnd() {
            queue.enqueue(target::onEnd);
        }

        @Override
        public void onStageStart(int stage) {
            queue.enqueue(() -> forwardStageStart(stage));
        }

        @Override
        public void onStageComplete(int stage, PingResult result) {
            queue.enqueue(() -> forwardStageComplete(stage, result));
        }

        @Override
        public void onStageResult(int stage, PingResult result) {
            queue.enqueue(() -> forwardStageResult(stage, result));
        }

        @Override
        public boolean hasListener(ServerSource source) {
            return target.hasListener(source);
        }

        @Override
        public void onResult(SpeedTestResult result) {
            queue.enqueue(() -> forwardResult(result));
        }

        @Override
        public void onSuiteDone() {
            queue.enqueue(target::onSuiteDone);
        }

        @Override
        public void onConfig(SpeedTestConfig config) {
            queue.enqueue(() -> forwardConfig(config));
        }
    }

    /*
     * ================================================================================
     * || THESE METHODS ARE TO PROVIDE CALLERS WITH THE CURRENT VERSION OF THEIR PARAMS |
     * ================================================================================
     */

    protected SpeedTestConfig getConfigValue() {
        // Null outside a running test, because handleError and onSuiteCompleteSuccess both clear
        // it.
        return this.config;
    }

    protected TestState getState() {
        return state;
    }

    protected SuiteEventListener getSuiteListener() {
        return this.suiteListener;
    }

    /**
     * Returns null while no selection is loaded, for example right after beginTest clears it.
     */
    public TestServer getCurrentServer() {

        if (serverSelection == null) {
            return null;
        }

        return serverSelection.getPrimaryServer();
    }

    public SpeedTestResult getCurrentResult() {
        return this.testResult;
    }

    /**
     * Reached only while the handler is registered on engineSource by loadTestServer. The failure
     * is reported as a server download error.
     */
    @Override
    public void onError(final Exception e) {
        runLocked(() -> handleServerError(e));
    }

    /**
     * Reached when engineSource has loaded its config; test preparation then resumes if still in
     * PREPARING_TEST.
     */
    @Override
    public void onStart() {
        runLocked(this::continueTestPreparation);
    }

    public void cancelTest(String reason) {
        callbackDispatcher.beginBatch();
        try {
            // Passes the running stage and cancel=true, so the suite is both stopped and
            // cancelled. If the handler is already in ERROR, nothing happens.
            handleError(stage, SpeedTestError.builder()
                    .setStage(Stage.UNKNOWN)
                    .setType(ErrorType.TEST_CANCELLED)
                    .setException(new CancelledException(reason)).build(), true);
        } finally {
            callbackDispatcher.endBatch();
        }
    }

    public void addListener(ServerSource listener) {
        callbackDispatcher.onListener(listener);
    }

    public boolean hasListener(ServerSource listener) {
        return callbackDispatcher.hasListener(listener);
    }

    /** The listener hears no more events from this handler. */
    public void removeListener(ServerSource listener) {
        // Goes to the target directly, like addListener, so removal is not delayed by a batch.
        callbackDispatcher.target.removeListener(listener);
    }

    public void setDelegate(SpeedTestDelegate delegate) {
        this.delegate = delegate;
    }

    public void prepareEngine() {
        callbackDispatcher.beginBatch();
        try {
            Log.d(TAG, "SpeedTestHandler:prepareEngine: mState=" + state);
            // Calls in any other state are ignored, including while already preparing or testing.
            if (state == TestState.IDLE || state == TestState.ERROR) {
                setState(TestState.PREPARING_ENGINE);
                // Sent before preparation starts, so listeners hear it ahead of any onStart or
                // onError from this call.
                callbackDispatcher.onEnd();
                // A true result means everything was already ready; otherwise the pending
                // callbacks finish the work through continueEngineSetup.
                if (prepareAll()) {
                    onEngineReady();
                }
            }
        } finally {
            callbackDispatcher.endBatch();
        }
    }

    /**
     * Starts a test with the current options. Does nothing unless prepareEngine has made the
     * engine ready.
     */
    public void startTest() {
        // The options come from stageSource at call time.
        callbackDispatcher.beginBatch();
        try {
            if (state == TestState.ENGINE_READY) {
                beginTest(stageSource.getCurrent());
            }
        } finally {
            callbackDispatcher.endBatch();
        }
    }

    /**
     * Lets the current suite go on with its next step.
     */
    public void continueTest() {
        callbackDispatcher.beginBatch();
        try {
            // Calls start() on the suite after the delegate has held it, and does nothing when no
            // suite exists, such as after an error or completion.
            SpeedTestSuite suite = engine;
            if (suite != null) {
                suite.start();
            }
        } finally {
            callbackDispatcher.endBatch();
        }
    }

    /**
     * Per-engine facts used to decide on an HTTP fallback. createEngine resets it and sets the
     * server and protocol, and onStageProgress marks it.
     */
    private static class TestParams {
        private TestServer server;
        private SpeedTestResult.Protocol protocol;
        /**
         * Becomes true on the first progress report and blocks fallback from then on.
         */
        private boolean failed;

        private TestParams() {
            this.protocol = SpeedTestResult.Protocol.Http;
            this.failed = false;
        }

        void reset() {
            this.server = null;
            this.protocol = SpeedTestResult.Protocol.Http;
            this.failed = false;
        }

        void setServer(TestServer server) {
            this.server = server;
        }

        void setProtocol(SpeedTestResult.Protocol protocol) {
            this.protocol = protocol;
        }

        void markFailed(int stage, PingResult result) {
            // Once any stage has reported progress, a fallback should not occur
            failed = true;
        }

        /**
         * Each check returns false early; all must pass: TCP protocol, LATENCY error stage, no
         * progress yet, a server and a non-null server name.
         */
        boolean shouldFallback(Stage errorStage) {
            if (protocol != SpeedTestResult.Protocol.Tcp) {
                return false;
            }

            if (errorStage != Stage.LATENCY) {
                return false;
            }

            if (failed) {
                return false;
            }

            if (server == null) {
                return false;
            }

            return server.getName() != null;
        }
    };

    /*
     ============================================================================
     || THE FOLLOWING ARE FUNCTIONS TO LAUNCH THE TWO TYPES OF TEST ENGINE        |
     ============================================================================
     */

    /**
     * Create a new engine and supporting objects for starting a new speedtest.
     */
    private void createEngine(String resultGuid, ServerSelection2 serverSelection) {
        // The primary server is used by the HTTP engine; the TCP engine gets the full server list.
        TestServer selectedServer = serverSelection.getPrimaryServer();
        String connectionString = selectedServer.getHostAndPort();
        selectedServer.getId();
        // Reads and clears the one-shot fallback flag, so only the engine built right after
        // startFallbackTest uses HTTP.
        boolean useFallback = fallback;
        fallback = false;

        SpeedTestResult.Protocol activeProtocol;
        TestServer potentialServer = selectedServer;

        // Reset per engine, so the progress mark and protocol do not carry over from a failed TCP
        // suite into its HTTP rerun.
        testParams.reset();
        testParams.setServer(potentialServer);

        // Must be assigned before either factory call, since both pass the suiteListener field to
        // the new suite.
        suiteListener = new SuiteListener();
        // TCP is chosen when not falling back and the server has a host-and-port string; otherwise
        // HTTP is used.
        if (!useFallback && connectionString != null) {
            engine = createTcpEngine(executor, resultGuid, serverSelection.getServers(), config);
            activeProtocol = SpeedTestResult.Protocol.Tcp;
            Log.d(TAG, "v3 engine selected");
        } else {
            engine = createSpeedEngine(executorService, resultGuid, potentialServer, config);
            activeProtocol = SpeedTestResult.Protocol.Http;
            Log.d(TAG, "v2 engine selected, fallback=" + useFallback);
        }

        testParams.setProtocol(activeProtocol);
        testResult.setProtocol(activeProtocol);
    }

    /**
     * Builds the HTTP suite from the suite config, running on the thread pool and reporting to the
     * current suiteListener.
     */
    protected SpeedTestSuite createSpeedEngine(
            ExecutorService threadPool,
            final String cxId,
            TestServer server,
            SpeedTestConfig config) {
        return engineFactory.create(
                threadPool,
                cxId,
                config.getSuiteConfig(),
                server,
                suiteListener);
    }

    /**
     * Builds the TCP suite from the v3 config and the whole server list, running on the executor
     * and reporting to the current suiteListener.
     */
    protected SpeedTestSuite createTcpEngine(
            Executor executor,
            final String cxId,
            List<TestServer> servers,
            SpeedTestConfig config) {
        return engineFactory.create(
                executor,
                cxId,
                servers,
                config.getV3Config(),
                suiteListener,
                latencyProvider);
    }
}
