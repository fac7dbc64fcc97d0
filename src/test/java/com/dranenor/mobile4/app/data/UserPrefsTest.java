/*
 * Stores speed units through UserPrefsImpl over SettingsDbShim and records every ChangeEvent that
 * prefChangeObservable emits. StaticSettingsDb is given the Robolectric application context before
 * the prefs object is built.
 */
package com.dranenor.mobile4.app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.dranenor.speedtestengine.SettingsDbShim;
import com.dranenor.speedtestengine.StaticSettingsDb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The user's preferences: each store publishes the whole settings with what changed; unknown speed units read as the first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserPrefsTest {

    @Test
    public void aStoredSpeedUnitIsPublishedAndAnUnknownOneReadsAsTheFirst() {
        StaticSettingsDb.setContext(ApplicationProvider.getApplicationContext());
        UserPrefsImpl prefs = new UserPrefsImpl(new SettingsDbShim());
        List<UserPrefs.ChangeEvent> events = new ArrayList<>();
        // The subscription comes before any store, so the first event is the one from storing 3.
        prefs.prefChangeObservable().subscribe(events::add);

        prefs.storeSpeedUnits(3).blockingAwait();
        prefs.storeSpeedUnits(7).blockingAwait();

        assertEquals(3, events.get(0).getUserSettings().speedUnits());
        // Storing units reports the unit change and the scale change together in one event.
        assertTrue(events.get(0).containsChangeTypes(UserPrefs.ChangeType.SPEED_UNITS | UserPrefs.ChangeType.SPEED_SCALE));
        // The last stored value, 7, is not a known unit, so it reads back as 1, the first unit.
        assertEquals(1, (int) prefs.getSpeedUnits().blockingGet());
    }
}
