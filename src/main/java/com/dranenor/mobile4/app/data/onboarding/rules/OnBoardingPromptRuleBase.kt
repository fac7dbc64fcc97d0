/*
 * Picks the starting onboarding screen from the saved page, the consent banner and the granted
 * permissions. It maps permission results and back-outs to the next state through the first
 * PermissionPromptRule whose applies matches the request code. For the phone, background and
 * complete steps, getInitialState also saves the chosen page, so the next call starts from there.
 * Subclasses change behaviour by overriding applies, the response handlers and
 * shouldShowBackgroundRationale.
 */
package com.dranenor.mobile4.app.data.onboarding.rules

import com.dranenor.mobile4.app.data.onboarding.OnBoardingState
import com.dranenor.mobile4.app.data.onboarding.rules.permissions.PermissionPromptRule
import com.dranenor.mobile4.app.onboarding.OnBoardingSettings
import com.dranenor.mobile4.app.onboarding.OnboardingStatePage
import com.dranenor.speedtest.app.ConsentManager
import com.dranenor.speedtest.app.permissions.PermissionsChecker

/**
 * Base Rule class
 */
open class OnBoardingPromptRuleBase(
    private val onBoardingSettings: OnBoardingSettings,
    private val consentManager: ConsentManager,
    private val permissionsChecker: PermissionsChecker,
    private val rules: List<PermissionPromptRule>
) : OnBoardingPromptRule {

    /**
     * The base never applies on its own; subclasses such as the Android 10 rule return a real
     * check.
     */
    override fun applies(): Boolean = false

    override fun getInitialState(): OnBoardingState {
        if (onBoardingSettings.currentPage == OnboardingStatePage.WELCOME_PAGE) {
            return OnBoardingState.Welcome
        }
        // Branches are checked in order, so a pending consent banner wins over any permission
        // rationale.
        return when {
            consentManager.shouldShowBanner() -> OnBoardingState.Banner
            shouldShowForegroundRationale() -> OnBoardingState.ForegroundPermissionsRationale
            shouldShowPhoneRationale() -> {
                onBoardingSettings.updatePage(OnboardingStatePage.PHONE_PAGE)
                OnBoardingState.PhonePermissionRationale
            }
            shouldShowBackgroundRationale() -> {
                onBoardingSettings.updatePage(OnboardingStatePage.BACKGROUND_PAGE)
                OnBoardingState.BackgroundPermissionRationale
            }
            else -> {
                onBoardingSettings.updatePage(OnboardingStatePage.COMPLETE_PAGE)
                OnBoardingState.OnBoardingCompleted
            }
        }
    }

    override fun processPermissionResponse(requestCode: Int): OnBoardingState {
        // With no matching rule, or an empty list, onboarding is treated as completed.
        return (rules.firstOrNull {
            it.applies(requestCode)
        }?.processPermissionResponse() ?: OnBoardingState.OnBoardingCompleted)
    }

    override fun processRequestBackgroundTutorial(): OnBoardingState =
        OnBoardingState.OnBoardingCompleted

    /**
     * Returns null when no rule matches the request code.
     */
    override fun processBackOut(requestCode: Int): OnBoardingState? {
        return rules.firstOrNull {
            it.applies(requestCode)
        }?.processBackOut()
    }

    protected open fun shouldShowBackgroundRationale(): Boolean =
        onBoardingSettings.currentPage != OnboardingStatePage.COMPLETE_PAGE &&
                permissionsChecker.isLocationPermissionGranted()

    private fun shouldShowForegroundRationale() =
        onBoardingSettings.currentPage == OnboardingStatePage.FOREGROUND_PAGE
                && !permissionsChecker.isLocationPermissionGranted()

    /**
     * True on the foreground page once location is granted, or on the phone page, and only while
     * telephony permission is still missing.
     */
    private fun shouldShowPhoneRationale(): Boolean =
        ((onBoardingSettings.currentPage == OnboardingStatePage.FOREGROUND_PAGE
                && permissionsChecker.isLocationPermissionGranted()
                || onBoardingSettings.currentPage == OnboardingStatePage.PHONE_PAGE)
                && !permissionsChecker.isTelephonyPermissionGranted())
}
