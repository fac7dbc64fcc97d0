package com.dranenor.mobile4.screens.onboarding

import com.dranenor.mobile4.app.data.onboarding.OnboardingType

/**
 * What OnBoardingActivity shows: a pager page, the consent banner, the tutorial dialog over the
 * last page, or the hand-over to the main screen.
 */
sealed class OnBoardingState {
    object Hidden : OnBoardingState()
    object PageZero : OnBoardingState()
    object PageOne : OnBoardingState()
    object Consent : OnBoardingState()
    object PageTwo : OnBoardingState()
    object PageThree : OnBoardingState()
    object PageFour : OnBoardingState()
    object PageFourAndDismissTutorial : OnBoardingState()
    object FinishToMain : OnBoardingState()
    data class TutorialDialog(val type: OnboardingType) : OnBoardingState()
}
