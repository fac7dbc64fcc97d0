/*
 * Prepares the speed test engine the first time the app is reported visible. startListening
 * registers with ActivityMonitor, and the first visible callback unregisters the listener and
 * calls prepareEngine. Invisible callbacks are ignored, so preparation runs once per registration.
 */
package com.dranenor.mobile4.app;

import com.dranenor.app.ActivityMonitor;
import com.dranenor.speedtestengine.SpeedTestHandler;

public class StartupListener implements ActivityMonitor.VisibilityListener {
    private final ActivityMonitor listeners;
    private final SpeedTestHandler speedTest;

    public StartupListener(SpeedTestHandler speedTestHandler, ActivityMonitor activityMonitor) {
        this.speedTest = speedTestHandler;
        this.listeners = activityMonitor;
    }

    @Override // com.dranenor.app.ActivityMonitor.VisibilityListener
    public void onVisibilityChanged(boolean visible) {
        if (!visible) {
            return;
        }
        this.listeners.removeListener(this);
        this.speedTest.prepareEngine();
    }

    public void startListening() {
        this.listeners.addListenerAndNotify(this);
    }
}
