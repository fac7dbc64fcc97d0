/*
 * Onboarding rules identical to BaseOnboardingRules apart from isPermissionGranted, which follows
 * permissionsUtils.isPreAndroid10(). The default state therefore stays CompleteState, and denied
 * codes without a rule also end in CompleteState.
 */
package com.dranenor.mobile4.app.data.onboarding.rules

import com.dranenor.mobile4.app.data.onboarding.rules.permissions.PermissionRule
import com.dranenor.mobile4.app.onboarding.OnBoardingSettings
import com.dranenor.mobile4.app.permission.PermissionsUtils
import com.dranenor.speedtest.app.ConsentManager
import com.dranenor.speedtest.app.permissions.PermissionChecker

class StorageRules(
    private val permissionsUtils: PermissionsUtils,
    permissionsChecker: PermissionChecker,
    onBoardingSettings: OnBoardingSettings,
    consentManager: ConsentManager,
    rules: List<PermissionRule>
) : BaseOnboardingRules(onBoardingSettings, consentManager, permissionsChecker, rules) {
    override fun isPermissionGranted(): Boolean = permissionsUtils.isPreAndroid10()
}
