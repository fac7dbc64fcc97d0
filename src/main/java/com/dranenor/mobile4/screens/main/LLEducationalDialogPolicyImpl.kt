/*
 * Decides whether the loaded latency educational prompt is queued, and remembers its dismissal
 * under one SettingsDb key. initialize must run before showEducationalDialogIfNeeded, because it
 * sets the in-memory flag from that key. onDismiss reaches this class through the
 * CloseButtonFeedbackPromptDismissHandler passed to the prompt; it clears the flag and stores
 * true.
 */
package com.dranenor.mobile4.screens.main

import android.content.Context
import com.dranenor.mobile4.app.onboarding.OnBoardingSettings
import com.dranenor.speedtest.app.userprompt.CloseButtonFeedbackPrompt
import com.dranenor.speedtest.app.userprompt.CloseButtonFeedbackPromptDismissHandler
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager
import com.dranenor.speedtestengine.SettingsDb
import org.syrario.android.speedtest.china.R

/**
 * LLEducationalDialogPolicy implementation taking into account the user onboarding
 * info from [OnBoardingSettings]
 *
 * @param context Context used to load the prompt strings
 */
class LLEducationalDialogPolicyImpl(
    private val context: Context,
    private val feedBackPromptManager: FeedbackPromptManager,
    private val settingsDb: SettingsDb,
    private val onBoardingSettings: OnBoardingSettings
) :
    LLEducationalDialogPolicy, CloseButtonFeedbackPromptDismissHandler {

    private var shouldShowEducationalPrompt: Boolean = false

    override fun initialize() {
        // If users never seen the educational prompt
        val onboardingCompleted = onBoardingSettings.isOnBoardingCompleted
        // Example on first run: a user who already finished onboarding gets the key written as
        // false and the prompt becomes due. A user who has not gets the key written as true and
        // never sees the prompt.
        shouldShowEducationalPrompt = if (!settingsDb.doesSettingExist(
                "ll_educational_prompt_shown:Boolean"
            )
        ) {
            settingsDb.setSettingBoolean(
                "ll_educational_prompt_shown:Boolean",
                !onboardingCompleted
            )
            onboardingCompleted
        } else {
            // The key exists on this branch, so the default is not used; the prompt is due while
            // the stored value is false.
            settingsDb.getSettingBoolean(
                "ll_educational_prompt_shown:Boolean",
                !onboardingCompleted
            ).not()
        }
    }

    override fun showEducationalDialogIfNeeded() {
        // Every call while the flag is set enqueues another prompt; only onDismiss clears it.
        if (shouldShowEducationalPrompt) {
            feedBackPromptManager.enqueuePrompt(
                CloseButtonFeedbackPrompt(
                    feedBackPromptManager,
                    this,
                    context.getString(R.string.loadedlatency_educational_prompt_title),
                    context.getString(R.string.loadedlatency_educational_prompt_message)
                )
            )
        }
    }

    override fun onDismiss() {
        shouldShowEducationalPrompt = false
        // Storing true makes each later initialize compute false.
        settingsDb.setSettingBoolean("ll_educational_prompt_shown:Boolean", true)
    }
}
