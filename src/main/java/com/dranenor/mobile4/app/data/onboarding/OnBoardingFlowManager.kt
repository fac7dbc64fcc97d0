package com.dranenor.mobile4.app.data.onboarding

import io.reactivex.Observable

/**
 * Drives onboarding: consent banner, then the foreground location, phone and background location
 * pages with their system prompts. The screen reports the user's choices through these calls and
 * shows the published states.
 */
interface OnBoardingFlowManager {
    fun initialize()

    fun onBoardingState(): Observable<OnBoardingState>

    fun requestNextPageAfterWelcome()

    fun requestBanner()

    fun requestForegroundPermissionsSystemPrompt()

    fun requestPhonePermissionSystemPrompt()

    fun requestBackgroundPermissionRationale()

    fun requestBackgroundPermissionTutorial()

    fun requestBackgroundPermissionSystemPrompt()

    fun denyBackgroundPermissionRationale()
}
