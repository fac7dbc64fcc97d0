/*
 * Turns the interactor's onboarding state stream into a stream of screen ViewStates. onReady
 * subscribes to the interactor and pushes each mapped state into a BehaviorSubject. onUnReady
 * drops that subscription but keeps the subject, so a later onReady resubscribes and observers
 * still get the last value. Several source states fold into one view state, and the two
 * foreground/phone system-prompt states emit nothing.
 */
package com.dranenor.mobile4.screens.onboarding

import com.dranenor.mobile4.app.data.onboarding.OnBoardingState
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

class OnBoardingPresenterImpl(private val onBoardingInteractor: OnBoardingInteractor) :
    OnBoardingPresenter {

    private val disposables = CompositeDisposable()

    /**
     * The subject replays its latest value to each new subscriber, so a view that subscribes late
     * still renders the current screen.
     */
    private val mViewStateStream: BehaviorSubject<ViewState> = BehaviorSubject.create()

    init {
        // Seeding with Idle gives the first subscriber a value before the interactor emits
        // anything.
        mViewStateStream.onNext(ViewState.Idle)
    }

    private fun reduceOnBoardingStateIntoViewState(onBoardingState: OnBoardingState) {
        when (onBoardingState) {
            OnBoardingState.NotInitialized -> {
                mViewStateStream.onNext(ViewState.Idle)
            }
            OnBoardingState.Welcome -> {
                mViewStateStream.onNext(ViewState.Welcome)
            }
            OnBoardingState.Banner -> {
                mViewStateStream.onNext(ViewState.Banner)
            }
            // A successful initialization keeps the Loading screen up; onboarding only ends on
            // failure, timeout or OnBoardingCompleted.
            OnBoardingState.Loading,
            OnBoardingState.InitializationSucceed -> {
                mViewStateStream.onNext(ViewState.Loading)
            }
            // Failure and timeout both end onboarding, the same as a normal completion.
            OnBoardingState.InitializationFailed,
            OnBoardingState.InitializationTimedOut -> {
                mViewStateStream.onNext(ViewState.OnBoardingCompleted)
            }
            // No emission here, so the view keeps showing whatever state came before while the
            // system prompt is up.
            OnBoardingState.ForegroundPermissionsSystemPrompt -> Unit
            OnBoardingState.ForegroundPermissionsRationale -> {
                mViewStateStream.onNext(ViewState.ForegroundPermissionRationale)
            }
            OnBoardingState.PhonePermissionSystemPrompt -> Unit
            OnBoardingState.PhonePermissionRationale -> {
                mViewStateStream.onNext(ViewState.PhonePermissionRationale)
            }
            OnBoardingState.BackgroundPermissionRationale -> {
                mViewStateStream.onNext(ViewState.BackgroundScanRationale)
            }
            OnBoardingState.BackgroundPermissionSystemPrompt -> {
                mViewStateStream.onNext(ViewState.BackgroundPermissionPrompt)
            }
            is OnBoardingState.BackgroundPermissionTutorial -> {
                // The tutorial type is carried through so the view can pick which tutorial to
                // show.
                mViewStateStream.onNext(ViewState.Tutorial(onBoardingState.type))
            }
            OnBoardingState.OnBoardingCompleted -> {
                mViewStateStream.onNext(ViewState.OnBoardingCompleted)
            }
        }
    }

    override fun onReady() {
        // Each call adds its own subscription to disposables, so it is meant to be paired with
        // onUnReady.
        disposables.add(
            onBoardingInteractor.onBoardingState()
                .subscribe { state ->
                    reduceOnBoardingStateIntoViewState(state)
                }
        )
    }

    override fun onUnReady() {
        // clear() rather than dispose() leaves the container usable, so a later onReady can add a
        // new subscription.
        disposables.clear()
    }

    /**
     * Exposing the subject only as an Observable keeps callers from pushing states into it.
     */
    override fun viewState() =
        mViewStateStream as Observable<ViewState>
}
