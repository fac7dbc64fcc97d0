package com.dranenor.mobile4.app.data.onboarding.rules

import com.dranenor.mobile4.app.data.onboarding.OnBoardingTutorialType
import com.dranenor.mobile4.app.data.onboarding.rules.permissions.PermissionPromptRule
import com.dranenor.mobile4.app.onboarding.OnBoardingSettings
import com.dranenor.mobile4.app.permission.PermissionsUtils
import com.dranenor.speedtest.app.ConsentManager
import com.dranenor.speedtest.app.permissions.PermissionsChecker

/**
 * Rule class to use from Android 12, where the user may grant approximate location only: the
 * background tutorial shows the settings page for the precision that was granted.
 */
class OnBoardingPromptRuleV31(
    private val permissionsUtils: PermissionsUtils,
    private val permissionsChecker: PermissionsChecker,
    onBoardingSettings: OnBoardingSettings,
    consentManager: ConsentManager,
    rules: List<PermissionPromptRule>
) : OnBoardingPromptRuleV30(
    permissionsUtils = permissionsUtils,
    permissionsChecker = permissionsChecker,
    onBoardingSettings = onBoardingSettings,
    consentManager = consentManager,
    rules = rules
) {

    override fun applies(): Boolean = permissionsUtils.isAtLeastAndroid12()

    override fun tutorialType(): OnBoardingTutorialType =
        if (permissionsChecker.isFineLocationPermissionGranted()) {
            OnBoardingTutorialType.PRECISE
        } else {
            OnBoardingTutorialType.APPROXIMATE
        }
}
