/*
 * Onboarding rules that keep every decision of BaseOnboardingRules except two: isPermissionGranted
 * follows permissionsUtils.isAndroid11(), and the default state is a PermissionState of type
 * SIMPLE, which BackgroundState accepts as a successor.
 */
package com.dranenor.mobile4.app.data.onboarding.rules

import com.dranenor.mobile4.app.data.onboarding.OnboardingState
import com.dranenor.mobile4.app.data.onboarding.OnboardingType
import com.dranenor.mobile4.app.data.onboarding.rules.permissions.PermissionRule
import com.dranenor.mobile4.app.onboarding.OnBoardingSettings
import com.dranenor.mobile4.app.permission.PermissionsUtils
import com.dranenor.speedtest.app.ConsentManager
import com.dranenor.speedtest.app.permissions.PermissionChecker

class SimplePermissionRules(
    private val permissionsUtils: PermissionsUtils,
    permissionsChecker: PermissionChecker,
    onBoardingSettings: OnBoardingSettings,
    consentManager: ConsentManager,
    rules: List<PermissionRule>
) : BaseOnboardingRules(onBoardingSettings, consentManager, permissionsChecker, rules) {

    override fun isPermissionGranted() = permissionsUtils.isAndroid11()

    /**
     * Returns a fresh instance on each call; no held permission is checked here.
     */
    override fun getDefaultState() = OnboardingState.PermissionState(OnboardingType.SIMPLE)
}
