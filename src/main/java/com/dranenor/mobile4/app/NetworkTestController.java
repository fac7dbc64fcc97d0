package com.dranenor.mobile4.app;

import com.dranenor.app.ActivityMonitor;
import com.dranenor.app.AppVisibilityDetector;
import com.dranenor.error.SpeedTestError;
import com.dranenor.framework.Stable;
import com.dranenor.framework.rx.LoggingCompletableObserver;
import com.dranenor.sharedsuite.PingResult;
import com.dranenor.speedtest.app.net.NetworkMonitor;
import com.dranenor.speedtestengine.EngineState;
import com.dranenor.speedtestengine.ServerSource;
import com.dranenor.speedtestengine.SpeedTestResult;
import com.dranenor.speedtestengine.config.SpeedTestConfig;

/**
 * Decides from network, visibility, readiness and pause state whether a test may run, and notifies
 * the attached EngineState when that may have changed.
 */
public class NetworkTestController implements EngineState.EngineSettings, ServerSource {
    private final NetworkMonitor connectivityMonitor;
    private final AppVisibilityDetector appLifecycle;
    private EngineState currentTest;
    private boolean startRequested;
    private boolean ready;
    private boolean paused;
    private boolean visible;
    /**
     * One instance, so the listener removed is the same object that was added; a fresh method
     * reference would not match.
     */
    private final ActivityMonitor.VisibilityListener foregroundListener = this::onForegroundChanged;

    NetworkTestController(NetworkMonitor connectivityMonitor, AppVisibilityDetector appVisibility) {
        this.connectivityMonitor = connectivityMonitor;
        this.appLifecycle = appVisibility;
    }

    @Override
    public boolean isRunnable() {
        // && binds tighter than ||: with no network, not paused and a start requested, this is
        // still true.
        return canStartTest() || !paused && startRequested;
    }

    private boolean canStartTest() {
        // Needs a primary network and all of not paused, visible and ready.
        return connectivityMonitor.getPrimaryNetwork() != null && !(paused || !visible || !ready);
    }

    @Override
    public void onStageChanged(int stageId) {
        // Stays paused until onError or onResume clears it.
        paused = true;
    }

    @Override
    public EngineState swapTest(EngineState engine) {
        EngineState test = this.currentTest;
        currentTest = engine;
        return test;
    }

    @Override
    public void onError(SpeedTestError error) {
        resumeTest();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResult(SpeedTestResult result) {
    }

    @Override
    public void onTestEnd(int testMode, PingResult pingResult) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onTestProgress(int progressType, PingResult pingResult) {
    }

    @Override
    public void scheduleReady() {
        appLifecycle.whenReady().J0(new LoggingCompletableObserver() {
          @Override
          public void onComplete() {
            // ready is set only here, and the test is notified without the runnable check.
            ready = true;
            stopTest(false);
          }
        });
    }

    @Override
    public void setStartRequested(boolean startRequested) {
        this.startRequested = startRequested;
    }

    @Override
    public EngineState detachTest() {
        return swapTest(null);
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void onResume() {
        resumeTest();
    }

    @Override
    public void onTestStart() {
    }

    private void resumeTest() {
        // Notifies only while visible, and then only if runnable.
        paused = false;
        if (visible) {
            forceStop();
        }
    }

    @Override
    public void registerForeground(ActivityMonitor backgroundMonitor) {
        backgroundMonitor.removeListener(foregroundListener);
    }

    @Override
    public void onConfigChanged(SpeedTestConfig config) {
    }

    private void forceStop() {
        stopTest(true);
    }

    @Stable
    void onForegroundChanged(boolean foreground) {
        // Repeated reports of the same state are ignored.
        if (foreground != visible) {
            visible = foreground;
            forceStop();
        }
    }

    @Override
    public void unregisterForeground(ActivityMonitor backgroundMonitor) {
        backgroundMonitor.addListenerAndNotify(foregroundListener);
    }

    // Notifies the attached test; when checkIfRunnable is set, only if it may run now.
    private void stopTest(boolean checkIfRunnable) {
        if (currentTest != null && (!checkIfRunnable || isRunnable())) {
            currentTest.onSettingsChanged();
        }
    }
}
