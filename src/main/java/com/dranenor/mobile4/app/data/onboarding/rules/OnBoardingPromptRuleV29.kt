/*
 * Android 10 variant of the base rule. It applies only when permissionsUtils reports Android 10
 * and sends the background tutorial to the system prompt. When no permission rule matches, it
 * falls back to the background rationale. It bases the background step on whether background
 * location itself is granted.
 */
package com.dranenor.mobile4.app.data.onboarding.rules

import com.dranenor.mobile4.app.data.onboarding.OnBoardingState
import com.dranenor.mobile4.app.data.onboarding.rules.permissions.PermissionPromptRule
import com.dranenor.mobile4.app.onboarding.OnBoardingSettings
import com.dranenor.mobile4.app.onboarding.OnboardingStatePage
import com.dranenor.mobile4.app.permission.PermissionsUtils
import com.dranenor.speedtest.app.ConsentManager
import com.dranenor.speedtest.app.permissions.PermissionsChecker

/**
 * Rule class to use on Android 10
 */
class OnBoardingPromptRuleV29(
    private val permissionsUtils: PermissionsUtils,
    private val permissionsChecker: PermissionsChecker,
    private val onBoardingSettings: OnBoardingSettings,
    private val rules: List<PermissionPromptRule>,
    consentManager: ConsentManager
) : OnBoardingPromptRuleBase(
    onBoardingSettings = onBoardingSettings,
    consentManager = consentManager,
    permissionsChecker = permissionsChecker,
    rules = rules
) {

    override fun applies(): Boolean = permissionsUtils.isAndroid10()

    /**
     * Unlike the base, an unmatched request code leads on to the background rationale instead of
     * completion.
     */
    override fun processPermissionResponse(requestCode: Int): OnBoardingState =
        rules.firstOrNull {
            it.applies(requestCode)
        }?.processPermissionResponse() ?: OnBoardingState.BackgroundPermissionRationale

    override fun processRequestBackgroundTutorial(): OnBoardingState =
        OnBoardingState.BackgroundPermissionSystemPrompt

    /**
     * Shows the background rationale until background location is granted. For example, foreground
     * location granted but background denied still gives true on any page other than the complete
     * page.
     */
    override fun shouldShowBackgroundRationale(): Boolean =
        onBoardingSettings.currentPage != OnboardingStatePage.COMPLETE_PAGE &&
                !permissionsChecker.isBackgroundLocationPermissionGranted()
}
