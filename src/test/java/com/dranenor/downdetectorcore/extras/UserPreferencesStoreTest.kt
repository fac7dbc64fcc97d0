/*
 * Checks that UserPreferencesStore, built on the app's prefs over the settings database, starts
 * from what is stored and keeps dismissals for a later store. It also checks that the push-intro
 * flag follows the push feature flag.
 */
package com.dranenor.downdetectorcore.extras

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.badoo.reaktive.observable.subscribe
import com.dranenor.speedtestengine.SettingsDbShim
import com.dranenor.speedtestengine.StaticSettingsDb
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.dranenor.mobile4.screens.main.downdetector.DowndetectorPrefs as AppPrefs

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserPreferencesStoreTest {

    /**
     * Each call points the static settings database at the application context, so stores built in
     * one test share the same storage.
     */
    private fun prefs(pushEnabled: Boolean): AppPrefs {
        StaticSettingsDb.setContext(ApplicationProvider.getApplicationContext<Application>())
        return AppPrefs(SettingsDbShim(), object : DowndetectorFlags {
            override val ddPushEnabled = pushEnabled
        })
    }

    @Test
    fun dismissedPromptsStayDismissedForTheNextStore() {
        val store = UserPreferencesStore(prefs(pushEnabled = true))
        val seen = mutableListOf<DowndetectorUserPreferences>()
        store.observePreferences().subscribe { seen.add(it) }
        // Fresh storage with push enabled gives all four values true.
        assertEquals(DowndetectorUserPreferences(true, true, true, true), seen.last())

        store.dismissProBanner()
        store.dismissPushIntro()
        // The two dismissals flip only the first and third values.
        assertEquals(DowndetectorUserPreferences(false, true, false, true), seen.last())

        // A store made later (next launch) starts from what was stored.
        val next = UserPreferencesStore(prefs(pushEnabled = true))
        val reread = mutableListOf<DowndetectorUserPreferences>()
        next.observePreferences().subscribe { reread.add(it) }
        // One emission on subscribe, which already holds the stored values.
        assertEquals(DowndetectorUserPreferences(false, true, false, true), reread.single())
    }

    @Test
    fun pushIntroShowsOnlyWhileOutagePushIsEnabled() {
        assertFalse(prefs(pushEnabled = false).shouldShowPushIntro)
        assertTrue(prefs(pushEnabled = true).shouldShowPushIntro)
    }
}
