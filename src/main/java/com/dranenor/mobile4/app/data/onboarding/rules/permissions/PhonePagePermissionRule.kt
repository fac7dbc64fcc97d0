/*
 * Permission rule for the phone page, matched by request code 2000. enter stores PHONE_PAGE in
 * OnBoardingSettings and returns PhonePermissionState, never null, unlike the background rule.
 * skip returns PermissionRequiredState.
 */
package com.dranenor.mobile4.app.data.onboarding.rules.permissions

import com.dranenor.mobile4.app.data.onboarding.OnboardingState
import com.dranenor.mobile4.app.onboarding.OnBoardingSettings
import com.dranenor.mobile4.app.onboarding.OnboardingStatePage

class PhonePagePermissionRule(private val onBoardingSettings: OnBoardingSettings) :
    PermissionRule {
    override fun handlesRequestCode(requestCode: Int): Boolean =
        requestCode == 2000

    override fun enter(): OnboardingState {
        onBoardingSettings.updatePage(OnboardingStatePage.PHONE_PAGE)
        return OnboardingState.PhonePermissionState
    }

    override fun skip(): OnboardingState = OnboardingState.PermissionRequiredState

    companion object {
        const val STABILITY = 8
    }
}
