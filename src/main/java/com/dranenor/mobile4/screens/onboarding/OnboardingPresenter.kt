package com.dranenor.mobile4.screens.onboarding

import com.dranenor.mobile4.app.data.onboarding.OnboardingState
import io.reactivex.Observable

/**
 * Maps interactor states onto view states and pushes them to subscribers of states().
 */
class OnboardingPresenter(private val onBoardingInteractor: OnboardingInteractor): OnBoardingPresenter {

    private val disposables = io.reactivex.disposables.b()
    private val stateSubject = io.reactivex.subjects.a.h<OnBoardingState>()

    init {
        // Pushed at construction, before onReady subscribes to the interactor, so Initial always
        // goes out first.
        stateSubject.onNext(OnBoardingState.Initial)
    }

    private fun dispatch(state: OnboardingState) {
        // With no else branch, this `when` must cover every OnboardingState, so a new state needs
        // a branch here.
        return when(state) {
            OnboardingState.InitialState -> stateSubject.onNext(OnBoardingState.Initial)
            OnboardingState.WelcomeState -> stateSubject.onNext(OnBoardingState.Welcome)
            OnboardingState.ConsentState -> stateSubject.onNext(OnBoardingState.Consent)
            OnboardingState.TutorialState, OnboardingState.IntroState -> stateSubject.onNext(OnBoardingState.Intro)
            OnboardingState.RationaleState, OnboardingState.ExplanationState -> stateSubject.onNext(OnBoardingState.Explanation)
            OnboardingState.PermissionRequiredState -> stateSubject.onNext(OnBoardingState.PermissionRequired)
            // The prompt states push nothing to the view.
            OnboardingState.PermissionPromptState -> {}
            is OnboardingState.PermissionState -> stateSubject.onNext(OnBoardingState.Permission(state.type))
            OnboardingState.PhoneState -> stateSubject.onNext(OnBoardingState.Phone)
            OnboardingState.PhonePermissionState -> {}
            OnboardingState.BackgroundState -> stateSubject.onNext(OnBoardingState.Background)
            OnboardingState.ForegroundState -> stateSubject.onNext(OnBoardingState.Foreground)
            OnboardingState.CompleteState -> stateSubject.onNext(OnBoardingState.Explanation)
        }
    }

    override fun onReady() {
        val observable = onBoardingInteractor.states()
        // Calling onReady twice subscribes twice, so every state would be dispatched twice.
        disposables.b(observable.subscribe { dispatch(it) })
    }

    override fun states(): Observable<OnBoardingState> = stateSubject

    override fun dispose() {
        disposables.d()
    }
}
