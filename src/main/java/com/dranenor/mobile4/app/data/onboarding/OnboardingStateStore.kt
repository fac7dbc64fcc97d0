/*
 * Holds the current onboarding state in a BehaviorSubject seeded with InitialState, so each new
 * subscriber of getStates first receives the latest state. transition emits only when the current
 * state accepts the new one, and otherwise leaves the state unchanged without raising an error.
 */
package com.dranenor.mobile4.app.data.onboarding

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

class OnboardingStateStore : OnboardingStore2 {

    private val stateSubject: BehaviorSubject<OnboardingState> = BehaviorSubject.create()

    init {
        stateSubject.onNext(OnboardingState.InitialState)
    }

    override fun getStates(): Observable<OnboardingState> {
        return stateSubject
    }

    override fun transition(newState: OnboardingState) {
        Timber.d("Current State: ${stateSubject.value?.javaClass?.simpleName} - New State: ${newState.javaClass.simpleName} - isNextStateValid: ${stateSubject.value?.canTransitionTo(newState)}")
        // Only emit a different state that the current state allows as its successor
        if (stateSubject.value != newState &&
            stateSubject.value?.canTransitionTo(newState) == true) {
            stateSubject.onNext(newState)
        }
    }
}
