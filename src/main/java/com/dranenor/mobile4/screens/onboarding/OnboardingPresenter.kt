/*
 * Turns the store's onboarding states into screen states for the view. Construction seeds a
 * BehaviorSubject with Hidden, so a new observer gets a state at once. onReady subscribes to the
 * store, and dispatch maps each incoming state and pushes it to the subject. onUnReady drops that
 * subscription, so onReady can subscribe again afterwards.
 */
package com.dranenor.mobile4.screens.onboarding

import com.dranenor.mobile4.app.data.onboarding.OnboardingState
import com.dranenor.mobile4.app.data.onboarding.OnboardingStore2
import io.reactivex.Observable

class OnboardingPresenter(private val onBoardingInteractor: OnboardingStore2): OnBoardingPresenter {

    private val disposables = io.reactivex.disposables.CompositeDisposable()
    private val stateSubject = io.reactivex.subjects.BehaviorSubject.create<OnBoardingState>()

    init {
        stateSubject.onNext(OnBoardingState.Hidden)
    }

    /**
     * Several store states share one screen state: Tutorial and Intro, and Rationale and
     * Explanation, all become PageOne. The two prompt states emit nothing, so the subject keeps
     * replaying the last screen state.
     */
    private fun dispatch(state: OnboardingState) {
        return when(state) {
            OnboardingState.InitialState -> stateSubject.onNext(OnBoardingState.Hidden)
            OnboardingState.WelcomeState -> stateSubject.onNext(OnBoardingState.PageZero)
            OnboardingState.ConsentState -> stateSubject.onNext(OnBoardingState.Consent)
            OnboardingState.TutorialState, OnboardingState.IntroState -> stateSubject.onNext(OnBoardingState.PageOne)
            OnboardingState.RationaleState, OnboardingState.ExplanationState -> stateSubject.onNext(OnBoardingState.PageOne)
            OnboardingState.PermissionRequiredState -> stateSubject.onNext(OnBoardingState.PageTwo)
            OnboardingState.PermissionPromptState -> {}
            is OnboardingState.PermissionState -> stateSubject.onNext(OnBoardingState.TutorialDialog(state.type))
            OnboardingState.PhoneState -> stateSubject.onNext(OnBoardingState.PageThree)
            OnboardingState.PhonePermissionState -> {}
            OnboardingState.BackgroundState -> stateSubject.onNext(OnBoardingState.PageFour)
            OnboardingState.ForegroundState -> stateSubject.onNext(OnBoardingState.PageFourAndDismissTutorial)
            OnboardingState.CompleteState -> stateSubject.onNext(OnBoardingState.FinishToMain)
        }
    }

    override fun onReady() {
        val observable = onBoardingInteractor.getStates()
        disposables.add(observable.subscribe { dispatch(it) })
    }

    override fun observeState(): Observable<OnBoardingState> = stateSubject

    override fun onUnReady() {
        // clear disposes the store subscription but leaves the container usable for a later
        // onReady.
        disposables.clear()
    }
}
