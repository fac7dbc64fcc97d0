/*
 * Turns the speed test lifecycle callbacks into one running flag and sends each change of that
 * flag to the registered SpeedtestCallback listeners through onOverrideChanged. A start sets the
 * flag and a completion or error clears it. Every other callback does nothing. Each notification
 * walks the list returned by prepareNotifyListeners, not the live set of listeners.
 */
package com.dranenor.manufacturers;

import com.dranenor.framework.ListenersBase;
import com.dranenor.speedtest.SpeedtestCallback;
import com.dranenor.error.SpeedTestError;
import com.dranenor.sharedsuite.PingResult;
import com.dranenor.speedtestengine.ServerSource;
import com.dranenor.speedtestengine.config.SpeedTestConfig;
import com.dranenor.speedtestengine.SpeedTestResult;

import java.util.List;

/**
 * Follows the speed test handler and tells its listeners (the device-specific connectivity
 * policy) to hold device-specific monitoring on while a test runs: onOverrideChanged(true) when a
 * test starts, false when it completes or fails.
 */
public class SpeedtestStatusListener implements ServerSource {

    private final Listeners listeners = new Listeners();
    /**
     * The flag starts false, so a completion or error that arrives before any start sends no
     * notification.
     */
    private boolean testRunning = false;

    public void addListener(SpeedtestCallback listener) {
        listeners.addListener(listener);
    }

    public void removeListener(SpeedtestCallback listener) {
        listeners.removeListener(listener);
    }

    /**
     * Listeners hear only changes: two starts in a row send one true, and an error followed by a
     * completion sends one false.
     */
    private void setTestRunning(boolean running) {
        if (running != testRunning) {
            testRunning = running;
            listeners.notifyOverride(running);
        }
    }

    @Override
    public void onTestStarted(SpeedTestConfig config) {
        setTestRunning(true);
    }

    @Override
    public void onTestComplete() {
        setTestRunning(false);
    }

    @Override
    public void onTestError(SpeedTestError error) {
        setTestRunning(false);
    }

    @Override
    public void onTestStarting() {
    }

    @Override
    public void onTestPrepared() {
    }

    @Override
    public void onTestUpdated() {
    }

    @Override
    public void onPhaseCount(int stage) {
    }

    @Override
    public void onPhaseResult(int stage, PingResult result) {
    }

    @Override
    public void onPhaseEnded(int stage, PingResult result) {
    }

    @Override
    public void onTestResult(SpeedTestResult result) {
    }

    private static class Listeners extends ListenersBase.ListListeners<SpeedtestCallback> {
        Listeners() {
            super(true);
        }

        void notifyOverride(boolean enabled) {
            List<SpeedtestCallback> current = prepareNotifyListeners();
            // The finally block pairs every prepareNotifyListeners with endNotifyListeners, even
            // when a listener throws. That exception still reaches the callback that triggered it,
            // and by then testRunning has already changed.
            try {
                for (int i = 0; i < current.size(); i++) {
                    current.get(i).onOverrideChanged(enabled);
                }
            } finally {
                endNotifyListeners(current);
            }
        }
    }
}
