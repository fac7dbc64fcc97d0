package com.dranenor.mobile4.app.data.onboarding.rules

import com.dranenor.mobile4.app.data.onboarding.OnBoardingState

/**
 * The onboarding steps for one range of Android versions: the state onboarding opens with, and the
 * state each answer leads to.
 */
interface OnBoardingPromptRule {
    /**
     * True on the Android versions this rule is for.
     */
    fun applies(): Boolean

    fun getInitialState(): OnBoardingState

    /**
     * The next state once the system prompt of the request code has been answered.
     */
    fun processPermissionResponse(requestCode: Int): OnBoardingState

    /**
     * The next state once the user has agreed to background scans on the background rationale.
     */
    fun processRequestBackgroundTutorial(): OnBoardingState

    /**
     * The next state when the request of the request code was backed out of; null keeps the
     * current one.
     */
    fun processBackOut(requestCode: Int): OnBoardingState?
}
