/*
 * Variants that a PermissionState can carry, chosen by the onboarding rules.
 */
package com.dranenor.mobile4.app.data.onboarding

enum class OnboardingType {
    SIMPLE,
    PRECISE,
    APPROXIMATE
}
