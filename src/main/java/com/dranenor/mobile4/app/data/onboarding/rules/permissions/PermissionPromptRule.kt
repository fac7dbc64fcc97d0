package com.dranenor.mobile4.app.data.onboarding.rules.permissions

import com.dranenor.mobile4.app.data.onboarding.OnBoardingState

/**
 * The step after one onboarding system prompt, chosen by the prompt's request code.
 */
interface PermissionPromptRule {
    fun applies(requestCode: Int): Boolean

    fun processPermissionResponse(): OnBoardingState

    /**
     * Null keeps the current state.
     */
    fun processBackOut(): OnBoardingState?
}
