/*
 * Names of the onboarding pages, which OnBoardingSettingsImpl persists as page state.
 */
package com.dranenor.mobile4.app.onboarding

enum class OnboardingStatePage{
        WELCOME_PAGE,
        FOREGROUND_PAGE,
        PHONE_PAGE,
        BACKGROUND_PAGE,
        COMPLETE_PAGE
}
