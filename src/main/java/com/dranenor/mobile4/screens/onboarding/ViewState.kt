/*
 * Closed set of screens the onboarding presenter can ask the view to show; only Tutorial carries
 * data.
 */
package com.dranenor.mobile4.screens.onboarding

import com.dranenor.mobile4.app.data.onboarding.OnBoardingTutorialType

sealed class ViewState {
    object Idle : ViewState()
    object Loading : ViewState()
    object Welcome : ViewState()
    object Banner : ViewState()
    object ForegroundPermissionRationale : ViewState()
    object PhonePermissionRationale : ViewState()
    object BackgroundScanRationale : ViewState()
    object BackgroundPermissionPrompt : ViewState()
    /**
     * Tutorial is a plain class, not a data class, so two instances with the same type are not
     * equal.
     */
    class Tutorial(val type: OnBoardingTutorialType) : ViewState()
    object OnBoardingCompleted : ViewState()
}
