package com.dranenor.mobile4.app.data.onboarding

/**
 * The onboarding flow's states as OnBoardingFlowManagerImpl publishes them. Each state names the
 * states allowed to follow it; OnBoardingStatePublisherImpl drops any other transition, so a late
 * consent-SDK event cannot pull the flow back once it has moved on.
 */
sealed class OnBoardingState {

    abstract fun isNextStateValid(nextState: OnBoardingState): Boolean

    /**
     * The start: the flow may open at any page, and the consent SDK may report its start-up.
     */
    object NotInitialized : OnBoardingState() {
        override fun isNextStateValid(nextState: OnBoardingState): Boolean = nextState != NotInitialized
    }

    object InitializationSucceed : OnBoardingState() {
        override fun isNextStateValid(nextState: OnBoardingState): Boolean = nextState.isFirstPage()
    }

    object InitializationFailed : OnBoardingState() {
        override fun isNextStateValid(nextState: OnBoardingState): Boolean = nextState.isFirstPage()
    }

    object InitializationTimedOut : OnBoardingState() {
        override fun isNextStateValid(nextState: OnBoardingState): Boolean = nextState.isFirstPage()
    }

    object Welcome : OnBoardingState() {
        override fun isNextStateValid(nextState: OnBoardingState): Boolean =
            nextState == Loading || nextState == Banner || nextState == ForegroundPermissionsRationale
    }

    /**
     * Waiting for the consent SDK before choosing between the banner and the first rationale.
     */
    object Loading : OnBoardingState() {
        override fun isNextStateValid(nextState: OnBoardingState): Boolean =
            nextState == Banner || nextState == ForegroundPermissionsRationale ||
                nextState == InitializationSucceed || nextState == InitializationFailed ||
                nextState == InitializationTimedOut
    }

    object Banner : OnBoardingState() {
        override fun isNextStateValid(nextState: OnBoardingState): Boolean =
            nextState == ForegroundPermissionsRationale
    }

    object ForegroundPermissionsRationale : OnBoardingState() {
        override fun isNextStateValid(nextState: OnBoardingState): Boolean =
            nextState == ForegroundPermissionsSystemPrompt
    }

    object ForegroundPermissionsSystemPrompt : OnBoardingState() {
        override fun isNextStateValid(nextState: OnBoardingState): Boolean =
            nextState == ForegroundPermissionsRationale || nextState == PhonePermissionRationale ||
                nextState == PhonePermissionSystemPrompt || nextState == BackgroundPermissionRationale ||
                nextState == OnBoardingCompleted
    }

    object PhonePermissionRationale : OnBoardingState() {
        override fun isNextStateValid(nextState: OnBoardingState): Boolean =
            nextState == PhonePermissionSystemPrompt
    }

    object PhonePermissionSystemPrompt : OnBoardingState() {
        override fun isNextStateValid(nextState: OnBoardingState): Boolean =
            nextState == PhonePermissionRationale || nextState == BackgroundPermissionRationale ||
                nextState == OnBoardingCompleted
    }

    object BackgroundPermissionRationale : OnBoardingState() {
        override fun isNextStateValid(nextState: OnBoardingState): Boolean =
            nextState is BackgroundPermissionTutorial || nextState == BackgroundPermissionSystemPrompt ||
                nextState == OnBoardingCompleted
    }

    /**
     * How to grant background location in the system settings (Android 11 and up), of the kind
     * the location grant calls for.
     */
    data class BackgroundPermissionTutorial(val type: OnBoardingTutorialType) : OnBoardingState() {
        override fun isNextStateValid(nextState: OnBoardingState): Boolean =
            nextState == BackgroundPermissionSystemPrompt || nextState == BackgroundPermissionRationale ||
                nextState == OnBoardingCompleted
    }

    object BackgroundPermissionSystemPrompt : OnBoardingState() {
        override fun isNextStateValid(nextState: OnBoardingState): Boolean =
            nextState == BackgroundPermissionRationale || nextState == OnBoardingCompleted
    }

    /**
     * Terminal: nothing follows.
     */
    object OnBoardingCompleted : OnBoardingState() {
        override fun isNextStateValid(nextState: OnBoardingState): Boolean = false
    }

    /**
     * The states the flow can open with once the consent SDK has reported.
     */
    private fun isFirstPage(): Boolean =
        this == Welcome || this == Loading || this == Banner || this == ForegroundPermissionsRationale ||
            this == PhonePermissionRationale || this == BackgroundPermissionRationale || this == OnBoardingCompleted
}
