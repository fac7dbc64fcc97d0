package com.dranenor.mobile4.app.data.onboarding

import io.reactivex.Observable

/**
 * Holds the onboarding state machine's current state and publishes its transitions.
 */
interface OnboardingStore2 {
    fun getStates(): Observable<OnboardingState>

    fun transition(newState: OnboardingState)
}
