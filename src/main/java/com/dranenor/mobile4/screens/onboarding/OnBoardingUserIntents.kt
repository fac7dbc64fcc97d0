package com.dranenor.mobile4.screens.onboarding

import com.dranenor.mobile4.app.data.onboarding.OnBoardingFlowManager

/** What the user does on the onboarding pages, handed to the flow as its next step. */
class OnBoardingUserIntents(private val onBoardingFlowManager: OnBoardingFlowManager) {

    fun onWelcomePageCompleted() = onBoardingFlowManager.requestNextPageAfterWelcome()

    fun onForegroundRationaleCompleted() = onBoardingFlowManager.requestForegroundPermissionsSystemPrompt()

    fun onPhoneRationaleCompleted() = onBoardingFlowManager.requestPhonePermissionSystemPrompt()

    fun onBackgroundRationaleAllowed() = onBoardingFlowManager.requestBackgroundPermissionTutorial()

    fun onBackgroundRationaleDenied() = onBoardingFlowManager.denyBackgroundPermissionRationale()

    /** Closing the tutorial goes back to the background rationale. */
    fun onTutorialClosed() = onBoardingFlowManager.requestBackgroundPermissionRationale()

    fun onTutorialCompleted() = onBoardingFlowManager.requestBackgroundPermissionSystemPrompt()
}
