/*
 * Exercises LLEducationalDialogPolicyImpl under Robolectric with a SettingsDb backed by a private
 * SharedPreferences file and a fixed-answer onboarding stub. policy builds and initialises a
 * policy; each test then calls showEducationalDialogIfNeeded and looks at the
 * FeedbackPromptManager's current prompt. The only state carried between policies is that
 * preferences file, so building a new policy with the same store acts as a later launch.
 */
package com.dranenor.mobile4.screens.main

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.test.core.app.ApplicationProvider
import com.dranenor.mobile4.app.onboarding.OnBoardingSettings
import com.dranenor.mobile4.app.onboarding.OnboardingStatePage
import com.dranenor.speedtest.app.userprompt.CloseButtonFeedbackPrompt
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager
import com.dranenor.speedtestengine.SettingsDb
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The loaded-latency explanation: shown to users who had finished onboarding before it came, until
 * they dismiss it; never to new users.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LLEducationalDialogPolicyImplTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private val settingsDb = object : SettingsDb() {
        // Overriding prefs points the store at one named preferences file in the Robolectric
        // context, so the flag a policy writes is seen by later policies and can be read back at
        // the end of aNewUserNeverSeesIt.
        override fun prefs(): SharedPreferences = context.getSharedPreferences("ll-test", Context.MODE_PRIVATE)
    }

    /**
     * Page updates and completion marks are ignored, so the value given at construction is the
     * only onboarding answer the policy ever gets.
     */
    private class Onboarding(private val completed: Boolean) : OnBoardingSettings {
        override fun updatePage(state: OnboardingStatePage?) {}
        override fun getCurrentPage(): OnboardingStatePage? = null
        override fun isOnBoardingCompleted() = completed
        override fun markOnBoardingComplete() {}
    }

    /**
     * initialize runs inside apply before the policy is returned, so every test works with an
     * already initialised policy.
     */
    private fun policy(prompts: FeedbackPromptManager, onboarded: Boolean) =
        LLEducationalDialogPolicyImpl(context, prompts, settingsDb, Onboarding(onboarded)).apply { initialize() }

    @Test
    fun anOnboardedUserSeesThePromptUntilDismissingIt() {
        val prompts = FeedbackPromptManager()
        policy(prompts, onboarded = true).showEducationalDialogIfNeeded()

        // The cast fails the test if no prompt, or a prompt of another type, was queued.
        val prompt = prompts.currentPrompt as CloseButtonFeedbackPrompt
        prompt.onAcknowledge()

        val later = FeedbackPromptManager()
        policy(later, onboarded = true).showEducationalDialogIfNeeded()
        assertNull(later.currentPrompt)
    }

    @Test
    fun aNewUserNeverSeesIt() {
        val prompts = FeedbackPromptManager()
        policy(prompts, onboarded = false).showEducationalDialogIfNeeded()
        assertNull(prompts.currentPrompt)
        // Finishing onboarding later does not bring it back.
        policy(prompts, onboarded = true).showEducationalDialogIfNeeded()
        assertNull(prompts.currentPrompt)
        // The shown flag is set even though nothing was displayed, which is why the later
        // onboarded policy stays silent.
        assertTrue(settingsDb.getSettingBoolean("ll_educational_prompt_shown:Boolean", false))
    }
}
