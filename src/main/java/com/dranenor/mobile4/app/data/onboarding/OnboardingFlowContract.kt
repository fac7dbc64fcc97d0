package com.dranenor.mobile4.app.data.onboarding

import io.reactivex.Observable

/**
 * The onboarding flow in the OnboardingState vocabulary (OnboardingFlowPresenter): the screens
 * observe its state and hand it the user's steps.
 */
interface OnboardingFlowContract {
    fun initialize()

    fun observeState(): Observable<OnboardingState>

    fun requestLocationPermission()

    fun requestNotificationPermission()

    fun showConsentState()

    fun disableBackgroundReports()

    fun enableBackgroundReports()

    fun continueOnboarding()

    fun showFlow()

    fun showCompletePage()
}
