package com.dranenor.mobile4.app.data.onboarding.rules.permissions

import com.dranenor.mobile4.app.data.onboarding.OnBoardingState
import com.dranenor.mobile4.app.onboarding.OnBoardingSettings
import com.dranenor.mobile4.app.onboarding.OnboardingStatePage
import com.dranenor.speedtest.app.permissions.PermissionsChecker

/**
 * After the phone prompt (answered or not shown), background scans are offered when location was
 * granted; without location there is nothing to scan in the background and onboarding ends.
 */
class PermissionPromptRulePhone(
    private val permissionsChecker: PermissionsChecker,
    private val onBoardingSettings: OnBoardingSettings
) : PermissionPromptRule {

    override fun applies(requestCode: Int): Boolean =
        requestCode == 2001 // ACCESS_PHONE_PERMISSION_REQUEST_CODE of OnBoardingFlowManagerImpl

    override fun processPermissionResponse(): OnBoardingState =
        if (permissionsChecker.isLocationPermissionGranted()) {
            onBoardingSettings.updatePage(OnboardingStatePage.BACKGROUND_PAGE)
            OnBoardingState.BackgroundPermissionRationale
        } else {
            onBoardingSettings.updatePage(OnboardingStatePage.COMPLETE_PAGE)
            OnBoardingState.OnBoardingCompleted
        }

    override fun processBackOut(): OnBoardingState = processPermissionResponse()
}
