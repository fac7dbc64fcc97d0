package com.dranenor.mobile4.app.data.onboarding

import io.reactivex.subjects.a
import io.reactivex.u
import timber.log.a as Timber

/**
 * The initial state is NotInitialized. The first published state must therefore be one
 * NotInitialized accepts, or it is dropped without error.
 */
class OnBoardingStatePublisherImpl : OnBoardingStatePublisher {

    private val onBoardingState: a<OnBoardingState> = a.h()

    init {
        onBoardingState.onNext(OnBoardingState.NotInitialized)
    }

    override fun onBoardingState(): u<OnBoardingState> = onBoardingState

    override fun publishState(newState: OnBoardingState) {
        Timber.a.a("Current State: ${onBoardingState.j()?.javaClass?.simpleName} - New State: ${newState.javaClass.simpleName} - isNextStateValid: ${onBoardingState.j()?.isNextStateValid(newState)}")
        // Ignore publishing the current state again and transitions the current state doesn't allow.
        if (onBoardingState.j() != newState &&
            (onBoardingState.j()?.isNextStateValid(newState) == true)
        ) {
            onBoardingState.onNext(newState)
        }
    }
}
