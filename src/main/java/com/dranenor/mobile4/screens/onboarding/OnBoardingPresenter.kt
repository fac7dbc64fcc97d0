package com.dranenor.mobile4.screens.onboarding

import com.dranenor.mobile4.app.data.onboarding.OnboardingType
import io.reactivex.Observable

/**
 * The onboarding screen's presenter: reduces the flow's states to view states while the screen is
 * ready (between onReady and onUnReady).
 */
interface OnBoardingPresenter {
    fun onReady()

    fun onUnReady()

    /**
     * The flow reduced to view states. A presenter that publishes the screen's states itself
     * (observeState, as OnboardingPresenter does) has none.
     */
    fun viewState(): Observable<ViewState> = Observable.empty()

    fun onStop() = onUnReady()

    /**
     * The view states as the activity's pages: welcome (0), location rationale (2), phone
     * rationale (3), background sampling (4, with the tutorial dialog over it).
     */
    fun observeState(): Observable<OnBoardingState> = viewState().map { state ->
        when (state) {
            ViewState.Idle, ViewState.Loading -> OnBoardingState.Hidden
            ViewState.Welcome -> OnBoardingState.PageZero
            ViewState.Banner -> OnBoardingState.Consent
            ViewState.ForegroundPermissionRationale -> OnBoardingState.PageTwo
            ViewState.PhonePermissionRationale -> OnBoardingState.PageThree
            ViewState.BackgroundScanRationale -> OnBoardingState.PageFour
            ViewState.BackgroundPermissionPrompt -> OnBoardingState.PageFourAndDismissTutorial
            is ViewState.Tutorial -> OnBoardingState.TutorialDialog(OnboardingType.valueOf(state.type.name))
            ViewState.OnBoardingCompleted -> OnBoardingState.FinishToMain
        }
    }
}
