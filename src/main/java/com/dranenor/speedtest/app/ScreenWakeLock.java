/*
 * Keeps the attached activity's screen on while a speed test runs and the feature is enabled. Test
 * lifecycle callbacks set or clear the started flag, and setEnabled sets the enabled flag. Every
 * change goes through updateScreenState, which adds or clears FLAG_KEEP_SCREEN_ON on the activity
 * window. screenOn records whether the flag is currently set, so repeated acquire or release calls
 * do nothing.
 */
package com.dranenor.speedtest.app;

import android.app.Activity;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.dranenor.error.SpeedTestError;
import com.dranenor.sharedsuite.PingResult;
import com.dranenor.speedtestengine.ServerSource;
import com.dranenor.speedtestengine.SpeedTestResult;
import com.dranenor.speedtestengine.config.SpeedTestConfig;

/**
 * Listens to events to figure out if the screen is to be on, then makes sure of it.
 */
public class ScreenWakeLock implements ServerSource {

    private static final String TAG = "K";

    /**
     * Set by onTestStarted and cleared by onTestComplete or onTestError; the other test callbacks
     * leave it alone.
     */
    private boolean started = false;
    private boolean enabled = false;
    private boolean screenOn = false;
    private Activity activity;

    private void onStopped() {
        started = false;
        updateScreenState();
    }

    private void updateScreenState() {
        if (started && enabled) {
            acquireScreenOn();
        } else {
            releaseScreenOn();
        }
    }

    public void attach(Activity activity) {
        if (activity == null) {
            throw new NullPointerException("activity is null");
        }
        // Switching to a different activity first detaches the old one, clearing the flag on its
        // window before the reference is replaced.
        if (this.activity != null && this.activity != activity) {
            detach(this.activity);
        }
        this.activity = activity;
    }

    public void detach(Activity activity) {
        // Only the currently attached activity is detached, and any other activity passed in is
        // ignored. enabled is reset and the flag released before the reference is dropped, while
        // the window can still be reached.
        if (this.activity == activity) {
            enabled = false;
            updateScreenState();
            this.activity = null;
        }
    }

    protected void releaseScreenOn() {
        if (!screenOn) {
            return;
        }
        Window window = activity.getWindow();
        // If the window is missing, screenOn stays true so that a later call tries the release
        // again.
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            screenOn = false;
        } else {
            Log.e(TAG, "Window unavailable; unable to disable screen on");
        }
    }

    protected void acquireScreenOn() {
        if (screenOn) {
            return;
        }
        Window window = activity.getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            screenOn = true;
        } else {
            Log.e(TAG, "Window unavailable; unable to keep screen on");
        }
    }

    @Override
    public void onTestComplete() {
        onStopped();
    }

    protected Activity getActivity() {
        return activity;
    }

    @Override
    public void onPhaseResult(int serverId, PingResult pingResult) {
    }

    @Override
    public void onTestUpdated() {
    }

    @Override
    public void onTestStarted(SpeedTestConfig config) {
        started = true;
        updateScreenState();
    }

    @Override
    public void onTestResult(SpeedTestResult result) {
    }

    @Override
    public void onPhaseEnded(int serverId, PingResult pingResult) {
    }


    protected boolean isStarted() {
        return started;
    }

    protected boolean isEnabled() {
        return enabled;
    }

    protected boolean isScreenOn() {
        return screenOn;
    }

    public void setEnabled(boolean enabled) {
        // With no attached activity the call is dropped, so enabled can only become true while an
        // activity is attached.
        if (activity == null) {
            return;
        }
        if (this.enabled == enabled) {
            return;
        }
        this.enabled = enabled;
        updateScreenState();
    }

    @Override
    public void onTestPrepared() {

    }

    @Override
    public void onTestStarting() {

    }

    @Override
    public void onPhaseCount(int state) {

    }

    @Override
    public void onTestError(SpeedTestError error) {
        onStopped();
    }
}
