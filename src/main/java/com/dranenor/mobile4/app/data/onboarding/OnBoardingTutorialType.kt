package com.dranenor.mobile4.app.data.onboarding

/**
 * Defines all possible tutorials on the app
 */
enum class OnBoardingTutorialType {
    /**
     * Carried as the type of OnBoardingState.BackgroundPermissionTutorial.
     */
    SIMPLE,
    PRECISE,
    APPROXIMATE,
}
