/*
 * Decides when the attached ConfigurationProvider may reconfigure. The conditions are that the app
 * is visible, a primary network exists, the initial trigger has fired and no phase is in progress.
 * ready is set once the Completable from fetchInitialConfig completes, visible follows foreground
 * callbacks, paused is set by onPhaseCount and cleared when a test completes or errors, and
 * startRequested mirrors the background connect service. Changes that could unblock work call
 * stopTest, which notifies the provider through onAbleToReconfigure.
 */
package com.dranenor.mobile4.app;

import com.dranenor.app.AppVisibilityMonitor;
import com.dranenor.app.AppVisibilityDetector;
import com.dranenor.error.SpeedTestError;
import com.dranenor.framework.Stable;
import com.dranenor.framework.rx.LoggingCompletableObserver;
import com.dranenor.sharedsuite.PingResult;
import com.dranenor.speedtest.app.net.NetworkMonitor;
import com.dranenor.speedtestengine.ConfigurationProvider;
import com.dranenor.speedtestengine.ServerSource;
import com.dranenor.speedtestengine.SpeedTestResult;
import com.dranenor.speedtestengine.config.SpeedTestConfig;

public class NetworkTestController implements ConfigurationProvider.ConfigRefetchSentinel, ServerSource {
    private final NetworkMonitor connectivityMonitor;
    private final AppVisibilityDetector appLifecycle;
    private ConfigurationProvider currentTest;
    private boolean startRequested;
    private boolean ready;
    private boolean paused;
    private boolean visible;
    /**
     * Kept in a field so that removeListener gets the same object that addListener received. Each
     * evaluation of a method reference may create a new instance.
     */
    private final AppVisibilityMonitor.AppVisibilityListener foregroundListener = this::onForegroundChanged;

    NetworkTestController(NetworkMonitor connectivityMonitor, AppVisibilityDetector appVisibility) {
        this.connectivityMonitor = connectivityMonitor;
        this.appLifecycle = appVisibility;
    }

    @Override
    public boolean configFetchAllowed() {
        // True when a test could start now, or when no phase is in progress and a background start
        // was requested. For example, with no primary network, paused false and startRequested
        // true, the result is still true.
        return canStartTest() || !paused && startRequested;
    }

    private boolean canStartTest() {
        return connectivityMonitor.getPrimaryNetwork() != null && !(paused || !visible || !ready);
    }

    @Override
    public void onPhaseCount(int stageId) {
        paused = true;
    }

    @Override
    public ConfigurationProvider setReconfigurationAllowedListener(ConfigurationProvider engine) {
        // Swaps in the new provider and returns the previous one, which may be null.
        ConfigurationProvider test = this.currentTest;
        currentTest = engine;
        return test;
    }

    @Override
    public void onTestError(SpeedTestError error) {
        resumeTest();
    }

    @Override
    public void onTestStarting() {
    }

    @Override
    public void onTestResult(SpeedTestResult result) {
    }

    @Override
    public void onPhaseEnded(int testMode, PingResult pingResult) {
    }

    @Override
    public void onTestPrepared() {
    }

    @Override
    public void onPhaseResult(int progressType, PingResult pingResult) {
    }

    @Override
    public void fetchInitialConfig() {
        appLifecycle.onAppVisible().subscribe(new LoggingCompletableObserver() {
          @Override
          public void onComplete() {
            ready = true;
            // Passes false so the provider is notified even if the other conditions do not hold
            // yet.
            stopTest(false);
          }
        });
    }

    @Override
    public void onBGConnectServiceStateChange(boolean startRequested) {
        this.startRequested = startRequested;
    }

    @Override
    public ConfigurationProvider removeReconfigurationAllowedListener() {
        return setReconfigurationAllowedListener(null);
    }

    @Override
    public boolean hasTriggeredInitialConfig() {
        return ready;
    }

    @Override
    public void onTestComplete() {
        resumeTest();
    }

    @Override
    public void onTestUpdated() {
    }

    private void resumeTest() {
        paused = false;
        // While the app is hidden, nobody is notified here; the next foreground change re-checks.
        if (visible) {
            forceStop();
        }
    }

    @Override
    public void stopMonitoring(AppVisibilityMonitor backgroundMonitor) {
        backgroundMonitor.removeListener(foregroundListener);
    }

    @Override
    public void onTestStarted(SpeedTestConfig config) {
    }

    private void forceStop() {
        stopTest(true);
    }

    @Stable
    void onForegroundChanged(boolean foreground) {
        // Repeated callbacks with the same value are ignored, so the provider is re-checked only
        // on a real change.
        if (foreground != visible) {
            visible = foreground;
            forceStop();
        }
    }

    @Override
    public void startMonitoring(AppVisibilityMonitor backgroundMonitor) {
        backgroundMonitor.addListener(foregroundListener, true);
    }

    // Notifies the attached test; when checkIfRunnable is set, only if it may run now.
    private void stopTest(boolean checkIfRunnable) {
        // With currentTest null nothing happens, so events before a provider is attached are
        // dropped.
        if (currentTest != null && (!checkIfRunnable || configFetchAllowed())) {
            currentTest.onAbleToReconfigure();
        }
    }
}
