package com.dranenor.mobile4.screens.onboarding

/** The onboarding pages' module: they take everything from the screen's component. */
class OnboardingFragmentModule
