package com.dranenor.mobile4.app;

import com.dranenor.delegates.SpeedTestDelegate;
import com.dranenor.error.ErrorType;
import com.dranenor.error.SpeedTestError;
import com.dranenor.framework.ListenerCollection;
import com.dranenor.framework.VisibleForTesting;
import com.dranenor.mobile4.app.fgs.ServiceControls;
import com.dranenor.mobile4.screens.LoggingTransitionListener;
import com.dranenor.sharedsuite.PingResult;
import com.dranenor.speedtestengine.ServerSource;
import com.dranenor.speedtestengine.SpeedTestHandler;
import com.dranenor.speedtestengine.SpeedTestResult;
import com.dranenor.speedtestengine.config.SpeedTestConfig;
import com.dranenor.tools.logging.EventLogger;
import com.dranenor.tools.logging.Logger;
import com.dranenor.view.viewscope.LifecycleObserver;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import timber.log.Timber;

/**
 * Drives the user-facing test suite through the STATE_ values and relays engine callbacks to
 * SuiteListeners and the foreground service. While the view is visible, stage completions wait for
 * the view's transition callbacks. While it is hidden, they finish at once.
 */
public class UserSuiteController
        extends LoggingTransitionListener
        implements ServerSource, LifecycleObserver
{
    /**
     * Fans each SuiteListener call out to every registered listener.
     */
    private static class SuiteListenerBroadcast extends ListenerCollection.ListOfListeners<SuiteListener>
            implements SuiteListener
    {
        public SuiteListenerBroadcast()
        {
            super(false);
        }

        @Override
        public void onResult(final SpeedTestResult result)
        {
            // endIteration runs in finally, so it stays paired with beginIteration even if a
            // listener throws. Listeners after the one that threw do not get that event. The same
            // holds for every method below.
            List<SuiteListener> listeners = beginIteration();
            try {
                for (SuiteListener listener : listeners) {
                    listener.onResult(result);
                }
            } finally {
                endIteration(listeners);
            }
        }

        @Override
        public void onDownloadProgress(final PingResult progress)
        {
            List<SuiteListener> listeners = beginIteration();
            try {
                for (SuiteListener listener : listeners) {
                    listener.onDownloadProgress(progress);
                }
            } finally {
                endIteration(listeners);
            }
        }

        @Override
        public void onDownloadCompleted(final PingResult result)
        {
            List<SuiteListener> listeners = beginIteration();
            try {
                for (SuiteListener listener : listeners) {
                    listener.onDownloadCompleted(result);
                }
            } finally {
                endIteration(listeners);
            }
        }

        @Override
        public void onRestart()
        {
            List<SuiteListener> listeners = beginIteration();
            try {
                for (SuiteListener listener : listeners) {
                    listener.onRestart();
                }
            } finally {
                endIteration(listeners);
            }
        }

        @Override
        public void onError(final Exception error)
        {
            List<SuiteListener> listeners = beginIteration();
            try {
                for (SuiteListener listener : listeners) {
                    listener.onError(error);
                }
            } finally {
                endIteration(listeners);
            }
        }

        @Override
        public void onSuiteCompleted()
        {
            List<SuiteListener> listeners = beginIteration();
            try {
                for (SuiteListener listener : listeners) {
                    listener.onSuiteCompleted();
                }
            } finally {
                endIteration(listeners);
            }
        }

        @Override
        public void onSuiteCleared()
        {
            List<SuiteListener> listeners = beginIteration();
            try {
                for (SuiteListener listener : listeners) {
                    listener.onSuiteCleared();
                }
            } finally {
                endIteration(listeners);
            }
        }

        @Override
        public void onUploadCompleted(final PingResult result)
        {
            List<SuiteListener> listeners = beginIteration();
            try {
                for (SuiteListener listener : listeners) {
                    listener.onUploadCompleted(result);
                }
            } finally {
                endIteration(listeners);
            }
        }

        @Override
        public void onSuiteStarted()
        {
            List<SuiteListener> listeners = beginIteration();
            try {
                for (SuiteListener listener : listeners) {
                    listener.onSuiteStarted();
                }
            } finally {
                endIteration(listeners);
            }
        }

        @Override
        public void onUploadProgress(final PingResult progress)
        {
            List<SuiteListener> listeners = beginIteration();
            try {
                for (SuiteListener listener : listeners) {
                    listener.onUploadProgress(progress);
                }
            } finally {
                endIteration(listeners);
            }
        }

        @Override
        public void onLatencyCompleted(final PingResult result)
        {
            List<SuiteListener> listeners = beginIteration();
            try {
                for (SuiteListener listener : listeners) {
                    listener.onLatencyCompleted(result);
                }
            } finally {
                endIteration(listeners);
            }
        }

        @Override
        public void onSuiteReset()
        {
            List<SuiteListener> listeners = beginIteration();
            try {
                for (SuiteListener listener : listeners) {
                    listener.onSuiteReset();
                }
            } finally {
                endIteration(listeners);
            }
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    protected @interface StateDef { }

    /**
     * Each stage state has a base value, plus 1 for completed and plus 2 for transition completed.
     * For example, download is 48, 49 and 50. stateName prints any other value as unmapped.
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
     * Starts idle and changes only through setState, so every change is logged.
     */
    private @StateDef int mState = STATE_IDLE;
    private final SpeedTestHandler mEngine;
    private final ServiceControls mForegroundService;
    private final SuiteListenerBroadcast mListeners = new SuiteListenerBroadcast();

    /**
     * Set by requestAutoStart and consumed by onStart, which clears it before starting the test.
     */
    @VisibleForTesting
    protected boolean mAutoStartPending = false;

    /**
     * Tracks onStart and onStop. It gates startTest and requestAutoStart, and decides whether
     * stage completions wait for the view's transition callbacks.
     */
    private boolean mViewVisible = false;

    /**
     * The given listener is registered here. Engine callbacks only arrive after attach().
     */
    public UserSuiteController(SuiteListener listener,
            SpeedTestHandler engine,
            ServiceControls service)
    {
        mListeners.addListener(listener);
        mEngine = engine;
        mForegroundService = service;
    }

    /**
     * Installs a delegate that approves every test and every stage, then subscribes this
     * controller to engine callbacks.
     */
    public void attach()
    {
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

    /**
     * Only valid while the view is hidden; the start is deferred to the next onStart. Any running
     * test is cancelled first.
     */
    public void requestAutoStart()
    {
        if (mViewVisible) {
            Logger.logException(new IllegalStateException(
                    "Auto-start not allowed when ViewScope visible. Try onStartTestRequested()"));
            return;
        }

        if (isTestActive()) {
            mEngine.cancelTest("user");
        }
        mAutoStartPending = true;
    }


    /**
     * If the test is active cancel it and reset the test to a clean slate until start
     * is again requested, otherwise no-op.
     */
    public void clearTestIfActive()
    {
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
        // The clear event is logged only when clearing a finished suite, not when cancelling one
        // in progress.
        if (mState == STATE_SUITE_COMPLETED) {
            EventLogger.logEvent("tapTestClear");
        }
        // The state is set before cancelTest so that stage completions and transitions arriving
        // during the cancel are ignored. It holds until onResetTransitionComplete, which onStop
        // also triggers.
        setState(STATE_CANCELLING_SUITE);
        mEngine.cancelTest("user");
        mListeners.onSuiteCleared();
    }

    /**
     * Mark the suite as restarting and notify the listeners
     */
    public void restartSuite()
    {
        // The engine is not touched here. onRestartTransitionComplete moves on to SERVER_READY
        // once the view finishes.
        setState(STATE_RESTARTING_SUITE);
        mListeners.onRestart();
    }

    /**
     * Start the test but only if we are currently in the foreground
     */
    public void startTest()
    {
        // Rejected while the view is hidden; requestAutoStart covers that case.
        if (!mViewVisible) {
            Logger.logException(new IllegalStateException(
                    "Start test not allowed when ViewScope not visible. Try onAutoStartTestRequested()"));
            return;
        }

        // A server is already prepared, so the state is left as is and only the service and
        // listeners are told. The engine is not started here.
        if (mState == STATE_SERVER_READY || mState == STATE_SUITE_COMPLETED) {
            mForegroundService.onSuiteStarted();
            mListeners.onSuiteStarted();
            return;
        }

        // Otherwise the engine start waits for onServerReady, which checks for this state.
        setState(STATE_START_SUITE_REQUESTED);
        mForegroundService.onSuiteRequested();
        mListeners.onSuiteStarted();
    }

    public void addListener(SuiteListener listener)
    {
        mListeners.addListener(listener);
    }

    public void removeListener(SuiteListener listener)
    {
        mListeners.removeListener(listener);
    }

    public SpeedTestResult getResult()
    {
        return mEngine.getCurrentResult();
    }

    private void logStateChange(
            @StateDef int newState,
            @StateDef int oldState)
    {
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
        logStateChange(state, mState);
        mState = state;
    }

    @Override
    public void onServerReady()
    {
        // Read before setState, which overwrites the state this depends on.
        boolean wasStartRequested = (mState == STATE_START_SUITE_REQUESTED);

        setState(STATE_SERVER_READY);

        if (wasStartRequested) {
            mEngine.startTest();
        }
    }

    @Override
    public void onTestStarted()
    {
        //noop
    }

    @Override
    public void onRestartTransitionComplete()
    {
        // Ignored unless a restart is pending, so late or repeated calls do nothing.
        if (mState == STATE_RESTARTING_SUITE) {
            setState(STATE_SERVER_READY);
            mForegroundService.onSuiteStarted();
        }
    }

    @Override
    public void onConfigUpdated(SpeedTestConfig config)
    {
        // Any config update stops the engine, whatever the current state.
        mEngine.stopEngine();
    }

    @Override
    public void onStageStarted(final int stage)
    {
        // stage 1 = latency, 2 = download, 3 = upload
        switch (stage) {
            // Stage numbers other than 1 to 3 leave the state unchanged.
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
    public void onEngineStopped()
    {
        // noop
    }

    /**
     * Moves to a stage's transition completed state, then stops the engine. During a cancellation
     * it does nothing, so the cancel state is not overwritten.
     */
    private void transitionTo(@StateDef int state)
    {
        // Don't interrupt a cancellation
        if (mState == STATE_CANCELLING_SUITE) {
            return;
        }

        setState(state);

        mEngine.stopEngine();
    }

    @Override
    public void onStageCompleted(final int stage, final PingResult result)
    {

        if (mState == STATE_CANCELLING_SUITE) {
            // Ignore stage completions while the test is being cancelled
            return;
        }

        // Unknown stage numbers change no state and notify no one.
        switch (stage) {
            // With the view hidden there is no transition to wait for, so it completes at once.
            // Otherwise the view calls the matching transition callback. The same applies to
            // stages 2 and 3.
            case 1:
                setState(STATE_LATENCY_COMPLETED);
                mListeners.onLatencyCompleted(result);

                if (!mViewVisible) {
                    onLatencyTransitionComplete();
                }

                break;
            case 2:
                setState(STATE_DOWNLOAD_COMPLETED);
                mListeners.onDownloadCompleted(result);

                if (!mViewVisible) {
                    onDownloadTransitionComplete();
                }
                break;
            case 3:
                setState(STATE_UPLOAD_COMPLETED);
                mListeners.onUploadCompleted(result);

                if (!mViewVisible) {
                    onUploadTransitionComplete();
                }
                break;
        }
    }

    @Override
    public void onStageProgress(
            final int stage,
            final PingResult progress
    )
    {
        // The latency stage reports no progress to listeners.
        switch (stage) {
            case 2:
                mListeners.onDownloadProgress(progress);
                break;
            case 3:
                mListeners.onUploadProgress(progress);
                break;
            default:
                // ignore
                break;
        }
    }

    @Override
    public void onTestResult(final SpeedTestResult result)
    {
        // Listeners get the result before the foreground service is told the suite ended.
        mListeners.onResult(result);
        mForegroundService.onSuiteEnded();
    }

    @Override
    public void onTestCompleted()
    {
        setState(STATE_SUITE_COMPLETED);
        mListeners.onSuiteCompleted();
    }

    @Override
    public void onDownloadTransitionComplete()
    {
        // The state guard means only one of the view's call, onStageCompleted and onStop runs
        // transitionTo. Repeats do nothing. The same applies to upload and latency.
        if (mState == STATE_DOWNLOAD_COMPLETED) {
            transitionTo(STATE_DOWNLOAD_TRANSITION_COMPLETED);
        }
    }

    @Override
    public void onUploadTransitionComplete()
    {
        if (mState == STATE_UPLOAD_COMPLETED) {
            transitionTo(STATE_UPLOAD_TRANSITION_COMPLETED);
        }
    }

    @Override
    public void onLatencyTransitionComplete()
    {
        if (mState == STATE_LATENCY_COMPLETED) {
            transitionTo(STATE_LATENCY_TRANSITION_COMPLETED);
        }
    }

    @Override
    public void onResetTransitionComplete()
    {
        // Only a cancellation or an error can be reset. The suite returns to idle and the engine
        // is prepared for the next start.
        if (mState != STATE_CANCELLING_SUITE && mState != STATE_ERROR_DURING_TEST) {
            return;
        }
        setState(STATE_IDLE);
        mListeners.onSuiteReset();
        mEngine.prepareEngine();
    }

    @Override
    public void onTestError(final SpeedTestError error)
    {
        // The service is told the suite ended for every error, cancellations included.
        mForegroundService.onSuiteEnded();
        // Cancellation errors leave the state alone, so CANCELLING still leads to a reset.
        if (ErrorType.TEST_CANCELLED.equals(error.getType())) {
            return;
        }

        // Errors while idle are not reported to listeners, but they still move the state to error.
        if (mState != STATE_IDLE) {
            // Listeners never receive null; a missing exception becomes a plain Exception.
            mListeners.onError(error.getException() == null ? new Exception() : error.getException());
        }
        setState(STATE_ERROR_DURING_TEST);
    }

    @Override
    public void onStart()
    {
        // Set before startTest, which refuses to run while the view is hidden.
        mViewVisible = true;

        if (mAutoStartPending) {
            mAutoStartPending = false;
            startTest();
        }
    }

    @Override
    public void onStop()
    {
        // Cleared first so the pending transition, and any later stage completion, proceeds
        // without the view. At most one pending transition is completed here.
        mViewVisible = false;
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
            onUploadTransitionComplete();
        } else if (mState == STATE_DOWNLOAD_COMPLETED) {
            onDownloadTransitionComplete();
        } else if (mState == STATE_LATENCY_COMPLETED) {
            onLatencyTransitionComplete();
        } else if (mState == STATE_RESTARTING_SUITE) {
            onRestartTransitionComplete();
        } else if (mState == STATE_CANCELLING_SUITE) {
            onResetTransitionComplete();
        }
    }

    private String stateName(@StateDef int state) {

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
                // Unknown values are shown with their number instead of failing.
                return "<unmapped: " + state + " >";
        }
    }

    private boolean isTestActive()
    {
        // Anything else counts as active, including START_SUITE_REQUESTED, RESTARTING_SUITE and
        // every stage state.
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
