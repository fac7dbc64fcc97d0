/*
 * Runs a speed-test suite for the UI: it listens to the SpeedTestHandler, keeps the suite's
 * progress in mState, and relays stage readings and suite events to every UserSuiteEngineListener
 * through mListeners. Requests from the view decide when the engine is started, continued,
 * cancelled or prepared again. The ForegroundServiceManager is started in prepare or test mode and
 * stopped on a result or an error. Between onStart and onStop each finished stage waits for the
 * view's transition callback before continueTest runs; while the view is hidden the stage moves on
 * at once.
 */
package com.dranenor.mobile4.app;

import com.dranenor.delegates.SpeedTestDelegate;
import com.dranenor.error.ErrorType;
import com.dranenor.error.SpeedTestError;
import com.dranenor.framework.ListenerCollection;
import com.dranenor.framework.VisibleForTesting;
import com.dranenor.mobile4.app.fgs.ForegroundServiceManager;
import com.dranenor.mobile4.app.fgs.ServiceControls;
import com.dranenor.mobile4.screens.LoggingTransitionListener;
import com.dranenor.sharedsuite.DynamicAlgReading;
import com.dranenor.sharedsuite.PingResult;
import com.dranenor.sharedsuite.Reading;
import com.dranenor.sharedsuite.ServerConfig;
import com.dranenor.sharedsuite.ThroughputSample2;
import com.dranenor.sharedsuite.ThroughputStats;
import com.dranenor.sharedsuite.AggregatedMeasurement;
import com.dranenor.speedtestengine.ServerSource;
import com.dranenor.speedtestengine.SpeedTestHandler;
import com.dranenor.speedtestengine.SpeedTestResult;
import com.dranenor.speedtestengine.config.SpeedTestConfig;
import com.dranenor.tools.logging.EventLogger;
import com.dranenor.tools.logging.Logger;
import com.dranenor.view.viewscope.LifecycleObserver;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class UserSuiteEngine
        extends LoggingTransitionListener
        implements ServerSource, LifecycleObserver
{
    /**
     * Fans each UserSuiteEngineListener call out to every registered listener.
     */
    private static class SuiteListenerBroadcast extends ListenerCollection.ListOfListeners<UserSuiteEngineListener>
            implements UserSuiteEngineListener
    {
        public SuiteListenerBroadcast()
        {
            super(false);
        }

        @Override
        public void onResultIdReceived(final SpeedTestResult result)
        {
            // endIteration runs in finally, so it is paired with beginIteration even when a
            // listener throws. The exception still propagates, and the listeners after the one
            // that threw are not called. Every method in this class follows the same pattern.
            List<UserSuiteEngineListener> listeners = beginIteration();
            try {
                for (UserSuiteEngineListener listener : listeners) {
                    listener.onResultIdReceived(result);
                }
            } finally {
                endIteration(listeners);
            }
        }

        @Override
        public void onDownloadStageUpdate(final Reading progress)
        {
            List<UserSuiteEngineListener> listeners = beginIteration();
            try {
                for (UserSuiteEngineListener listener : listeners) {
                    listener.onDownloadStageUpdate(progress);
                }
            } finally {
                endIteration(listeners);
            }
        }

        @Override
        public void onDownloadStageCompleted(final Reading result)
        {
            List<UserSuiteEngineListener> listeners = beginIteration();
            try {
                for (UserSuiteEngineListener listener : listeners) {
                    listener.onDownloadStageCompleted(result);
                }
            } finally {
                endIteration(listeners);
            }
        }

        @Override
        public void onRestartSuite()
        {
            List<UserSuiteEngineListener> listeners = beginIteration();
            try {
                for (UserSuiteEngineListener listener : listeners) {
                    listener.onRestartSuite();
                }
            } finally {
                endIteration(listeners);
            }
        }

        @Override
        public void onErrorDuringTestDetected(final Exception error)
        {
            List<UserSuiteEngineListener> listeners = beginIteration();
            try {
                for (UserSuiteEngineListener listener : listeners) {
                    listener.onErrorDuringTestDetected(error);
                }
            } finally {
                endIteration(listeners);
            }
        }

        @Override
        public void onSuiteCompleted()
        {
            List<UserSuiteEngineListener> listeners = beginIteration();
            try {
                for (UserSuiteEngineListener listener : listeners) {
                    listener.onSuiteCompleted();
                }
            } finally {
                endIteration(listeners);
            }
        }

        @Override
        public void onCancelSuite()
        {
            List<UserSuiteEngineListener> listeners = beginIteration();
            try {
                for (UserSuiteEngineListener listener : listeners) {
                    listener.onCancelSuite();
                }
            } finally {
                endIteration(listeners);
            }
        }

        @Override
        public void onUploadStageCompleted(final Reading result)
        {
            List<UserSuiteEngineListener> listeners = beginIteration();
            try {
                for (UserSuiteEngineListener listener : listeners) {
                    listener.onUploadStageCompleted(result);
                }
            } finally {
                endIteration(listeners);
            }
        }

        @Override
        public void onPreparingSuite()
        {
            List<UserSuiteEngineListener> listeners = beginIteration();
            try {
                for (UserSuiteEngineListener listener : listeners) {
                    listener.onPreparingSuite();
                }
            } finally {
                endIteration(listeners);
            }
        }

        @Override
        public void onUploadStageUpdate(final Reading progress)
        {
            List<UserSuiteEngineListener> listeners = beginIteration();
            try {
                for (UserSuiteEngineListener listener : listeners) {
                    listener.onUploadStageUpdate(progress);
                }
            } finally {
                endIteration(listeners);
            }
        }

        @Override
        public void onLatencyStageCompleted(final Reading result)
        {
            List<UserSuiteEngineListener> listeners = beginIteration();
            try {
                for (UserSuiteEngineListener listener : listeners) {
                    listener.onLatencyStageCompleted(result);
                }
            } finally {
                endIteration(listeners);
            }
        }

        @Override
        public void onIdle()
        {
            List<UserSuiteEngineListener> listeners = beginIteration();
            try {
                for (UserSuiteEngineListener listener : listeners) {
                    listener.onIdle();
                }
            } finally {
                endIteration(listeners);
            }
        }
    }

    /**
     * Source-retained marker for ints meant to be one of the STATE_ constants. It lists no values,
     * so the compiler does not check which int is passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    protected @interface StateDef { }

    /**
     * These values are only compared for equality and named in stateName, never ordered or
     * combined, so a new state needs only a distinct value and a stateName case.
     */
    @VisibleForTesting protected static final int STATE_IDLE = 0;
    @VisibleForTesting protected static final int STATE_START_SUITE_REQUESTED = 1;
    @VisibleForTesting protected static final int STATE_SERVER_READY = 2;
    @VisibleForTesting protected static final int STATE_LATENCY_ONGOING = 16;
    @VisibleForTesting protected static final int STATE_LATENCY_COMPLETED = 17;
    @VisibleForTesting protected static final int STATE_LATENCY_TRANSITION_COMPLETED = 18;
    @VisibleForTesting protected static final int STATE_DOWNLOAD_ONGOING = 48;
    @VisibleForTesting protected static final int STATE_DOWNLOAD_COMPLETED = 49;
    @VisibleForTesting protected static final int STATE_DOWNLOAD_TRANSITION_COMPLETED = 50;
    @VisibleForTesting protected static final int STATE_UPLOAD_ONGOING = 64;
    @VisibleForTesting protected static final int STATE_UPLOAD_COMPLETED = 65;
    @VisibleForTesting protected static final int STATE_UPLOAD_TRANSITION_COMPLETED = 66;
    @VisibleForTesting protected static final int STATE_SUITE_COMPLETED = 80;
    @VisibleForTesting protected static final int STATE_RESTARTING_SUITE = 96;
    @VisibleForTesting protected static final int STATE_CANCELLING_SUITE = 112;
    @VisibleForTesting protected static final int STATE_ERROR_DURING_TEST = 128;

    /**
     * Starts at IDLE and is changed only through setState.
     */
    private @StateDef int mState = STATE_IDLE;
    private final SpeedTestHandler mEngine;
    /**
     * Started in prepare mode when a start has to wait for the engine, and in test mode when the
     * engine is ready or a restart finishes. Stopped on a test result or on any error.
     */
    private final ForegroundServiceManager mForegroundService;
    /**
     * Every event this class emits goes through here. The constructor's listener is added before
     * any other.
     */
    private final SuiteListenerBroadcast mListeners = new SuiteListenerBroadcast();

    /**
     * Set by onAutoStartTestRequested and consumed by onStart, which clears it before starting the test.
     */
    @VisibleForTesting
    protected boolean mAutoStartPending = false;

    /**
     * Tracks onStart and onStop. It gates onStartTestRequested and onAutoStartTestRequested, and decides whether
     * stage completions wait for the view's transition callbacks.
     */
    private boolean mViewVisible = false;

    /**
     * The given listener is registered here. Engine callbacks only arrive after observeDependencies().
     */
    public UserSuiteEngine(UserSuiteEngineListener listener,
            SpeedTestHandler engine,
            ForegroundServiceManager service)
    {
        mListeners.addListener(listener);
        mEngine = engine;
        mForegroundService = service;
    }

    /**
     * The other generation's form (MainModule): a SuiteListener and the service's ServiceControls
     * (prepare mode = prepareEngine, test mode = startTest, stop = stopService).
     */
    public UserSuiteEngine(SuiteListener listener,
            SpeedTestHandler engine,
            final ServiceControls service)
    {
        this(new SuiteListenerAdapter(listener), engine, new ForegroundServiceManager() {
            @Override
            public void startPrepareEngineSpeedtestForegroundService() {
                service.prepareEngine();
            }

            @Override
            public void startTestSpeedtestForegroundService() {
                service.startTest();
            }

            @Override
            public void stopSpeedtestForegroundService() {
                service.stopService();
            }
        });
    }

    public void observeDependencies()
    {
        // Both answers are always true, so nothing on this side holds back a test or a stage. The
        // delegate is set before this object is added as an engine listener.
        mEngine.setDelegate(new SpeedTestDelegate() {
            @Override
            public boolean shouldStartTest(final SpeedTestHandler speedTestHandler) {
                return true;
            }

            @Override
            public boolean shouldStartStage(
                    final SpeedTestHandler speedTestHandler,
                    final int stage)
            {
                return true;
            }
        });
        mEngine.addListener(this);
    }

    public void onAutoStartTestRequested()
    {
        if (mViewVisible) {
            Logger.logException(new IllegalStateException(
                    "Auto-start not allowed when ViewScope visible. Try onStartTestRequested()"));
            return;
        }

        if (isTestActive()) {
            // The engine is cancelled directly here, without the CANCELLING_SUITE state or the
            // onCancelSuite event that clearTest produces. mState keeps its value until later
            // callbacks change it.
            mEngine.cancelTest("user");
        }
        // Several requests before onStart still give only one start, since this is a flag, not a
        // count.
        mAutoStartPending = true;
    }


    /**
     * If the test is active cancel it and reset the test to a clean slate until start
     * is again requested, otherwise no-op.
     */
    public void onCancelTestIfActiveRequested()
    {
        // Example: from SERVER_READY or SUITE_COMPLETED nothing happens and no event is sent. From
        // DOWNLOAD_ONGOING or START_SUITE_REQUESTED the call goes through clearTest to
        // CANCELLING_SUITE.
        if (!isTestActive()) {
            return;
        }
        clearTest();
    }

    /**
     * Stop the active test and reset the test to a clean slate until start
     * is again requested.
     */
    public void clearTest()
    {
        // tapTestClear is logged only when a finished suite is cleared, not when a running or idle
        // test is cancelled.
        if (mState == STATE_SUITE_COMPLETED) {
            EventLogger.logEvent("tapTestClear");
        }
        // The state is set before cancelTest so that stage completions and transitions arriving
        // during the cancel are ignored. It holds until onGoTransitionDone, which onStop
        // also triggers.
        setState(STATE_CANCELLING_SUITE);
        mEngine.cancelTest("user");
        mListeners.onCancelSuite();
    }

    /**
     * Mark the suite as restarting and notify the listeners
     */
    public void restartSuite()
    {
        // The engine is not touched here. onConnectingTransitionDone moves on to SERVER_READY
        // once the view finishes.
        setState(STATE_RESTARTING_SUITE);
        mListeners.onRestartSuite();
    }

    /**
     * Start the test but only if we are currently in the foreground
     */
    public void onStartTestRequested()
    {
        // Rejected while the view is hidden; onAutoStartTestRequested covers that case.
        if (!mViewVisible) {
            Logger.logException(new IllegalStateException(
                    "Start test not allowed when ViewScope not visible. Try onAutoStartTestRequested()"));
            return;
        }

        // A prepared engine or a finished suite needs only the test-mode service, so the state is
        // not changed and no engine call is made here. Listeners get onPreparingSuite on both
        // paths.
        if (mState == STATE_SERVER_READY || mState == STATE_SUITE_COMPLETED) {
            mForegroundService.startTestSpeedtestForegroundService();
            mListeners.onPreparingSuite();
            return;
        }

        // Otherwise the engine start waits for onTestPrepared, which checks for this state.
        setState(STATE_START_SUITE_REQUESTED);
        mForegroundService.startPrepareEngineSpeedtestForegroundService();
        mListeners.onPreparingSuite();
    }

    public void addListener(UserSuiteEngineListener listener)
    {
        mListeners.addListener(listener);
    }

    public void removeListener(UserSuiteEngineListener listener)
    {
        mListeners.removeListener(listener);
    }

    public SpeedTestResult getCurrentTestResult()
    {
        // Makes the same engine call as peekServerResult.
        return mEngine.getCurrentResult();
    }

    /**
     * The result the engine holds for the test that runs or ran last, as the server side names it
     * (by its result guid); null before any test.
     */
    public SpeedTestResult peekServerResult()
    {
        return mEngine.getCurrentResult();
    }

    /**
     * The user closed the test: it is stopped and reset like clearTest.
     */
    public void onCancelTestRequested()
    {
        // Unlike onCancelTestIfActiveRequested, this does no activity check: even from IDLE the
        // state goes to CANCELLING_SUITE and the engine is told to cancel. onGoTransitionDone or
        // onStop then brings the state back to IDLE.
        clearTest();
    }

    /**
     * The view finished its GO transition: a cancel or an error waiting for it is reset.
     */
    public void goTransitionDone()
    {
        onGoTransitionDone();
    }

    /**
     * The engine's stage reading as the listeners take it. PingResult carries no stage, so the
     * stage the callback names is kept; the packet-loss counts are the suite reading's.
     */
    private static Reading readingOf(final int stage, final boolean complete, final PingResult result)
    {
        // Returns a live view over result rather than a copy: each getter reads result when
        // called, so it reports whatever result returns at that moment.
        return new Reading() {
            @Override public int getStageType() { return stage; }
            @Override public boolean isComplete() { return complete; }
            @Override public float percent() { return result.getProgress(); }
            @Override public long latencyMicros() { return result.getLatency(); }
            @Override public AggregatedMeasurement latencyDetails() {
                // Null when the PingResult holds no suite reading.
                return result.getReading() == null ? null : result.getReading().latencyDetails();
            }
            @Override public long jitterMicros() { return result.getJitter(); }
            @Override public int packetLossSent() { return result.getPacketsSent(); }
            @Override public int packetLossReceived() { return result.getPacketsReceived(); }
            @Override public short numFailedConnections() { return result.getStatus(); }
            @Override public long bandwidth() { return result.getBytesPerSecond(); }
            @Override public long bandwidthAvg() {
                long elapsed = result.getElapsedMicros();
                // Average rate in bytes per second from the totals. Example: 5,000,000 bytes over
                // 2,000,000 µs gives 5,000,000 × 1,000,000 / 2,000,000 = 2,500,000. A zero or
                // negative elapsed time returns 0 instead of dividing. The product stays within
                // long for byte counts below about 9.2 × 10^12.
                return elapsed <= 0 ? 0 : result.getBytes() * 1_000_000L / elapsed;
            }
            // Always reported as a client-side measurement.
            @Override public BandwidthMeasureMethod bandwidthMeasureMethod() { return BandwidthMeasureMethod.Client; }
            @Override public long bytes() { return result.getBytes(); }
            @Override public long elapsedMicros() { return result.getElapsedMicros(); }
            @Override public DynamicAlgReading dynamicAlgReading() { return result.getDynamicAlgReading(); }
            @Override public Reading secondaryReading() { return null; }
            @Override public List<ThroughputSample2> samples() {
                List<ThroughputSample2> samples = result.getThroughputSamples();
                // A null sample list is replaced by an empty one, so callers can iterate without
                // checking.
                return samples == null ? Collections.<ThroughputSample2>emptyList() : samples;
            }
            // For readings built here, throughput stats and servers are always empty and
            // secondaryReading is always null.
            @Override public List<ThroughputStats> throughputStats() { return Collections.emptyList(); }
            @Override public List<ServerConfig> serversUsed() { return Collections.emptyList(); }
            @Override public String suiteStatistics() { return result.getJson(); }
        };
    }

    private void logStateChange(
            @StateDef int newState,
            @StateDef int oldState)
    {
        // Debug-level Timber output, with the new state before the old one.
        Timber.d("UserSuiteEngine: state update: new: %s, old: %s",
                stateName(newState),
                stateName(oldState));
    }

    @VisibleForTesting
    protected @StateDef int getState()
    {
        return mState;
    }

    @VisibleForTesting
    protected void setState(@StateDef final int state)
    {
        // Logs before assigning, so the log pairs the new state with the one it replaces. Every
        // change to mState passes through here.
        logStateChange(state, mState);
        mState = state;
    }

    @Override
    public void onTestPrepared()
    {
        // Captured before setState, which would otherwise make the check always see SERVER_READY
        // and never start the test. Whatever the prior state, it ends as SERVER_READY.
        boolean wasStartRequested = (mState == STATE_START_SUITE_REQUESTED);

        setState(STATE_SERVER_READY);

        if (wasStartRequested) {
            mEngine.startTest();
        }
    }

    @Override
    public void onTestUpdated()
    {
        //noop
    }

    @Override
    public void onConnectingTransitionDone()
    {
        // In any state but RESTARTING_SUITE the call has no effect, so repeated view callbacks do
        // nothing.
        if (mState == STATE_RESTARTING_SUITE) {
            setState(STATE_SERVER_READY);
            mForegroundService.startTestSpeedtestForegroundService();
        }
    }

    @Override
    public void onTestStarted(SpeedTestConfig config)
    {
        // The engine is continued as soon as it reports that the test started. Unlike a stage end,
        // this step never waits for a view transition.
        mEngine.continueTest();
    }

    @Override
    public void onPhaseCount(final int stage)
    {
        // stage 1 = latency, 2 = download, 3 = upload
        switch (stage) {
            // Stage numbers outside 1 to 3 match no case and leave mState unchanged.
            case 1:
                setState(STATE_LATENCY_ONGOING);
                break;
            case 2:
                setState(STATE_DOWNLOAD_ONGOING);
                break;
            case 3:
                setState(STATE_UPLOAD_ONGOING);
                break;
        }
    }

    @Override
    public void onTestStarting()
    {
        // noop
    }

    private void transitionTo(@StateDef int state)
    {
        // Don't interrupt a cancellation
        if (mState == STATE_CANCELLING_SUITE) {
            return;
        }

        // The engine is continued only here and in onTestStarted, so after each completed stage
        // the next one waits for this call. The cancel check above keeps a late transition from
        // overwriting CANCELLING_SUITE or continuing the engine.
        setState(state);

        mEngine.continueTest();
    }

    @Override
    public void onPhaseEnded(final int stage, final PingResult result)
    {

        if (mState == STATE_CANCELLING_SUITE) {
            // Ignore stage completions while the test is being cancelled
            return;
        }

        // Example with the view visible: stage 2 ends, the state becomes DOWNLOAD_COMPLETED,
        // listeners get the complete reading, and the engine is not continued until the view calls
        // onDownloadTransitionDone. With the view hidden, that call is made here, so the state
        // reaches DOWNLOAD_TRANSITION_COMPLETED and continueTest runs before this method returns.
        // Other stage numbers change nothing.
        switch (stage) {
            case 1:
                setState(STATE_LATENCY_COMPLETED);
                mListeners.onLatencyStageCompleted(readingOf(stage, true, result));

                if (!mViewVisible) {
                    onPingTransitionDone();
                }

                break;
            case 2:
                setState(STATE_DOWNLOAD_COMPLETED);
                mListeners.onDownloadStageCompleted(readingOf(stage, true, result));

                if (!mViewVisible) {
                    onDownloadTransitionDone();
                }
                break;
            case 3:
                setState(STATE_UPLOAD_COMPLETED);
                mListeners.onUploadStageCompleted(readingOf(stage, true, result));

                if (!mViewVisible) {
                    onUploadTransitionDone();
                }
                break;
        }
    }

    @Override
    public void onPhaseResult(
            final int stage,
            final PingResult progress
    )
    {
        // Only download and upload progress is forwarded; latency (stage 1) and unknown stages are
        // dropped. This method changes no state, does not check for a cancel, and marks each
        // reading incomplete.
        switch (stage) {
            case 2:
                mListeners.onDownloadStageUpdate(readingOf(stage, false, progress));
                break;
            case 3:
                mListeners.onUploadStageUpdate(readingOf(stage, false, progress));
                break;
            default:
                // ignore
                break;
        }
    }

    @Override
    public void onTestResult(final SpeedTestResult result)
    {
        // Listeners receive the result before the foreground service is stopped. mState is not
        // touched here; onTestComplete sets it.
        mListeners.onResultIdReceived(result);
        mForegroundService.stopSpeedtestForegroundService();
    }

    @Override
    public void onTestComplete()
    {
        // Set from any prior state. In SUITE_COMPLETED, onStartTestRequested goes straight to the
        // test-mode service, clearTest logs tapTestClear, and isTestActive returns false.
        setState(STATE_SUITE_COMPLETED);
        mListeners.onSuiteCompleted();
    }

    @Override
    public void onDownloadTransitionDone()
    {
        // The state guard means only one of the view's call, onPhaseEnded and onStop runs
        // transitionTo. Repeats do nothing. The same applies to upload and latency.
        if (mState == STATE_DOWNLOAD_COMPLETED) {
            transitionTo(STATE_DOWNLOAD_TRANSITION_COMPLETED);
        }
    }

    @Override
    public void onUploadTransitionDone()
    {
        if (mState == STATE_UPLOAD_COMPLETED) {
            transitionTo(STATE_UPLOAD_TRANSITION_COMPLETED);
        }
    }

    @Override
    public void onPingTransitionDone()
    {
        if (mState == STATE_LATENCY_COMPLETED) {
            transitionTo(STATE_LATENCY_TRANSITION_COMPLETED);
        }
    }

    @Override
    public void onGoTransitionDone()
    {
        // Only a cancel or an error is closed here. In every other state, a running stage
        // included, the call does nothing.
        if (mState != STATE_CANCELLING_SUITE && mState != STATE_ERROR_DURING_TEST) {
            return;
        }
        setState(STATE_IDLE);
        mListeners.onIdle();
        // Listeners hear onIdle before the engine is asked to prepare again. If onTestPrepared
        // follows, the state becomes SERVER_READY and the next onStartTestRequested goes straight
        // to the test-mode service.
        mEngine.prepareEngine();
    }

    @Override
    public void onTestError(final SpeedTestError error)
    {
        // Stopped for every error, cancellations included, before the error type is checked.
        mForegroundService.stopSpeedtestForegroundService();
        // A cancellation leaves mState alone, so a cancel started by clearTest stays in
        // CANCELLING_SUITE until onGoTransitionDone or onStop resets it.
        if (ErrorType.TEST_CANCELLED.equals(error.getType())) {
            return;
        }

        // An error while IDLE is not broadcast but still moves the state. A null exception is
        // replaced by a plain Exception, so listeners never receive null.
        if (mState != STATE_IDLE) {
            mListeners.onErrorDuringTestDetected(error.getException() == null ? new Exception() : error.getException());
        }
        // onGoTransitionDone accepts this state and returns to IDLE. resumeWaitingTransition has
        // no branch for it, so hiding the view leaves the state in place.
        setState(STATE_ERROR_DURING_TEST);
    }

    @Override
    public void onStart()
    {
        // Set before onStartTestRequested, which refuses to run while the view is hidden.
        mViewVisible = true;

        // Cleared before the call, so the pending start runs once, on the first onStart after
        // onAutoStartTestRequested. mViewVisible is already true here, so onStartTestRequested
        // accepts the start.
        if (mAutoStartPending) {
            mAutoStartPending = false;
            onStartTestRequested();
        }
    }

    @Override
    public void onStop()
    {
        mViewVisible = false;
        // Clearing the flag first makes later stage completions transition at once in
        // onPhaseEnded, while this call finishes one that was already waiting for the view.
        // Example: upload ended while the view was visible, so the state is UPLOAD_COMPLETED;
        // onStop moves it to UPLOAD_TRANSITION_COMPLETED and continues the engine.
        resumeWaitingTransition();
    }

    @Override
    public void onDestroy()
    {
        // noop
    }

    private void resumeWaitingTransition()
    {
        // Initiate a transition if we have one waiting
        if (mState == STATE_UPLOAD_COMPLETED) {
            onUploadTransitionDone();
        } else if (mState == STATE_DOWNLOAD_COMPLETED) {
            onDownloadTransitionDone();
        } else if (mState == STATE_LATENCY_COMPLETED) {
            onPingTransitionDone();
        } else if (mState == STATE_RESTARTING_SUITE) {
            onConnectingTransitionDone();
        } else if (mState == STATE_CANCELLING_SUITE) {
            // Example: clearTest followed by onStop before the view's GO transition turns
            // CANCELLING_SUITE into IDLE; listeners get onIdle and the engine is prepared again.
            onGoTransitionDone();
        }
    }

    private String stateName(@StateDef int state) {

        // Used only for the debug log. The three stage-completed states log with a
        // WAITING_FOR_TRANSITION suffix, and a value with no case logs as <unmapped: n >.
        switch (state) {
            case STATE_IDLE:
                return "IDLE";
            case STATE_START_SUITE_REQUESTED:
                return "START_SUITE_REQUESTED";
            case STATE_SERVER_READY:
                return "SERVER_READY";
            case STATE_LATENCY_ONGOING:
                return "LATENCY_ONGOING";
            case STATE_LATENCY_COMPLETED:
                return "LATENCY_COMPLETED_WAITING_FOR_TRANSITION";
            case STATE_LATENCY_TRANSITION_COMPLETED:
                return "LATENCY_TRANSITION_COMPLETED";
            case STATE_DOWNLOAD_ONGOING:
                return "DOWNLOAD_ONGOING";
            case STATE_DOWNLOAD_COMPLETED:
                return "DOWNLOAD_COMPLETED_WAITING_FOR_TRANSITION";
            case STATE_DOWNLOAD_TRANSITION_COMPLETED:
                return "DOWNLOAD_TRANSITION_COMPLETED";
            case STATE_UPLOAD_ONGOING:
                return "UPLOAD_ONGOING";
            case STATE_UPLOAD_COMPLETED:
                return "UPLOAD_COMPLETED_WAITING_FOR_TRANSITION";
            case STATE_UPLOAD_TRANSITION_COMPLETED:
                return "UPLOAD_TRANSITION_COMPLETED";
            case STATE_SUITE_COMPLETED:
                return "SUITE_COMPLETED";
            case STATE_RESTARTING_SUITE:
                return "RESTARTING_SUITE";
            case STATE_CANCELLING_SUITE:
                return "CANCELLING_SUITE";
            case STATE_ERROR_DURING_TEST:
                return "ERROR_DURING_TEST";
            default:
                return "<unmapped: " + state + " >";
        }
    }

    private boolean isTestActive()
    {
        // The five states listed are the inactive ones. Everything else counts as active:
        // START_SUITE_REQUESTED, RESTARTING_SUITE and every latency, download and upload state,
        // including the completed and transition-completed ones. onAutoStartTestRequested and
        // onCancelTestIfActiveRequested depend on this split.
        if (mState == STATE_IDLE ||
                mState == STATE_SERVER_READY ||
                mState == STATE_SUITE_COMPLETED ||
                mState == STATE_CANCELLING_SUITE ||
                mState == STATE_ERROR_DURING_TEST
        ) {
            return false;
        }
        return true;
    }
}
