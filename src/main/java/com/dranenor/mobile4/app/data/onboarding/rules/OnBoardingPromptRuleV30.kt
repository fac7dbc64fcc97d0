package com.dranenor.mobile4.app.data.onboarding.rules

import com.dranenor.mobile4.app.data.onboarding.OnBoardingState
import com.dranenor.mobile4.app.data.onboarding.OnBoardingTutorialType
import com.dranenor.mobile4.app.data.onboarding.rules.permissions.PermissionPromptRule
import com.dranenor.mobile4.app.onboarding.OnBoardingSettings
import com.dranenor.mobile4.app.onboarding.OnboardingStatePage
import com.dranenor.mobile4.app.permission.PermissionsUtils
import com.dranenor.speedtest.app.ConsentManager
import com.dranenor.speedtest.app.permissions.PermissionsChecker

/**
 * Rule class to use on Android 11, where background location is granted in the system settings:
 * agreeing to background scans first shows the tutorial for that page.
 */
open class OnBoardingPromptRuleV30(
    private val permissionsUtils: PermissionsUtils,
    private val permissionsChecker: PermissionsChecker,
    private val onBoardingSettings: OnBoardingSettings,
    consentManager: ConsentManager,
    rules: List<PermissionPromptRule>
) : OnBoardingPromptRuleBase(
    onBoardingSettings = onBoardingSettings,
    consentManager = consentManager,
    permissionsChecker = permissionsChecker,
    rules = rules
) {

    override fun applies(): Boolean = permissionsUtils.isAndroid11()

    override fun processRequestBackgroundTutorial(): OnBoardingState =
        OnBoardingState.BackgroundPermissionTutorial(tutorialType())

    /**
     * As on Android 10, the background rationale is shown until background location is granted.
     */
    override fun shouldShowBackgroundRationale(): Boolean =
        onBoardingSettings.currentPage != OnboardingStatePage.COMPLETE_PAGE &&
                permissionsChecker.isLocationPermissionGranted() &&
                !permissionsChecker.isBackgroundLocationPermissionGranted()

    protected open fun tutorialType(): OnBoardingTutorialType = OnBoardingTutorialType.SIMPLE
}
