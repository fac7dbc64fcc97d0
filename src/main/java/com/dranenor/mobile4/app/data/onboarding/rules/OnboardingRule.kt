package com.dranenor.mobile4.app.data.onboarding.rules

import com.dranenor.mobile4.app.data.onboarding.OnboardingState

/**
 * The onboarding steps for one range of Android versions, in the OnboardingState vocabulary
 * (BaseOnboardingRules and its subclasses; OnBoardingPromptRule is the same for OnBoardingState).
 */
interface OnboardingRule {
    /**
     * True on the Android versions this rule is for; the flow takes the first rule that answers true.
     */
    fun isPermissionGranted(): Boolean

    /**
     * The state after the request of this code completed; null when no page rule handles the code.
     */
    fun getGrantedState(permission: Int): OnboardingState?

    /**
     * The state after the request of this code was backed out of.
     */
    fun getDeniedState(permission: Int): OnboardingState

    /**
     * The state once background reports are enabled.
     */
    fun getDefaultState(): OnboardingState

    /**
     * The state onboarding opens with, from the saved page and the permissions held.
     */
    fun resolveNextState(): OnboardingState
}
