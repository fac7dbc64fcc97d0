/*
 * Tests three consumers of the client config: AutomationUsageManager, AntiGamingSettings, and
 * ReportConfigListener feeding ReportLogger. Each registers with an AppConfigurationHandler that
 * runs posted work at once and honours request id 3. The tests push enforcement or logger sections
 * with id 3 and check the values seen. They also check that a new instance built on the same
 * SettingsDbShim reads back what was stored. StaticSettingsDb gets the application context before
 * the shim is created.
 */
package com.dranenor.speedtestengine.reporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.dranenor.framework.IHandler;
import com.dranenor.speedtest.app.AppConfigurationHandler;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.SettingsDbShim;
import com.dranenor.speedtestengine.StaticSettingsDb;
import com.dranenor.speedtestengine.config.ConfigurationHandler;
import com.dranenor.speedtestengine.config.LoggerConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The reporting settings the client config sets: anti-gaming enforcement and the report log. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportConfigSettingsTest {

    /** Runs posted work at once, as the main-thread handler does once it is reached. */
    private static final IHandler DIRECT = new IHandler() {
        @Override
        public void post(Runnable r) {
            r.run();
        }

        @Override
        public boolean postDelayed(Runnable r, long delayMillis) {
            // The delay is ignored, so delayed deliveries also complete inside the triggering
            // call.
            r.run();
            return true;
        }

        @Override
        public void removeCallbacks(Runnable r) {
        }
    };

    private SettingsDb settingsDb;
    private ConfigurationHandler handler;

    @Before
    public void setUp() {
        // The shim is created only after StaticSettingsDb has the application context.
        StaticSettingsDb.setContext((Application) ApplicationProvider.getApplicationContext());
        settingsDb = new SettingsDbShim();
        handler = new AppConfigurationHandler(DIRECT);
        // The config callbacks below all carry id 3, so each is applied.
        handler.setRequestIdToHonor(3);
    }

    @Test
    public void automationUsageManagerEnforcesTheConfiguredRuleAndANewInstanceReadsItBack() {
        AutomationUsageManager manager = new AutomationUsageManager(settingsDb);
        // Before any config, UI automation is allowed and there is no minimum touch duration.
        assertTrue(manager.shouldAllowUiAutomation());
        assertNull(manager.minTouchDurationMillis());
        manager.initialize(handler);

        // Enforcement on with 40 ms turns off adb shell taps and sets the minimum touch duration;
        // the last argument is the request id.
        handler.onEnforceAgConfiguration(true, 40L, 3);

        assertFalse(manager.shouldAllowAdbShellInputTap());
        assertEquals(Long.valueOf(40L), manager.minTouchDurationMillis());
        // A new manager on the same settings reads the stored rule without being given the
        // handler.
        AutomationUsageManager next = new AutomationUsageManager(settingsDb);
        assertFalse(next.shouldAllowUiAutomation());
        assertEquals(Long.valueOf(40L), next.minTouchDurationMillis());

        // A section without values keeps what was stored.
        handler.onEnforceAgConfiguration(null, null, 3);
        assertFalse(manager.shouldAllowUiAutomation());
        assertEquals(Long.valueOf(40L), manager.minTouchDurationMillis());
    }

    @Test
    public void antiGamingSettingsFollowTheConfigAndKeepTheLastTouch() {
        AntiGamingSettings settings = new AntiGamingSettings(settingsDb);
        // Anti-gaming is off until a config says otherwise.
        assertTrue(settings.isAntiGamingOff());
        settings.observeConfiguration(handler);

        handler.onEnforceAgConfiguration(true, 25L, 3);
        settings.setReportSubmitted(true);
        // The submitted flag and the report time are set directly on the settings, not through the
        // config.
        settings.setReportTimeMillis(12L);

        assertFalse(settings.isAntiGamingDisabled());
        assertEquals(Long.valueOf(25L), settings.getMinTouchDurationMillis());
        assertTrue(settings.isReportSubmitted());
        assertEquals(12L, settings.getReportTimeMillis());
        // A new instance on the same settings sees the enforcement stored by the config above.
        assertFalse(new AntiGamingSettings(settingsDb).isAntiGamingOff());
    }

    @Test
    public void reportConfigListenerPassesTheLoggerConfigToTheReportLog() {
        ReportLogger logger = new ReportLogger();
        new ReportConfigListener(logger).initialize(handler);
        // Before any logger config arrives, the log is enabled.
        assertTrue(logger.isEnabled());

        // A capacity of 0 disables the log, and a later capacity of 5 enables it again.
        handler.onConfiguration(LoggerConfig.create(true, 0), 3);
        assertFalse(logger.isEnabled());

        handler.onConfiguration(LoggerConfig.create(true, 5), 3);
        assertTrue(logger.isEnabled());
    }
}
