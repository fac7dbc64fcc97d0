package com.dranenor.mobile4.app.data.onboarding.rules

import com.dranenor.mobile4.app.data.onboarding.rules.permissions.PermissionPromptRule
import com.dranenor.mobile4.app.onboarding.OnBoardingSettings
import com.dranenor.mobile4.app.permission.PermissionsUtils
import com.dranenor.speedtest.app.ConsentManager
import com.dranenor.speedtest.app.permissions.PermissionsChecker

/**
 * Rule class to use before Android 10, where location granted in the foreground also covers
 * background scans: agreeing to background scans completes onboarding without another prompt.
 */
class OnBoardingPromptRuleV28(
    private val permissionsUtils: PermissionsUtils,
    permissionsChecker: PermissionsChecker,
    onBoardingSettings: OnBoardingSettings,
    consentManager: ConsentManager,
    rules: List<PermissionPromptRule>
) : OnBoardingPromptRuleBase(
    onBoardingSettings = onBoardingSettings,
    consentManager = consentManager,
    permissionsChecker = permissionsChecker,
    rules = rules
) {

    override fun applies(): Boolean = permissionsUtils.isPreAndroid10()
}
