/*
 * Robolectric tests for OnBoardingSettingsImpl backed by SettingsDbShim and
 * LegacyOnboardingRepositoryImpl. A new instance stands for a restarted app, so anything it reads
 * must come from storage rather than from the earlier object.
 */
package com.dranenor.mobile4.app.onboarding

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.dranenor.mobile4.app.data.onboarding.LegacyOnboardingRepositoryImpl
import com.dranenor.speedtestengine.SettingsDbShim
import com.dranenor.speedtestengine.StaticSettingsDb
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Onboarding progress as kept in the settings store: the page survives a restart, and an older
 * app's finished welcome counts as finished onboarding.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnBoardingSettingsImplTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // Done before each test so that the settings store works on the Robolectric application's
        // storage.
        StaticSettingsDb.setContext(app)
    }

    /**
     * Each call builds new objects, so a later call can only see what an earlier instance wrote to
     * storage.
     */
    private fun settings() = OnBoardingSettingsImpl(SettingsDbShim(), LegacyOnboardingRepositoryImpl(app))

    @Test
    fun pageAndCompletionSurviveARestart() {
        val first = settings()
        // A fresh store starts on WELCOME_PAGE and is not completed.
        assertEquals(OnboardingStatePage.WELCOME_PAGE, first.currentPage)
        assertFalse(first.isOnBoardingCompleted())

        first.updatePage(OnboardingStatePage.PHONE_PAGE)
        assertEquals(OnboardingStatePage.PHONE_PAGE, settings().currentPage)

        first.markOnBoardingComplete()
        assertTrue(settings().isOnBoardingCompleted())
    }

    @Test
    fun welcomeShownByTheOlderAppCountsAsCompleted() {
        // Writes "welcome_page" into the preferences file named by StaticSettingsDb. commit()
        // writes synchronously, so the flag is stored before the settings are read.
        app.getSharedPreferences(StaticSettingsDb.getPrefsName(), Context.MODE_PRIVATE)
            .edit().putBoolean("welcome_page", true).commit()
        assertTrue(settings().isOnBoardingCompleted())
    }
}
