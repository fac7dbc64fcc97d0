/*
 * Checks that ScreenWakePolicy sets the window's keep-screen-on flag from a test start until that
 * test completes, fails or the policy is detached, and leaves it clear when the policy was never
 * enabled. Each case attaches the policy to a Robolectric activity, enables it with setEnabled,
 * calls the speed-test callbacks directly and reads the flag back from the window attributes.
 */
package com.dranenor.speedtest.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.WindowManager;

import com.dranenor.error.ErrorType;
import com.dranenor.error.SpeedTestError;
import com.dranenor.error.Stage;
import com.dranenor.speedtestengine.config.SpeedTestConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The screen stays on while a test runs, as the screen wake policy the app adds to the handler. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreenWakePolicyTest {

    private Activity activity;
    private ScreenWakePolicy policy;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so its window exists before
        // the policy is attached.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        policy = new ScreenWakePolicy();
    }

    /**
     * Reads the bit from the live window attributes each time, so every assertion sees what the
     * policy last wrote.
     */
    private boolean keepsScreenOn() {
        return (activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    @Test
    public void keepsTheScreenOnFromTestStartUntilTheTestEnds() {
        policy.attach(activity);
        policy.setEnabled(true);
        // Enabling alone does not set the flag; only a test start does.
        assertFalse(keepsScreenOn());

        // The config contents play no part in these cases; a start built with two null arguments
        // still sets the flag.
        policy.onTestStarted(new SpeedTestConfig(null, null));
        assertTrue(keepsScreenOn());

        policy.onTestComplete();
        assertFalse(keepsScreenOn());
    }

    @Test
    public void anErrorOrDetachReleasesTheScreen() {
        policy.attach(activity);
        policy.setEnabled(true);
        policy.onTestStarted(new SpeedTestConfig(null, null));
        policy.onTestError(SpeedTestError.builder()
                .setType(ErrorType.TEST_CANCELLED)
                .setStage(Stage.UNKNOWN)
                .setException(new Exception("cancelled"))
                .build());
        // A cancelled-test error clears the flag just as completion does.
        assertFalse(keepsScreenOn());

        policy.onTestStarted(new SpeedTestConfig(null, null));
        assertTrue(keepsScreenOn());
        // Detaching while a test is still running clears the flag with no end event at all.
        policy.detach(activity);
        assertFalse(keepsScreenOn());
    }

    @Test
    public void staysOffWhenNotEnabled() {
        policy.attach(activity);
        policy.onTestStarted(new SpeedTestConfig(null, null));
        assertFalse(keepsScreenOn());
        // The policy's own isScreenOn agrees with the window flag when the policy was never
        // enabled.
        assertEquals(false, policy.isScreenOn());
    }
}
