/*
 * Decides which onboarding state should follow from the saved page, targeting consent and held
 * permissions, and maps permission request results to states through the injected PermissionRule
 * list. resolveNextState checks its conditions in a fixed order and records the new page in
 * OnBoardingSettings for the phone, background and complete outcomes, so the next call starts from
 * that page. Subclasses change the defaults and the background condition.
 */
package com.dranenor.mobile4.app.data.onboarding.rules

import com.dranenor.mobile4.app.data.onboarding.OnboardingState
import com.dranenor.mobile4.app.data.onboarding.rules.permissions.PermissionRule
import com.dranenor.mobile4.app.onboarding.OnBoardingSettings
import com.dranenor.mobile4.app.onboarding.OnboardingStatePage
import com.dranenor.speedtest.app.ConsentManager
import com.dranenor.speedtest.app.permissions.PermissionChecker

open class BaseOnboardingRules(
    private val onBoardingSettings: OnBoardingSettings,
    private val consentManager: ConsentManager,
    private val permissionsChecker: PermissionChecker,
    private val rules: List<PermissionRule>
) : OnboardingRule {

    override fun isPermissionGranted(): Boolean = false

    /**
     * Uses the first rule that handles the request code; returns null when none does.
     */
    override fun getGrantedState(permission: Int) =
        rules.firstOrNull { it.handlesRequestCode(permission) }?.enter()

    /**
     * Unlike the granted case, falls back to CompleteState when no rule handles the code.
     */
    override fun getDeniedState(permission: Int) =
        rules.firstOrNull { it.handlesRequestCode(permission) }?.skip()
            ?: OnboardingState.CompleteState

    override fun getDefaultState(): OnboardingState = OnboardingState.CompleteState

    /**
     * Example: FOREGROUND_PAGE with location held, READ_PHONE_STATE missing and no targeting
     * consent fails the first three branches, stores PHONE_PAGE and returns PhoneState. A later
     * call on PHONE_PAGE with that permission now held fails the phone check and, with location
     * still held, stores BACKGROUND_PAGE and returns BackgroundState.
     */
    override fun resolveNextState(): OnboardingState = when {
        onBoardingSettings.currentPage == OnboardingStatePage.WELCOME_PAGE -> OnboardingState.WelcomeState
        consentManager.isTargetingConsented -> OnboardingState.ConsentState
        needsForegroundPermission() -> OnboardingState.PermissionRequiredState
        needsPhonePermission() -> {
            onBoardingSettings.updatePage(OnboardingStatePage.PHONE_PAGE)
            OnboardingState.PhoneState
        }
        needsBackgroundPermission() -> {
            onBoardingSettings.updatePage(OnboardingStatePage.BACKGROUND_PAGE)
            OnboardingState.BackgroundState
        }
        else -> {
            onBoardingSettings.updatePage(OnboardingStatePage.COMPLETE_PAGE)
            OnboardingState.CompleteState
        }
    }

    private fun needsForegroundPermission() =
        onBoardingSettings.currentPage == OnboardingStatePage.FOREGROUND_PAGE &&
            !permissionsChecker.hasLocation()

    /**
     * True on the foreground page once location is held, or on the phone page, and only
     * while READ_PHONE_STATE is not held.
     */
    private fun needsPhonePermission() =
        ((onBoardingSettings.currentPage == OnboardingStatePage.FOREGROUND_PAGE && permissionsChecker.hasLocation()) ||
            onBoardingSettings.currentPage == OnboardingStatePage.PHONE_PAGE) &&
            !permissionsChecker.hasReadPhoneState()

    /**
     * Any page but the complete page, with location held, leads to the background step.
     * Subclasses may override this.
     */
    protected open fun needsBackgroundPermission() =
        onBoardingSettings.currentPage != OnboardingStatePage.COMPLETE_PAGE &&
            permissionsChecker.hasLocation()
}
