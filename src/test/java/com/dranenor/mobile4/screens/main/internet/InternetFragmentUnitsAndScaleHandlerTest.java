/*
 * Checks that the unit and scale handler writes a chosen unit, and then a scale for that unit,
 * through the real preferences store backed by the settings database shim. A listener on the
 * store's change events collects each write. The test can then wait for each write to land before
 * taking the next step and before reading all settings back.
 */
package com.dranenor.mobile4.screens.main.internet;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.dranenor.mobile4.app.data.UserPrefs;
import com.dranenor.mobile4.app.data.UserPrefsImpl;
import com.dranenor.mobile4.screens.main.sidemenu.settings.UserSettings;
import com.dranenor.speedtestengine.SettingsDbShim;
import com.dranenor.speedtestengine.StaticSettingsDb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The speed-test screen's unit and scale choice: the unit is stored, and a scale for the unit then chosen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InternetFragmentUnitsAndScaleHandlerTest {

    /**
     * Polls every 10 ms for up to five seconds, then asserts the exact size. A timeout fails the
     * test, and so does an unexpected extra event.
     */
    private static void awaitEvents(List<?> events, int count) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5_000;
        while (events.size() < count && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        assertEquals(count, events.size());
    }

    @Test
    public void aChosenScaleIsStoredForTheChosenUnit() throws Exception {
        // The static settings database must have a context before the shim-backed prefs are built
        // over it.
        StaticSettingsDb.setContext(ApplicationProvider.getApplicationContext());
        UserPrefsImpl prefs = new UserPrefsImpl(new SettingsDbShim());
        List<UserPrefs.ChangeEvent> events = new CopyOnWriteArrayList<>();
        prefs.prefChangeObservable().subscribe(events::add);
        InternetFragmentUnitsAndScaleHandler handler = new InternetFragmentUnitsAndScaleHandler(prefs);
        // Read before any change, so the test can show that the other unit's scale is left as it
        // was.
        int megabitsScale = prefs.getAll().blockingGet().megabitsScaleId();

        // Waiting for this one event first means the scale is chosen while unit 3 is already
        // stored. That is why scale 4 lands in megabytesScaleId.
        handler.onUnitSelected(3);
        awaitEvents(events, 1);
        handler.onScaleSelected(4);
        awaitEvents(events, 2);

        UserSettings settings = prefs.getAll().blockingGet();
        assertEquals(3, settings.speedUnits());
        assertEquals(4, settings.megabytesScaleId());
        assertEquals(megabitsScale, settings.megabitsScaleId());
        // Ends the handler once the assertions have run.
        handler.terminate();
    }
}
