/*
 * Exercises SettingsDbShim over StaticSettingsDb under Robolectric. setUp binds the static store
 * to the application context before creating a shim; the tests write through one shim and read
 * back through a second shim and through the static accessors. The cases cover typed round trips,
 * a value of the wrong type falling back to the default, nullable longs that are removed when set
 * to null, and lat/lon locations.
 */
package com.dranenor.speedtestengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.location.Location;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app's settings store as the graph provides it (SettingsDbShim over StaticSettingsDb). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsDbTest {

    private SettingsDb settings;

    @Before
    public void setUp() {
        // Must come before the shim is used, since the shim stores its values through
        // StaticSettingsDb.
        StaticSettingsDb.setContext(ApplicationProvider.getApplicationContext());
        settings = new SettingsDbShim();
    }

    @Test
    public void storesTypedSettingsInTheSharedStore() {
        settings.setSettingBoolean("onboarding_completed:Boolean", true);
        settings.putLong("last_test:Long", 42L);
        settings.setSettingString("MyIp", "10.0.0.7");

        // A second shim reads the same file, and the static accessors see it too.
        SettingsDb other = new SettingsDbShim();
        assertTrue(other.getBooleanSetting("onboarding_completed:Boolean", false));
        assertEquals(42L, other.getSettingLong("last_test:Long", 0L));
        assertEquals("10.0.0.7", StaticSettingsDb.getSettingString("MyIp", null));
        assertTrue(other.doesSettingExist("MyIp"));
        assertFalse(other.hasKey("missing:String"));
    }

    @Test
    public void aValueOfAnotherTypeAnswersTheDefault() {
        // A string stored under a key whose suffix says Integer; safeGetInt answers the default 2
        // instead of failing.
        settings.putString("megabits_gauge_scale:Integer", "two");
        assertEquals(2, settings.safeGetInt("megabits_gauge_scale:Integer", 2));
    }

    @Test
    public void nullableLongsAndLocations() {
        // An absent key answers the given default, here null.
        assertNull(settings.getNullableLong("brConfigTag:Long", null));
        // Zero is stored as a real value, so it reads back as 0 rather than null.
        settings.putNullableLong("brConfigTag:Long", 0L);
        assertEquals(Long.valueOf(0L), settings.getNullableLong("brConfigTag:Long", null));
        // Putting null removes the key altogether, not just its value.
        settings.putNullableLong("brConfigTag:Long", null);
        assertFalse(settings.contains("brConfigTag:Long"));

        Location location = new Location("test");
        location.setLatitude(47.5);
        location.setLongitude(-122.25);
        settings.putLatLon("lastCreate:LatLon", location);
        Location read = settings.getLatLon("lastCreate:LatLon", null);
        // A delta of 0.0 requires the coordinates to come back exactly as written.
        assertEquals(47.5, read.getLatitude(), 0.0);
        assertEquals(-122.25, read.getLongitude(), 0.0);
        // A single number is not a full lat/lon pair, so reading it answers the default null.
        settings.putString("broken:LatLon", "47.5");
        assertNull(settings.getLatLon("broken:LatLon", null));
    }
}
