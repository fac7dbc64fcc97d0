package com.dranenor.mobile4.screens.main

import android.content.Context
import com.dranenor.mobile4.app.onboarding.OnBoardingSettings
import com.dranenor.speedtest.app.userprompt.EducationalPrompt
import com.dranenor.speedtest.app.userprompt.UserPromptHandler
import com.dranenor.speedtest.app.userprompt.UserPromptManager
import com.dranenor.speedtestengine.SettingsDb
import org.syrario.android.speedtest.china.R

class LoadedLatencyPromptController(
        private val context: Context,
        private val feedBackPromptManager: UserPromptManager,
        private val settingsDb: SettingsDb,
        private val onBoardingSettings: OnBoardingSettings
) : LoadedLatencyPrompt, UserPromptHandler {

    // Whether the educational prompt still has to be shown
    private var promptPending = false

    override fun showPrompt() {
        // Nothing is enqueued unless initialize found the prompt pending and it has not been
        // dismissed since.
        if (promptPending) {
            val title = context.getString(
                    R.string.loadedlatency_educational_prompt_title)
            val message = context.getString(
                    R.string.loadedlatency_educational_prompt_message)
            feedBackPromptManager.enqueue(EducationalPrompt(feedBackPromptManager, this,
                    title, message))
        }
    }

    override fun initialize() {
        val firstRun = onBoardingSettings.isOnboardingComplete
        // The key is written only once. If onboarding was not complete at that point, it is stored
        // as already shown, so the prompt never appears for that install.
        if (!settingsDb.contains("ll_educational_prompt_shown:Boolean")) {
            // value doesn't exist, so create it
            settingsDb.setBoolean("ll_educational_prompt_shown:Boolean", !firstRun)
            promptPending = firstRun
        } else {
            promptPending = !settingsDb.getBoolean(
                    "ll_educational_prompt_shown:Boolean", !firstRun)
        }
    }

    // UserPromptHandler methods
    override fun onDismiss() {
        // The shown flag is persisted only on dismiss, so a prompt that is never dismissed is
        // pending again after the next initialize.
        promptPending = false
        settingsDb.setBoolean("ll_educational_prompt_shown:Boolean", true)
    }
}
