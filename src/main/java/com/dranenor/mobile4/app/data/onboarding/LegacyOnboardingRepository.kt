package com.dranenor.mobile4.app.data.onboarding

/**
 * Whether the onboarding of the app's older versions was completed on this install.
 */
interface LegacyOnboardingRepository {
    val isLegacyOnboardingComplete: Boolean
}
