/*
 * Checks that UserPrefsAdapterDelegateImpl publishes lab mode as stored partner details change.
 */
package com.dranenor.mobile4.screens.main.maininternet.delegates

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dranenor.commoncardsframework.adapters.UserPreferences
import com.dranenor.commoncardsframework.adapters.UserPrefsListener
import com.dranenor.mobile4.app.data.UserPrefsImpl
import com.dranenor.speedtestengine.SettingsDbShim
import com.dranenor.speedtestengine.StaticSettingsDb
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The cards' lab mode: off for a consumer, on once a partner with a customer id is stored. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserPrefsAdapterDelegateImplTest {

    @Test
    fun labModeFollowsTheStoredPartnerAccount() {
        // The settings store gets its context before SettingsDbShim is built on it.
        StaticSettingsDb.setContext(ApplicationProvider.getApplicationContext<Application>())
        val prefs = UserPrefsImpl(SettingsDbShim())
        val published = mutableListOf<UserPreferences>()

        // Setting the listener publishes the current preferences at once, which is the first,
        // non-lab entry.
        UserPrefsAdapterDelegateImpl(prefs).setListener(object : UserPrefsListener {
            override fun onPublish(userPreferences: UserPreferences) {
                published += userPreferences
            }
        })
        // blockingAwait waits for the store to complete, so the second publication has arrived
        // before the assertion.
        prefs.storeUserTypeAndCustomerId("partner", "lab-7").blockingAwait()

        assertEquals(listOf(UserPreferences(isLabMode = false), UserPreferences(isLabMode = true)), published)
    }
}
