package com.dranenor.mobile4.app.data.onboarding

import io.reactivex.Observable

/**
 * Holds the current onboarding state and hands it to the onboarding screen.
 */
interface OnBoardingStatePublisher {
    fun onBoardingState(): Observable<OnBoardingState>

    fun publishState(newState: OnBoardingState)
}
