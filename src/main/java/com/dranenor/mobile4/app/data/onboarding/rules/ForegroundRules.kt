/*
 * Onboarding rules for the foreground step. Denied requests with no matching rule lead to
 * BackgroundState instead of CompleteState, the default state is ForegroundState, and
 * isPermissionGranted follows permissionsUtils.isAndroid10(). The background check is replaced so
 * that it keys on background location rather than plain location.
 */
package com.dranenor.mobile4.app.data.onboarding.rules

import com.dranenor.mobile4.app.data.onboarding.OnboardingState
import com.dranenor.mobile4.app.data.onboarding.rules.permissions.PermissionRule
import com.dranenor.mobile4.app.onboarding.OnBoardingSettings
import com.dranenor.mobile4.app.onboarding.OnboardingStatePage
import com.dranenor.mobile4.app.permission.PermissionsUtils
import com.dranenor.speedtest.app.ConsentManager
import com.dranenor.speedtest.app.permissions.PermissionChecker

/**
 * Keeps its own references to the settings, checker and rule list, because the base class holds
 * them privately.
 */
class ForegroundRules(
    private val permissionsUtils: PermissionsUtils,
    private val permissionsChecker: PermissionChecker,
    private val onBoardingSettings: OnBoardingSettings,
    private val rules: List<PermissionRule>,
    consentManager: ConsentManager,
) : BaseOnboardingRules(onBoardingSettings, consentManager, permissionsChecker, rules) {
    override fun isPermissionGranted(): Boolean = permissionsUtils.isAndroid10()

    override fun getDeniedState(permission: Int) =
        rules.firstOrNull { it.handlesRequestCode(permission) }?.skip()
            ?: OnboardingState.BackgroundState

    override fun getDefaultState(): OnboardingState = OnboardingState.ForegroundState

    /**
     * Triggers while background location is missing, whereas the base rule needs location
     * held.
     */
    override fun needsBackgroundPermission() =
        onBoardingSettings.currentPage != OnboardingStatePage.COMPLETE_PAGE &&
            !permissionsChecker.hasBackgroundLocation()
}
