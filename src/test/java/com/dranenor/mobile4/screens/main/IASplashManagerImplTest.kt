/*
 * Runs IASplashManagerImpl under Robolectric against a real SettingsDbShim and onboarding
 * settings, and reads what it queued through FeedbackPromptManager.getCurrentPrompt. Each
 * initialize call uses a freshly built manager, so whatever stops a second showing has to come
 * from the shared settingsDb and not from any manager's own fields.
 */
package com.dranenor.mobile4.screens.main

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dranenor.mobile4.app.onboarding.OnBoardingSettings
import com.dranenor.mobile4.app.onboarding.OnBoardingSettingsImpl
import com.dranenor.mobile4.app.data.onboarding.LegacyOnboardingRepository
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager
import com.dranenor.speedtest.app.userprompt.IaSplashPrompt
import com.dranenor.speedtestengine.SettingsDbShim
import com.dranenor.speedtestengine.StaticSettingsDb
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The start-up step that shows the sections splash once, to users who were already onboarded. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IASplashManagerImplTest {

    /**
     * The static store gets the application context in the same expression that creates the shim,
     * before the onboarding settings or any manager touch it.
     */
    private val settingsDb = SettingsDbShim().also {
        StaticSettingsDb.setContext(ApplicationProvider.getApplicationContext())
    }
    private val onBoarding: OnBoardingSettings =
        OnBoardingSettingsImpl(settingsDb, object : LegacyOnboardingRepository {
            override val isLegacyOnboardingComplete = false
        })
    private val prompts = FeedbackPromptManager()

    @Test
    fun anOnboardedUserSeesTheSplashOnce() {
        onBoarding.markOnBoardingComplete()
        IASplashManagerImpl(prompts, settingsDb, onBoarding).initialize()
        val splash = prompts.getCurrentPrompt()
        assertTrue(splash is IaSplashPrompt)

        (splash as IaSplashPrompt).onAcknowledge()
        // A second manager over the same settings queues nothing once the first splash was
        // acknowledged.
        IASplashManagerImpl(prompts, settingsDb, onBoarding).initialize()
        assertNull(prompts.getCurrentPrompt())
    }

    @Test
    fun aNewUserIsNotShownItAfterOnboarding() {
        // Initialising while onboarding is still incomplete is what rules the user out: marking
        // completion afterwards and initialising again still queues no splash.
        IASplashManagerImpl(prompts, settingsDb, onBoarding).initialize()
        onBoarding.markOnBoardingComplete()
        IASplashManagerImpl(prompts, settingsDb, onBoarding).initialize()
        assertNull(prompts.getCurrentPrompt())
    }
}
