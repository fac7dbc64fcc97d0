/*
 * Onboarding permission rule answering request code 2001. enter writes the page to
 * OnBoardingSettings first and then asks PermissionChecker for location access to choose its
 * result. skip ignores permissions entirely and moves on to PhoneState.
 */
package com.dranenor.mobile4.app.data.onboarding.rules.permissions

import com.dranenor.mobile4.app.data.onboarding.OnboardingState
import com.dranenor.mobile4.app.onboarding.OnBoardingSettings
import com.dranenor.mobile4.app.onboarding.OnboardingStatePage
import com.dranenor.speedtest.app.permissions.PermissionChecker

internal class BackgroundPagePermissionRule(
    private val permissionsChecker: PermissionChecker,
    private val onBoardingSettings: OnBoardingSettings
) : PermissionRule {
    /**
     * Codes 2000, 2001 and 2002 are split between the phone, background and no-op rules, so each
     * of these codes matches exactly one of them.
     */
    override fun handlesRequestCode(requestCode: Int): Boolean =
        requestCode == 2001

    /**
     * Marks the background page as shown even without location permission. In that case it returns
     * null instead of BackgroundState.
     */
    override fun enter(): OnboardingState? {
        onBoardingSettings.updatePage(OnboardingStatePage.BACKGROUND_PAGE)
        return if (permissionsChecker.hasLocation())
            OnboardingState.BackgroundState
        else
            null
    }

    override fun skip(): OnboardingState = OnboardingState.PhoneState

    companion object {
        const val STABILITY = 8
    }
}
