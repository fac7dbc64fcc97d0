package com.dranenor.mobile4.app.data.onboarding

/**
 * Whether the onboarding still has to be shown.
 */
interface OnboardingStore {
    fun shouldShowOnboarding(): Boolean
}
