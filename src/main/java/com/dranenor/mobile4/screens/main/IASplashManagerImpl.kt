package com.dranenor.mobile4.screens.main

import com.dranenor.mobile4.app.onboarding.OnBoardingSettings
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager
import com.dranenor.speedtest.app.userprompt.IaSplashPrompt
import com.dranenor.speedtestengine.SettingsDb

/**
 * Queues the splash once: for a user who finished onboarding before it was seen. A new user's
 * first start marks it seen too, so onboarding is not followed by it.
 */
class IASplashManagerImpl(
    private val feedbackPromptManager: FeedbackPromptManager,
    private val settingsDb: SettingsDb,
    private val onBoardingSettings: OnBoardingSettings,
) : IASplashManager {

    override fun initialize() {
        if (settingsDb.getBoolean(KEY_SHOWN, false)) {
            return
        }
        settingsDb.putBoolean(KEY_SHOWN, true)
        if (onBoardingSettings.isOnBoardingCompleted()) {
            feedbackPromptManager.enqueuePrompt(IaSplashPrompt(feedbackPromptManager))
        }
    }

    private companion object {
        const val KEY_SHOWN = "IASplashShown:Boolean"
    }
}
