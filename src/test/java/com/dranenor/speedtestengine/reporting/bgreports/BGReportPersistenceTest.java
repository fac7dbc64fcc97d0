/*
 * Tests write background report settings, opt-in flags and last-report metadata into a SettingsDb
 * and read them back through new instances, so the values must pass through storage rather than
 * object fields. Persistence takes a key prefix, and instances with a null prefix and with
 * "other:" keep separate values in the same store. The data store keeps the last report's date and
 * location.
 */
package com.dranenor.speedtestengine.reporting.bgreports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.location.Location;

import androidx.test.core.app.ApplicationProvider;

import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.SettingsDbShim;
import com.dranenor.speedtestengine.StaticSettingsDb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/** Background report settings, the user's opt-in and the last report's time and place, kept in the SettingsDb. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BGReportPersistenceTest {
    private SettingsDb settingsDb;

    @Before
    public void setUp() {
        // The shim works over the static settings store, which needs the application context
        // first.
        StaticSettingsDb.setContext(ApplicationProvider.getApplicationContext());
        settingsDb = new SettingsDbShim();
    }

    @Test
    public void settingsSavedAreLoadedBackByANewInstance() {
        BGReportSettings config = BGReportSettings.createDefault();
        config.setIntervalMillis(TimeUnit.MINUTES.toMillis(30));
        config.setRequiresUnmetered(true);
        config.setAccuracyMeters(250f);
        config.setRetryCount(3);
        config.setLabel("42");
        // Triggers are cleared so that only the timer trigger is set, which the motion check below
        // relies on.
        config.clearTriggers();
        config.setTrigger(BGReportSettings.ReportTriggers.TIMER_TRIGGER, true);

        // Saving and loading through separate instances shows that the values travel through the
        // SettingsDb.
        new BGReportManagerPersistenceImpl(settingsDb, null).saveConfig(config);
        BGReportSettings loaded = new BGReportManagerPersistenceImpl(settingsDb, null).loadConfig();

        // Equality covers the whole settings object, and the label and triggers are also checked
        // directly, with triggers looked up by name.
        assertEquals(config, loaded);
        assertEquals("42", loaded.getLabel());
        assertTrue(loaded.hasTrigger("timer"));
        assertFalse(loaded.hasTrigger("motion"));
    }

    @Test
    public void nothingStoredGivesTheDefaultsAndPrefixesKeepValuesApart() {
        BGReportManagerPersistence plain = new BGReportManagerPersistenceImpl(settingsDb, null);
        BGReportManagerPersistence other = new BGReportManagerPersistenceImpl(settingsDb, "other:");

        // An empty store loads as the default settings, with no opt-in answer recorded.
        assertEquals(BGReportSettings.createDefault(), plain.loadConfig());
        assertFalse(plain.hasUserOptIn());

        // Opting out still records an answer, so hasUserOptIn becomes true while isUserOptedIn
        // stays false, and the other prefix's true value is kept under its own key.
        plain.setUserOptedIn(false);
        other.setUserOptedIn(true);

        assertTrue(plain.hasUserOptIn());
        assertFalse(plain.isUserOptedIn());
        assertTrue(other.isUserOptedIn());
    }

    @Test
    public void aLabelThatIsNoNumberIsNotKept() {
        BGReportSettings config = BGReportSettings.createDefault();
        config.setLabel("h264");

        BGReportManagerPersistence persistence = new BGReportManagerPersistenceImpl(settingsDb, "");
        persistence.saveConfig(config);

        // A label that does not parse as a number comes back as null after a save and load.
        assertNull(persistence.loadConfig().getLabel());
    }

    @Test
    public void lastReportTimeAndPlaceAreKept() {
        BGReportDataStore store = new BGReportDataStoreImpl(settingsDb);
        // With nothing stored, both the date and the location read as null.
        assertNull(store.getLastReportMetadata().date());
        assertNull(store.getLastReportMetadata().location());

        Location place = new Location("fused");
        place.setLatitude(52.5);
        place.setLongitude(13.25);
        store.setLastReportMetadata(BGReportDataStore.LastBGReportMetadata.builder()
                .date(new Date(1_700_000_000_000L)).location(place).build());

        // Read through a new store instance, the time comes back to the millisecond and the
        // coordinates exactly.
        BGReportDataStore.LastBGReportMetadata read = new BGReportDataStoreImpl(settingsDb).getLastReportMetadata();
        assertEquals(1_700_000_000_000L, read.date().getTime());
        assertEquals(52.5, read.location().getLatitude(), 0);
        assertEquals(13.25, read.location().getLongitude(), 0);
    }
}
