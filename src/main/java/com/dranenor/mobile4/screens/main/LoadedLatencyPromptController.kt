/*
 * Decides whether to queue a one-time educational prompt about loaded latency, using a persisted
 * boolean setting and an in-memory pending flag. initialize() must run before
 * showEducationalDialogIfNeeded(), because promptPending starts false and only initialize() can
 * set it true. onDismiss() clears the flag and stores the shown setting as true, so later
 * initializations leave the prompt off.
 */
package com.dranenor.mobile4.screens.main

import android.content.Context
import com.dranenor.mobile4.app.onboarding.OnBoardingSettings
import com.dranenor.speedtest.app.userprompt.CloseButtonFeedbackPrompt
import com.dranenor.speedtest.app.userprompt.CloseButtonFeedbackPromptDismissHandler
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager
import com.dranenor.speedtestengine.SettingsDb
import org.syrario.android.speedtest.china.R

class LoadedLatencyPromptController(
        private val context: Context,
        private val feedBackPromptManager: FeedbackPromptManager,
        private val settingsDb: SettingsDb,
        private val onBoardingSettings: OnBoardingSettings
) : LLEducationalDialogPolicy, CloseButtonFeedbackPromptDismissHandler {

    // Whether the educational prompt still has to be shown
    private var promptPending = false

    override fun showEducationalDialogIfNeeded() {
        if (promptPending) {
            val title = context.getString(
                    R.string.loadedlatency_educational_prompt_title)
            val message = context.getString(
                    R.string.loadedlatency_educational_prompt_message)
            // The controller passes itself as the dismiss handler. Each call made while
            // promptPending is true enqueues another prompt, because only onDismiss() clears the
            // flag.
            feedBackPromptManager.enqueuePrompt(CloseButtonFeedbackPrompt(feedBackPromptManager, this,
                    title, message))
        }
    }

    override fun initialize() {
        // firstRun holds whether onboarding is completed, not whether this is a first run.
        val firstRun = onBoardingSettings.isOnBoardingCompleted
        // With no stored value, the setting is written as the inverse of onboarding completion. If
        // onboarding is done, false is stored and the prompt is pending. If it is not done, true
        // is stored, so the prompt is never shown.
        if (!settingsDb.doesSettingExist("ll_educational_prompt_shown:Boolean")) {
            // value doesn't exist, so create it
            settingsDb.setSettingBoolean("ll_educational_prompt_shown:Boolean", !firstRun)
            promptPending = firstRun
        } else {
            // When the setting exists, the prompt is pending exactly when the stored value is
            // false.
            promptPending = !settingsDb.getSettingBoolean(
                    "ll_educational_prompt_shown:Boolean", !firstRun)
        }
    }

    // UserPromptHandler methods
    override fun onDismiss() {
        promptPending = false
        settingsDb.setSettingBoolean("ll_educational_prompt_shown:Boolean", true)
    }
}
