/*
 * Turns speed test engine events into a yes/no flag telling the banner whether it may load. start
 * registers an engine listener. A test starting clears the flag, the test starting with its config
 * sets it, and an error clears it again; each of these notifies listeners registered through
 * StateNotifier. Until start is called and a test reaches onTestStarted, isAvailable returns
 * false.
 */
package com.dranenor.speedtest.bannerad;

import com.dranenor.error.SpeedTestError;
import com.dranenor.framework.Stable;
import com.dranenor.sharedsuite.PingResult;
import com.dranenor.framework.StateNotifier;
import com.dranenor.speedtestengine.ServerSource;
import com.dranenor.speedtestengine.SpeedTestHandler;
import com.dranenor.speedtestengine.SpeedTestListener;
import com.dranenor.speedtestengine.SpeedTestResult;
import com.dranenor.speedtestengine.config.SpeedTestConfig;

/**
 * Tells banner ads whether they may load, based on engine events. isAvailable stays false until
 * start() and an onTestStarted event.
 */
public class BannerAdAvailability extends StateNotifier<BannerAdLoader> implements BannerAdLoader
{
    /**
     * Only events from the engine listener change this flag.
     */
    private boolean ready = false;
    private final SpeedTestHandler settings;
    /**
     * Kept in a field so start registers the same instance that getListener returns.
     */
    private final ServerSource listener = new SpeedTestListener()
    {
        @Override
        public void onTestStarting()
        {
            // Cleared as soon as a new test begins, before it has its config.
            markUnavailable();
        }

        @Override
        public void onTestStarted(SpeedTestConfig info)
        {
            // A test starting with its config marks the banner available.
            markAvailable();
        }

        @Override
        public void onTestError(SpeedTestError error)
        {
            markUnavailable();
        }

        // The other test events leave availability as it is.
        @Override public void onTestPrepared() {}
        @Override public void onTestUpdated() {}
        @Override public void onPhaseCount(int stage) {}
        @Override public void onPhaseResult(int stage, PingResult result) {}
        @Override public void onPhaseEnded(int stage, PingResult result) {}
        @Override public void onTestResult(SpeedTestResult result) {}
        @Override public void onTestComplete() {}
    };

    public BannerAdAvailability(SpeedTestHandler settings)
    {
        this.settings = settings;
    }

    @Stable
    void markAvailable()
    {
        // Listeners are notified on every call, even when the flag already had this value.
        ready = true;
        notifyListeners(this);
    }

    @Stable
    void markUnavailable()
    {
        ready = false;
        notifyListeners(this);
    }

    /**
     * Returns the same engine listener that start registers.
     */
    ServerSource getListener()
    {
        return listener;
    }

    @Override
    public boolean isAvailable()
    {
        return ready;
    }

    @Override
    public void start()
    {
        // Without this call no engine event arrives and the flag stays false.
        settings.addListener(listener);
    }
}
