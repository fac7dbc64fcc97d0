package com.dranenor.mobile4.app.data.onboarding.rules.permissions

import com.dranenor.mobile4.app.data.onboarding.OnBoardingState

/**
 * The background location prompt is the last step: whatever the answer, onboarding is complete.
 */
class PermissionPromptRuleBackground : PermissionPromptRule {

    override fun applies(requestCode: Int): Boolean =
        requestCode == 2002 // ACCESS_BACKGROUND_PERMISSION_REQUEST_CODE of OnBoardingFlowManagerImpl

    override fun processPermissionResponse(): OnBoardingState = OnBoardingState.OnBoardingCompleted

    override fun processBackOut(): OnBoardingState = OnBoardingState.OnBoardingCompleted
}
