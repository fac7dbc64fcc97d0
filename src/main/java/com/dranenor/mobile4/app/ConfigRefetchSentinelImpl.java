/*
 * Decides when a configuration refetch may run and tells the one registered ConfigurationProvider
 * through onAbleToReconfigure. It keeps four flags: foreground state from an AppVisibilityMonitor
 * listener, a running-test flag set by onPhaseCount and cleared by onTestComplete or onTestError,
 * a background connect service flag, and a one-way initial-config flag. Visibility changes and
 * test ends notify only when configFetchAllowed holds, but the first visible signal after
 * fetchInitialConfig notifies unconditionally.
 */
package com.dranenor.mobile4.app;

import com.dranenor.app.AppVisibilityDetector;
import com.dranenor.app.AppVisibilityMonitor;
import com.dranenor.error.SpeedTestError;
import com.dranenor.framework.VisibleForInnerAccess;
import com.dranenor.framework.rx.AlarmingCompletableObserver;
import com.dranenor.sharedsuite.PingResult;
import com.dranenor.speedtest.app.net.ConnectivityChangeCoordinator;
import com.dranenor.speedtestengine.ConfigurationProvider;
import com.dranenor.speedtestengine.SpeedTestListener;
import com.dranenor.speedtestengine.SpeedTestResult;
import com.dranenor.speedtestengine.config.SpeedTestConfig;

public class ConfigRefetchSentinelImpl
        implements ConfigurationProvider.ConfigRefetchSentinel, SpeedTestListener {
    private final ConnectivityChangeCoordinator mConnectivityChangeCoordinator;
    private final AppVisibilityDetector mAppVisibilityDetector;
    /**
     * Kept as one object so stopMonitoring removes the same instance that startMonitoring added.
     */
    private final AppVisibilityMonitor.AppVisibilityListener mAppVisibilityListener;

    // Config fetch criteria data
    private ConfigurationProvider mConfigurationAllowedListener;
    private boolean mInForeground;
    private boolean mCurrentlyTakingTest;
    private boolean mBGConnectServiceAlive;
    private boolean mHasTriggeredInitialConfig;

    ConfigRefetchSentinelImpl(
            ConnectivityChangeCoordinator connectivityChangeCoordinator,
            AppVisibilityDetector appVisibilityDetector) {
        mConnectivityChangeCoordinator = connectivityChangeCoordinator;
        mAppVisibilityDetector = appVisibilityDetector;
        mAppVisibilityListener = this::updateVisibilityState;
    }

    /**
     * Foreground path: needs a current network, no test running, the app in foreground and the
     * initial config triggered; losing any one makes it false.
     */
    private boolean basicConfigFetchCriteriaMet() {
        return mConnectivityChangeCoordinator.getCurrentNetwork() != null &&
                !mCurrentlyTakingTest &&
                mInForeground &&
                mHasTriggeredInitialConfig;
    }

    /**
     * In background nothing is sent here, even if the background service would allow a fetch.
     */
    private void handleTestComplete() {
        mCurrentlyTakingTest = false;
        if (mInForeground) {
            notifyAbleToReconfigureIfAllowed();
        }
    }

    private void notifyAbleToReconfigure(boolean enforceRefetchCriteria) {
        if (mConfigurationAllowedListener == null) {
            return;
        }
        // With enforceRefetchCriteria false the listener is told even when configFetchAllowed is
        // false.
        if (!enforceRefetchCriteria || configFetchAllowed()) {
            mConfigurationAllowedListener.onAbleToReconfigure();
        }
    }

    private void notifyAbleToReconfigureIfAllowed() {
        notifyAbleToReconfigure(true);
    }

    @Override
    public boolean configFetchAllowed() {
        // Example: app in background, no test, service alive gives true through the second clause,
        // even with no network or before the initial config.
        return basicConfigFetchCriteriaMet() ||
                (!mCurrentlyTakingTest && mBGConnectServiceAlive);
    }

    @Override
    public void fetchInitialConfig() {
        // Each call adds its own subscription; onComplete runs when the detector's Completable
        // completes.
        mAppVisibilityDetector.onAppVisible().subscribeWith(new AlarmingCompletableObserver() {
            @Override
            public void onComplete() {
                // Set before notifying so a listener checking hasTriggeredInitialConfig or
                // configFetchAllowed in the callback already sees true.
                mHasTriggeredInitialConfig = true;
                notifyAbleToReconfigure(false);
            }
        });
    }

    @Override
    public boolean hasTriggeredInitialConfig() {
        return mHasTriggeredInitialConfig;
    }

    @Override
    public void onBGConnectServiceStateChange(boolean liveAndRunning) {
        // Sends no notification; the value only counts at the next check.
        mBGConnectServiceAlive = liveAndRunning;
    }

    @Override
    public ConfigurationProvider removeReconfigurationAllowedListener() {
        return setReconfigurationAllowedListener(null);
    }

    @Override
    public ConfigurationProvider setReconfigurationAllowedListener(ConfigurationProvider listener) {
        // Returns the replaced listener, possibly null, so a caller can restore it.
        ConfigurationProvider prev = mConfigurationAllowedListener;
        mConfigurationAllowedListener = listener;
        return prev;
    }

    @Override
    public void onTestError(SpeedTestError error) {
        handleTestComplete();
    }

    @Override
    public void onTestStarting() {
        // no-op
    }

    @Override
    public void onTestStarted(SpeedTestConfig config) {
        // no-op
    }

    @Override
    public void onTestUpdated() {
        // no-op
    }

    @Override
    public void onPhaseCount(int state) {
        // Set at every stage start and cleared only by onTestError or onTestComplete.
        mCurrentlyTakingTest = true;
    }

    @Override
    public void onTestPrepared() {
        // no-op
    }

    @Override
    public void onTestComplete() {
        handleTestComplete();
    }

    @Override
    public void onTestResult(SpeedTestResult testResult) {
        // no-op
    }

    @Override
    public void onPhaseResult(int testDirection, PingResult current) {
        // no-op
    }

    @Override
    public void onPhaseEnded(int testDirection, PingResult finalReading) {
        // no-op
    }

    @Override
    public void startMonitoring(AppVisibilityMonitor monitor) {
        monitor.addListener(mAppVisibilityListener);
    }

    @Override
    public void stopMonitoring(AppVisibilityMonitor monitor) {
        monitor.removeListener(mAppVisibilityListener);
    }

    @VisibleForInnerAccess
    void updateVisibilityState(boolean inForeground) {
        // Repeated reports of the same state return early, avoiding duplicate notifications.
        if (inForeground == mInForeground) {
            return;
        }
        mInForeground = inForeground;
        // Runs on both transitions; going to background fails the foreground path, so it notifies
        // only if no test runs and the service is alive.
        notifyAbleToReconfigureIfAllowed();
    }
}
