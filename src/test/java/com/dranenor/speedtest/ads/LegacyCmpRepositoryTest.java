/*
 * Checks LegacyCmpRepositoryImp against the app's settings store and the default shared
 * preferences. One test writes the two legacy privacy ints through SettingsDb and reads them back,
 * once with the third constructor argument false and once with it true. The other puts two IAB
 * strings in the default preferences and expects clearConsentStatuses to remove both.
 */
package com.dranenor.speedtest.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;

import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.SettingsDbShim;
import com.dranenor.speedtestengine.StaticSettingsDb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The legacy privacy choices the consent migration reads, and their clearing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LegacyCmpRepositoryTest {

    /** The app's settings store, as the app graph builds it. */
    private static SettingsDb settingsDb(Application app) {
        StaticSettingsDb.setContext(app);
        return new SettingsDbShim();
    }

    @Test
    public void storedChoicesAreReadAndAnAdFreeAccountRestrictsBehaviouralAds() {
        Application app = ApplicationProvider.getApplicationContext();
        SettingsDb settingsDb = settingsDb(app);
        // Written under the same keys, ":Integer" suffix included, that the repository getters are
        // expected to read.
        settingsDb.setSettingInt("privacy_advanced_tracking:Integer", 2);
        settingsDb.setSettingInt("privacy_behavioral_ads:Integer", 0);

        LegacyCmpRepository user = new LegacyCmpRepositoryImp(app, settingsDb, false);
        assertEquals(2, user.getUserExplicitAdvancedTrackingPref());
        assertEquals(0, user.getUserExplicitBehavioralAdsPref());

        // Same store, flag true: behavioural ads now reads 2, the advanced-tracking value, instead
        // of the stored 0.
        LegacyCmpRepository adFree = new LegacyCmpRepositoryImp(app, settingsDb, true);
        assertEquals(2, adFree.getUserExplicitBehavioralAdsPref());
    }

    @Test
    public void clearingRemovesTheIabConsentKeys() {
        Application app = ApplicationProvider.getApplicationContext();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // commit() writes synchronously, so both keys are present before the clear runs.
        prefs.edit().putString("IABConsent_ConsentString", "c").putString("IABUSPrivacy_String", "1YNN").commit();

        new LegacyCmpRepositoryImp(app, settingsDb(app), false).clearConsentStatuses();

        assertFalse(prefs.contains("IABConsent_ConsentString"));
        assertFalse(prefs.contains("IABUSPrivacy_String"));
    }
}
