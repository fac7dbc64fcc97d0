/*
 * Holds the onboarding state in a BehaviorSubject seeded with NotInitialized, so each new
 * subscriber first receives the latest state. publishState forwards a new state only when it
 * differs from the current one and the current state accepts it as a next step.
 */
package com.dranenor.mobile4.app.data.onboarding

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Observable
import timber.log.Timber

class OnBoardingStatePublisherImpl : OnBoardingStatePublisher {

    private val onBoardingState: BehaviorSubject<OnBoardingState> = BehaviorSubject.create()

    init {
        // Seeding here gives publishState a current value to check transitions against.
        onBoardingState.onNext(OnBoardingState.NotInitialized)
    }

    override fun onBoardingState(): Observable<OnBoardingState> = onBoardingState

    override fun publishState(newState: OnBoardingState) {
        Timber.d("Current State: ${onBoardingState.value?.javaClass?.simpleName} - New State: ${newState.javaClass.simpleName} - isNextStateValid: ${onBoardingState.value?.isNextStateValid(newState)}")
        // Ignore publishing the current state again and transitions the current state doesn't allow.
        if (onBoardingState.value != newState &&
            (onBoardingState.value?.isNextStateValid(newState) == true)
        ) {
            onBoardingState.onNext(newState)
        }
    }
}
