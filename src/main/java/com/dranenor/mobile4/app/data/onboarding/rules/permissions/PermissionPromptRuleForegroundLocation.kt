package com.dranenor.mobile4.app.data.onboarding.rules.permissions

import com.dranenor.mobile4.app.data.onboarding.OnBoardingState
import com.dranenor.mobile4.app.onboarding.OnBoardingSettings
import com.dranenor.mobile4.app.onboarding.OnboardingStatePage

/**
 * After the location prompt, granted or not, the phone prompt follows at once. When the location
 * prompt could not be shown, the phone page is shown with its rationale.
 */
class PermissionPromptRuleForegroundLocation(
    private val onBoardingSettings: OnBoardingSettings
) : PermissionPromptRule {

    override fun applies(requestCode: Int): Boolean =
        requestCode == 2000 // ACCESS_FOREGROUND_PERMISSIONS_REQUEST_CODE of OnBoardingFlowManagerImpl

    override fun processPermissionResponse(): OnBoardingState {
        onBoardingSettings.updatePage(OnboardingStatePage.PHONE_PAGE)
        return OnBoardingState.PhonePermissionSystemPrompt
    }

    override fun processBackOut(): OnBoardingState {
        onBoardingSettings.updatePage(OnboardingStatePage.PHONE_PAGE)
        return OnBoardingState.PhonePermissionRationale
    }
}
