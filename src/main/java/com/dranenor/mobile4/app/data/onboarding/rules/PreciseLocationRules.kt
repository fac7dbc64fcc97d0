/*
 * Onboarding rules whose default state is a PermissionState carrying PRECISE when fine location is
 * held and APPROXIMATE otherwise. isPermissionGranted follows
 * permissionsUtils.isAtLeastAndroid12(), and everything else comes from BaseOnboardingRules.
 */
package com.dranenor.mobile4.app.data.onboarding.rules

import com.dranenor.mobile4.app.data.onboarding.OnboardingState
import com.dranenor.mobile4.app.data.onboarding.OnboardingType
import com.dranenor.mobile4.app.data.onboarding.rules.permissions.PermissionRule
import com.dranenor.mobile4.app.onboarding.OnBoardingSettings
import com.dranenor.mobile4.app.permission.PermissionsUtils
import com.dranenor.speedtest.app.ConsentManager
import com.dranenor.speedtest.app.permissions.PermissionChecker

class PreciseLocationRules(
    private val permissionsUtils: PermissionsUtils,
    private val permissionsChecker: PermissionChecker,
    onBoardingSettings: OnBoardingSettings,
    consentManager: ConsentManager,
    rules: List<PermissionRule>,
) : BaseOnboardingRules(onBoardingSettings, consentManager, permissionsChecker, rules) {

    override fun isPermissionGranted() = permissionsUtils.isAtLeastAndroid12()

    /**
     * Builds a new PermissionState on every call and reads the checker at that moment, so the
     * level reflects the permission held when the default is requested.
     */
    override fun getDefaultState() = OnboardingState.PermissionState(resolvePreciseLevel())

    private fun resolvePreciseLevel(): OnboardingType {
        return when {
            permissionsChecker.hasFineLocation() -> OnboardingType.PRECISE
            else -> OnboardingType.APPROXIMATE
        }
    }
}
